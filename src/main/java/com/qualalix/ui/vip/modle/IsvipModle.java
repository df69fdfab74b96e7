/*
 * Carries two flags about one author inside data, each kept as text.
 */
package com.qualalix.ui.vip.modle;

/**
 * Which VIP kinds an author sells (getisOpenVip): "yes" or "no".
 */
public class IsvipModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both are Strings, so "yes".equals(value) is the test to use: it is false for null as
         * well as for "no".
         */
        private String author_has_column_vip;
        private String author_is_gateAll;

        public String getAuthor_has_column_vip() {
            return author_has_column_vip;
        }

        public void setAuthor_has_column_vip(String author_has_column_vip) {
            this.author_has_column_vip = author_has_column_vip;
        }

        public String getAuthor_is_gateAll() {
            return author_is_gateAll;
        }

        public void setAuthor_is_gateAll(String author_is_gateAll) {
            this.author_is_gateAll = author_is_gateAll;
        }
    }
}
