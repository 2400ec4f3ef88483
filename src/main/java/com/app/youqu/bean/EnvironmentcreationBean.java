/*
 * Maps the environment-creation answer: a code and a message, plus one result object holding two
 * lists of the same case type. Each case carries an id, a name, a picture URL and a detail link,
 * all as Strings. The result object and both lists stay null unless filled, and no setters exist.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of goods/json/getEnvironmentCreationList: classic (jdal) and newest (zxal) cases,
 * both lists with the same item type.
 */
public class EnvironmentcreationBean {

    private int code;
    private String message;
    private ResultObjectBean resultObject;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private List<JdalBean> jdal;
        /**
         * Uses the same element type as jdal, so either list can be handled by the same code.
         */
        private List<JdalBean> zxal;

        public List<JdalBean> getJdal() {
            return jdal;
        }

        public List<JdalBean> getZxal() {
            return zxal;
        }

        /**
         * The element type of both jdal and zxal.
         */
        public static class JdalBean {

            private String id;
            private String goodsDetailLink;
            private String goodsName;
            private String goodsPicUrl;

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
        }
    }
}
