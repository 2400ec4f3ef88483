package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getAppBannerPic.
 */
public class AppBannerPicBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String advtCode;

        public String getAdvtCode() {
            return advtCode;
        }
    }
}
