/*
 * Maps the message center list: one row per message category, each with a name, content, creation
 * time and unread count.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getMyMsgList. An item's code (deal, system, notice, kf) is a String.
 */
public class MyMsgListBean {

    /**
     * The only field of this answer, with no code to check; it is null unless filled.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String code;
        private String name;
        private String content;
        private String createTime;
        /**
         * An int, so a missing count reads as 0 rather than null.
         */
        private int unReadCount;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
