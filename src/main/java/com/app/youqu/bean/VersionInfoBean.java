/*
 * Holds the version list answer as fields filled from JSON and read through getters; each row
 * describes one published app version.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of data/json/getAppVersionInfor.
 */
public class VersionInfoBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        /**
         * Every field is kept as text, including the version code and the force-update flag, so a
         * caller must parse or compare them as strings.
         */
        private String version;
        private String versionCode;
        private String downloadUrl;
        private String isForceUpdate;
        private String updateInfo;

        public String getVersion() {
            return version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }
    }
}
