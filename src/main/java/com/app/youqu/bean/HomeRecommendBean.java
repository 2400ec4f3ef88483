package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getHomeRecommend: the home page's recommended entries. Each has the same
 * shape as a home banner row (picture, name, link), so HomeRollAdapter lists them.
 */
public class HomeRecommendBean {

    private int code;
    private String message;
    private List<HomePagesBannerBean.ResultObjectBean.HomebannerListBean> resultList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<HomePagesBannerBean.ResultObjectBean.HomebannerListBean> getResultList() {
        return resultList;
    }
}
