package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getNoticeMsgList.
 */
public class NoticeMsgListBean {

    private int code;
    private List<ResultListBean> resultList;

    public int getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
