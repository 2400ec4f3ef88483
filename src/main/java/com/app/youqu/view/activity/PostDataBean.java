/*
 * Holds a status code, a message and a list of entries. Each entry keeps only a display name, and
 * the class offers getters only, with no setters.
 */
package com.app.youqu.view.activity;

import java.util.List;

/**
 * Answer of data/json/getDataDictionary (ctype zhiwei or accusation).
 */
public class PostDataBean {

    private int code;
    private String message;
    private List<ResultListBean> resultList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String dataName;

        public String getDataName() {
            return dataName;
        }
    }
}
