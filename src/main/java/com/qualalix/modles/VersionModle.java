/*
 * Holds an update-check reply under one data object. versionCode is the only numeric field, so it
 * is the one a numeric comparison can use. The name, change notes and download address are
 * strings.
 */
package com.qualalix.modles;

/**
 * The answer of getVersion: the newest version code and name, the change notes and the APK address.
 */
public class VersionModle {
    /**
     * Null until set, so an empty reply leaves getData() null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An absent code reads as 0, which is never greater than a positive installed code.
         */
        private int versionCode;
        private String versionName;
        private String hasAffectCodes;
        private String downurl;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getHasAffectCodes() {
            return hasAffectCodes;
        }

        public void setHasAffectCodes(String hasAffectCodes) {
            this.hasAffectCodes = hasAffectCodes;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }
    }
}
