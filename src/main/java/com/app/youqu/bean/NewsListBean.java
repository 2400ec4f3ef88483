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

        public String getHrefUrl() {
            return hrefUrl;
        }
    }
}
