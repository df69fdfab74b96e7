/*
 * Holds the parsed reply of the account settings request in three nested levels. The outer object
 * wraps DataBeanX, which carries the error code and a DataBean with the user's profile and linked
 * accounts. The getter and setter pairs are what a bean-based JSON parser such as fastjson uses to
 * fill the fields, so their names must keep matching the JSON keys. Renaming an accessor silently
 * leaves its field unset after parsing.
 */
package com.qualalix.ui.personal.zhanhaoshezhi.modle;

/**
 * The account settings of the signed-in user (accountSettings). Unbound accounts come as "".
 */
public class ZhanHaoSheZhiModle {

    /**
     * Stays null when the reply has no data key, so reading error through getData needs a null
     * check first.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Stored as a String, so codes must be compared as text with equals rather than as
         * numbers.
         */
        private String error;
        /**
         * The inner object shares the key name data with the outer level; only the nesting tells
         * the two apart.
         */
        private DataBean data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * A primitive int, so a reply without uid leaves it at 0 rather than null.
             */
            private int uid;
            private String avatar;
            private String name;
            private String tel;
            private String email;
            private String area;
            private String address;
            private String summary;
            /**
             * The underscore in the field and accessor names is what maps these three properties
             * to the qq_account, wx_account and wb_account keys.
             */
            private String qq_account;
            private String wx_account;
            private String wb_account;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getQq_account() {
                return qq_account;
            }

            public void setQq_account(String qq_account) {
                this.qq_account = qq_account;
            }

            public String getWx_account() {
                return wx_account;
            }

            public void setWx_account(String wx_account) {
                this.wx_account = wx_account;
            }

            public String getWb_account() {
                return wb_account;
            }

            public void setWb_account(String wb_account) {
                this.wb_account = wb_account;
            }
        }
    }
}
