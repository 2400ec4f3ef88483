/*
 * Carries a list of circle posts with a code and message. Each post holds the author's id,
 * portrait and nickname, the content, creation time, like state and count, picture URLs, ctype and
 * anthDesc. Only isLike and likeCount have setters, so a like can be shown at once by editing the
 * bean and redrawing.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of course/json/getCircleDynamicList. isLike ("Y"/"N") and likeCount are also
 * changed on the client when a dynamic is liked.
 */
public class CircleDynamicListBean {

    private int code;
    private String message;
    private List<ResultObjectBean> resultObject;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private String id;
        private String userId;
        private String portrait;
        private String nickname;
        private String content;
        private String createTime;
        /**
         * Holds the text "Y" or "N" rather than a boolean, so checks must compare the string.
         */
        private String isLike;
        private int likeCount;
        private List<String> picUrlList;
        private String ctype;
        private String anthDesc;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsLike() {
            return isLike;
        }

        /**
         * Changed on the client when a like is toggled, with no request needed to update the row.
         */
        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Not recomputed from isLike, so a like toggle must change both fields together.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public String getCtype() {
            return ctype;
        }

        public String getAnthDesc() {
            return anthDesc;
        }
    }
}
