package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of goods/json/getGoodsList.
 */
public class PurchaseGoodsListBean {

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

        private String id;
        private String goodsDetailLink;

        public String getId() {
            return id;
        }

        public String getGoodsDetailLink() {
            return goodsDetailLink;
        }
    }
}
