/*
 * Maps the member center answer: a code, a message and a result object that holds the member list.
 * Each member has an id, a user type, a nickname, a portrait and a real name, all taken from the
 * answer.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of user/json/getMemberCenter; also posted on EventBus. select is client-side only.
 */
public class MemberCenterBean {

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

        private List<MemberListBean> memberList;

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public static class MemberListBean {

            private String id;
            private String userType;
            private String nickName;
            private String portrait;
            private String realName;
            /**
             * Not part of the answer: it starts false and only setSelect changes it, so a fresh
             * parse clears every selection.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getUserType() {
                return userType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getRealName() {
                return realName;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The only setter in the bean, which lets a list toggle a member's selected state in
             * place.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
