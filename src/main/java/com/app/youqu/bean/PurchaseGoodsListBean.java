/*
 * Maps the goods list answer: a code, a message and a list of goods rows. Each row has an id, a
 * detail link, a name, a picture URL and a price, the same fields as a case in
 * EnvironmentcreationBean plus the price.
 */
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
        private String goodsName;
        private String goodsPicUrl;
        /**
         * The price is a String, so parse it before any arithmetic.
         */
        private String goodsPrice;

        public String getId() {
            return id;
        }

        public String getGoodsDetailLink() {
            return goodsDetailLink;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
