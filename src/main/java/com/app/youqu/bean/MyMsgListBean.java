package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getMyMsgList. An item's code (deal, system, notice, kf) is a String.
 */
public class MyMsgListBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
