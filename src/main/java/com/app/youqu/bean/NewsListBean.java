/*
 * Maps the news list answer: a code, a message and a list of news rows. Each row has a link, a
 * title, a picture URL and a creation time, all as Strings that stay null unless filled.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of course/json/getNewsList.
 */
public class NewsListBean {

    private int code;
    private String message;
    private List<ResultObjectBean> resultObject;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private String hrefUrl;
        private String title;
        private String picUrl;
        /**
         * Kept as text; no date parsing is done here.
         */
        private String createTime;

        public String getHrefUrl() {
            return hrefUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
