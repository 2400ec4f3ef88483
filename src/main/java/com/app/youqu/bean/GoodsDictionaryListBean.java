package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of goods/json/getDictionaryLists: the filter groups handed to ScreenDrawerAdapter.
 */
public class GoodsDictionaryListBean {

    private List<ResultObjectBean> resultObject;

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * One filter group: dataName is its title, dataKey the request key its chosen codes are sent
     * under, dataList its options.
     */
    public static class ResultObjectBean {

        private String dataName;
        private String dataKey;
        private List<DataListBean> dataList;

        public String getDataName() {
            return dataName;
        }

        public String getDataKey() {
            return dataKey;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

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
