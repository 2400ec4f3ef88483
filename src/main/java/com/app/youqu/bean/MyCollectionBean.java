/*
 * Maps three list answers that share one shape: a code, a message and a list of goods rows. Each
 * row has an id, a goods id, a name, a detail link, a picture URL, a price and a creation time,
 * all as Strings.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of orders/json/getMyCollectionList, getMyGartenCollectionList and goods/json/getMyBrowsingList.
 * select is client-side only.
 */
public class MyCollectionBean {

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
        private String goodsId;
        private String goodsName;
        private String goodsDetailLink;
        private String goodsPicUrl;
        /**
         * The price is kept as a String, so any arithmetic must parse it first.
         */
        private String goodsPrice;
        /**
         * Kept as the answer's text; no date parsing is done here.
         */
        private String createTime;
        /**
         * Starts false after parsing, and setSelect is its only writer, so rows can be marked in
         * place.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDetailLink() {
            return goodsDetailLink;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
