/*
 * Maps the order list answer: a code with no message, and a list of order rows. Each row carries
 * the order id, a web link, ctype, the order type, name, picture URL, price, status name and
 * creation time, all as Strings.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of orders/json/getOrdersList.
 */
public class OrdersListBean {

    private int code;
    private List<ResultListBean> resultList;

    public int getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String ordersId;
        private String webLink;
        /**
         * Kept as the raw String from the answer; nothing in this class interprets it.
         */
        private String ctype;
        private String ordersType;
        private String ordersName;
        private String ordersPicUrl;
        /**
         * The price is a String, so totals need parsing first.
         */
        private String ordersPrice;
        private String ordersStatusName;
        private String createTime;

        public String getOrdersId() {
            return ordersId;
        }

        public String getWebLink() {
            return webLink;
        }

        public String getCtype() {
            return ctype;
        }

        public String getOrdersType() {
            return ordersType;
        }

        public String getOrdersName() {
            return ordersName;
        }

        public String getOrdersPicUrl() {
            return ordersPicUrl;
        }

        public String getOrdersPrice() {
            return ordersPrice;
        }

        public String getOrdersStatusName() {
            return ordersStatusName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
