/*
 * Maps the home banner answer: a code, a message and one result object with two lists, the rolling
 * banners and the home banners. Both row types hold a picture URL, a link and a name; only the
 * rolling row also has an interactive type. HomebannerListBean is reused as the row type of
 * HomeRecommendBean's list.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of the home banner request.
 */
public class HomePagesBannerBean {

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

        private List<RollbannerListBean> rollbannerList;
        private List<HomebannerListBean> homebannerList;

        public List<RollbannerListBean> getRollbannerList() {
            return rollbannerList;
        }

        public List<HomebannerListBean> getHomebannerList() {
            return homebannerList;
        }

        /**
         * Differs from HomebannerListBean only by the extra interactiveType field.
         */
        public static class RollbannerListBean {

            private String advtPicUrl;
            /**
             * Read as a plain int, so it stays 0 when the answer never sets it.
             */
            private int interactiveType;
            private String advtHrefUrl;
            private String advtName;

            public String getAdvtPicUrl() {
                return advtPicUrl;
            }

            public int getInteractiveType() {
                return interactiveType;
            }

            public String getAdvtHrefUrl() {
                return advtHrefUrl;
            }

            public String getAdvtName() {
                return advtName;
            }
        }

        /**
         * Also the element type of HomeRecommendBean.resultList, so a change to these fields
         * changes the shape of both beans.
         */
        public static class HomebannerListBean {

            private String advtHrefUrl;
            private String advtPicUrl;
            private String advtName;

            public String getAdvtHrefUrl() {
                return advtHrefUrl;
            }

            public String getAdvtPicUrl() {
                return advtPicUrl;
            }

            public String getAdvtName() {
                return advtName;
            }
        }
    }
}
