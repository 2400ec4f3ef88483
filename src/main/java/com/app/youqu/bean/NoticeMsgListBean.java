/*
 * Maps the notice list answer: a code and a list of notice rows, with no message field. Each row
 * has an id, a title, content, a creation time and a read flag. DealMsgListBean's row extends this
 * row type and adds a detail link.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getNoticeMsgList.
 */
public class NoticeMsgListBean {

    private int code;
    private List<ResultListBean> resultList;

    public int getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String id;
        private String title;
        private String content;
        private String createTime;
        private String isRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
