/*
 * Holds one page of followed accounts as nested beans. The data field wraps DataBeanX with error,
 * total, last_page, per_page and a list of DataBean entries, and each entry holds uid plus the
 * display strings username, avatar, city, work and about. WoDeGuanZhuAdapter reads these entries
 * to fill its rows.
 */
package com.qualalix.ui.personal.wodeguanzhu.modle;

import java.util.List;

/**
 * A page of the accounts the user follows (getFocusList).
 */
public class WoDeGuanZhuModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Stored without checks; callers decide what a non-null error means for the page.
         */
        private String error;
        private int total;
        private int last_page;
        private int per_page;
        /**
         * Null until set, and the same list object is returned each time, so edits by one reader
         * are seen by all.
         */
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * uid is not shown by WoDeGuanZhuAdapter, but it travels with the bean that its
             * unfollow listener receives, so it is available to whoever handles that tap.
             */
            private int uid;
            private String username;
            private String avatar;
            /**
             * The adapter shows city and work together on one line; about, username and avatar
             * each fill their own view.
             */
            private String city;
            private String work;
            private String about;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getWork() {
                return work;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }
        }
    }
}
