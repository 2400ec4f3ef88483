// Stand-in for lljjcoder citypicker's DistrictBean (not served by any registry here): a picked district,
// whose toString() is its name.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String mName;

    public DistrictBean(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
