/*
 * Maps the kindergarten search answer: only a list, with no code. Each row holds a name, an id and
 * isHasManager, which is kept as a String rather than a boolean.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/searchKindergarten.
 */
public class RegisterJoinGroupBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String name;
        private String id;
        private String isHasManager;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getIsHasManager() {
            return isHasManager;
        }
    }
}
