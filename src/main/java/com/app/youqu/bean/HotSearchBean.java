package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getHotSearch: the hot words.
 */
public class HotSearchBean {

    private List<String> resultList;

    public List<String> getResultList() {
        return resultList;
    }
}
