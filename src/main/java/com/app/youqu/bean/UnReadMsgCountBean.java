/*
 * Holds the unread-message counts answer: a result code and one object with separate counts of
 * unread deal, notice and system messages.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/getUnReadMsgCount.
 */
public class UnReadMsgCountBean {

    private int code;
    private ResultObjectBean resultObject;

    public int getCode() {
        return code;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    /**
     * The home screen shows the read icon only when all three counts are zero; any nonzero count
     * gives the unread icon.
     */
    public static class ResultObjectBean {

        private int unDeal;
        private int unNotice;
        private int unSys;

        public int getUnDeal() {
            return unDeal;
        }

        public int getUnNotice() {
            return unNotice;
        }

        public int getUnSys() {
            return unSys;
        }
    }
}
