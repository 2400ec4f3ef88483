// Stand-in for lljjcoder citypicker's CityConfig (not served by any registry here): the province the
// picker starts on.
package com.lljjcoder.citywheel;

public class CityConfig {

    private final String mDefaultProvinceName;

    private CityConfig(Builder builder) {
        mDefaultProvinceName = builder.mProvince;
    }

    public String getDefaultProvinceName() {
        return mDefaultProvinceName;
    }

    public static class Builder {

        private String mProvince;

        public Builder province(String province) {
            mProvince = province;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
