/*
 * Maps the items of one order: a code, a message and a list of item rows, each holding a name, a
 * count and a price.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of orders/json/getOrdersDetail: the items of one order.
 */
public class OrderDetailBean {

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

        private String ordersName;
        /**
         * An int, unlike the String price, so the count reads 0 when it is absent.
         */
        private int ordersCount;
        private String ordersPrice;

        public String getOrdersName() {
            return ordersName;
        }

        public int getOrdersCount() {
            return ordersCount;
        }

        public String getOrdersPrice() {
            return ordersPrice;
        }
    }
}
