/*
 * Maps the login answer: a code, a message and a result object describing the logged-in user. The
 * result carries the user id, user type, nickname, kindergarten name and portrait, all as Strings.
 * Every field stays null or 0 unless filled, so check resultObject before use.
 */
package com.app.youqu.bean;

/**
 * Answer of user/json/login.
 */
public class LoginBean {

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

        private String userId;
        private String userType;
        private String nickName;
        private String kindergartenName;
        private String portrait;

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getKindergartenName() {
            return kindergartenName;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
