// Stand-in for lljjcoder citypicker's CityBean (not served by any registry here): a picked city,
// whose toString() is its name.
package com.lljjcoder.bean;

public class CityBean {

    private final String mName;

    public CityBean(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
