/*
 * Holds a list of column entries read from a response. Each entry has an int id, title, int type
 * and remains, a String me_is_open, and a boolean isc. All are reached through plain getters and
 * setters, with no logic between them.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Portal columns (gethomeColumnNavPortal); isc marks the selected column on the client.
 */
public class MHdaohangModle {

    /**
     * Stays null until setData is called, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private int type;
        private int remains;
        /**
         * Held as a String rather than a boolean, so its values are whatever text the source
         * supplies.
         */
        private String me_is_open;
        /**
         * Java's default makes isc false for every new entry, so all columns start unselected
         * until setIsc(true) is called.
         */
        private boolean isc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRemains() {
            return remains;
        }

        public void setRemains(int remains) {
            this.remains = remains;
        }

        public String getMe_is_open() {
            return me_is_open;
        }

        public void setMe_is_open(String me_is_open) {
            this.me_is_open = me_is_open;
        }

        public boolean isIsc() {
            return isc;
        }

        public void setIsc(boolean isc) {
            this.isc = isc;
        }
    }
}
