/*
 * Maps the personal information answer: a code, a message and a result object with the profile.
 * The profile holds the portrait, nickname, kindergarten name, apply type, sex, mail, address,
 * address detail and introduction, all as Strings with getters only.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/getPersonInformation.
 */
public class PersonInformationBean {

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

        private String portrait;
        private String nickName;
        private String kindergartenName;
        private String applyType;
        /**
         * Sex is a plain String, not an enum, and this class gives it no meaning.
         */
        private String sex;
        private String mail;
        /**
         * address and addressDetail are separate fields, and nothing here joins them.
         */
        private String address;
        private String addressDetail;
        private String personIntroduce;

        public String getPortrait() {
            return portrait;
        }

        public String getNickName() {
            return nickName;
        }

        public String getKindergartenName() {
            return kindergartenName;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getSex() {
            return sex;
        }

        public String getMail() {
            return mail;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getPersonIntroduce() {
            return personIntroduce;
        }
    }
}
