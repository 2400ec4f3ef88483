// Stand-in for lljjcoder citypicker's ProvinceBean (not served by any registry here): a picked province,
// whose toString() is its name.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String mName;

    public ProvinceBean(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
