/*
 * Carries the banner list. Each entry gives a code, the picture URL to show and a name, all read
 * through getters only.
 */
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

    /**
     * One banner: its advtCode, the picture URL and the display name.
     */
    public static class ResultListBean {

        private String advtCode;
        private String advtPicUrl;
        private String advtName;

        public String getAdvtCode() {
            return advtCode;
        }

        public String getAdvtPicUrl() {
            return advtPicUrl;
        }

        public String getAdvtName() {
            return advtName;
        }
    }
}
