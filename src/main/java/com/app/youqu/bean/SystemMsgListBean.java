package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getSystemMsgList.
 */
public class SystemMsgListBean {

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
        private String msgUrl;

        public String getId() {
            return id;
        }

        public String getMsgUrl() {
            return msgUrl;
        }
    }
}
