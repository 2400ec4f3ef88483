/*
 * Holds a code and a result object with two Strings, the image domain and the upload token. The
 * result object is null unless filled, so check it before reading either value.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/getQiNiuToken: the image domain and the upload token.
 */
public class QiniuyunUrlBean {

    private int code;
    private ResultObjectBean resultObject;

    public int getCode() {
        return code;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private String imgDomain;
        private String token;

        public String getImgDomain() {
            return imgDomain;
        }

        public String getToken() {
            return token;
        }
    }
}
