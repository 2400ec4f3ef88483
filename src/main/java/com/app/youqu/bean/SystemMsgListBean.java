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

    /**
     * Shaped as a deal row: a notice row with the link of its detail page.
     */
    public static class ResultListBean extends DealMsgListBean.ResultListBean {
    }
}
