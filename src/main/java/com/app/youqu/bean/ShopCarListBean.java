/*
 * Maps the cart answer: a code, a message and a list of cart rows. Each row has an id, a goods
 * name, a picture URL, a price as a String and an int count.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of orders/json/getShopCarList. select is client-side only; selected items are
 * sent back serialised with fastjson.
 */
public class ShopCarListBean {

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

        private String id;
        private String goodsName;
        private String goodsPicUrl;
        private String goodsPrice;
        private int goodsCount;
        /**
         * Starts false after parsing and changes only through setSelect; because it has both a
         * getter and a setter, it is written out too when a row is serialised.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        /**
         * The only setter besides setSelect, so code can change a row's id before the row is sent
         * back.
         */
        public void setId(String id) {
            this.id = id;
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

        public int getGoodsCount() {
            return goodsCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
