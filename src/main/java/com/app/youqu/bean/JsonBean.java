/*
 * Models the province, city and district tree of province.json, where each province holds its
 * cities and each city holds a list of district names. Unlike the server answer beans, every field
 * here has a setter, which fastjson's bean mapping uses.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * One province of the asset province.json, parsed with fastjson:
 * {"name":"北京","cityList":[{"name":"北京市","area":["东城区","西城区"]}]}.
 */
public class JsonBean {

    private String name;
    /**
     * Null if a province has no cityList key and empty if the array is empty, so code walking the
     * tree should allow for both.
     */
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
