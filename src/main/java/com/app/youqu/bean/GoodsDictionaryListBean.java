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

    public static class ResultObjectBean {
    }
}
