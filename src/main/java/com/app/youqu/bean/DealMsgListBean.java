package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getDealMsgList.
 */
public class DealMsgListBean {

    private int code;
    private List<ResultListBean> resultList;

    public int getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * A notice row with the link of its detail page.
     */
    public static class ResultListBean extends NoticeMsgListBean.ResultListBean {

        private String msgUrl;

        public String getMsgUrl() {
            return msgUrl;
        }
    }
}
