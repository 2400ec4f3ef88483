/*
 * Maps the filter dictionary of the collection list: a result object holding goods types and goods
 * statuses. Both entry types hold the same pair of Strings, a dataName and a dataCode, yet they
 * are separate classes.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of orders/json/getMyCollectionListDic.
 */
public class MyCollectionListDicBean {

    /**
     * Null unless filled, and both lists inside it may be null as well.
     */
    private ResultObjectBean resultObject;

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private List<GoodsTypeBean> goodsType;
        private List<GoodsStatusBean> goodsStatus;

        public List<GoodsTypeBean> getGoodsType() {
            return goodsType;
        }

        public List<GoodsStatusBean> getGoodsStatus() {
            return goodsStatus;
        }

        /**
         * Has the same two String fields as GoodsStatusBean.
         */
        public static class GoodsTypeBean {

            private String dataName;
            private String dataCode;

            public String getDataName() {
                return dataName;
            }

            public String getDataCode() {
                return dataCode;
            }
        }

        public static class GoodsStatusBean {

            private String dataName;
            private String dataCode;

            public String getDataName() {
                return dataName;
            }

            public String getDataCode() {
                return dataCode;
            }
        }
    }
}
