/*
 * Maps the startup picture answer: a code and a list of rows, each holding a picture URL and a
 * link. There is no message field, and the list is null unless filled.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getAppRollPic/startup.
 */
public class StartupAdvertiseBean {

    private int code;
    private List<ResultListBean> resultList;

    public int getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String advtPicUrl;
        private String advtHrefUrl;

        public String getAdvtPicUrl() {
            return advtPicUrl;
        }

        public String getAdvtHrefUrl() {
            return advtHrefUrl;
        }
    }
}
