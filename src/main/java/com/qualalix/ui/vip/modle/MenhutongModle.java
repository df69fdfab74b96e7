/*
 * Holds a nested result: a top-level status string plus one DataBean, which carries column
 * details, a list of profile text lines and a list of PriceBean price options. Every class here is
 * a plain mutable holder with one getter and one setter per field and no logic, validation or
 * defaults. Each field therefore stays null, or 0 for the int id, until a setter or a populating
 * library fills it.
 */
package com.qualalix.ui.vip.modle;

import java.util.List;

public class MenhutongModle {

    /**
     * Status is kept as a raw String with no parsing or comparison here, so callers decide which
     * values mean success.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an enclosing MenhutongModle instance.
     */
    public static class DataBean {

        private int column_id;
        private String column_cover;
        private String vip_profile;
        private String tag;
        /**
         * The getters return the stored lists themselves, not copies, so changes a caller makes
         * through getPrice or getProfile_detail show up in this object.
         */
        private List<PriceBean> price;
        private List<String> profile_detail;

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public String getColumn_cover() {
            return column_cover;
        }

        public void setColumn_cover(String column_cover) {
            this.column_cover = column_cover;
        }

        public String getVip_profile() {
            return vip_profile;
        }

        public void setVip_profile(String vip_profile) {
            this.vip_profile = vip_profile;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public List<String> getProfile_detail() {
            return profile_detail;
        }

        public void setProfile_detail(List<String> profile_detail) {
            this.profile_detail = profile_detail;
        }

        /**
         * Every field here, including price, line_price, stock and least, is a String, so any
         * arithmetic or comparison needs parsing by the caller, which must cope with null or
         * non-numeric text.
         */
        public static class PriceBean {

            private String price;
            private String time_long;
            private String time_cn;
            private String line_price;
            private String stock;
            private String least;
            /**
             * Also a String rather than a boolean; which values mark a recommended option is
             * decided outside this class.
             */
            private String is_recommend;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime_long() {
                return time_long;
            }

            public void setTime_long(String time_long) {
                this.time_long = time_long;
            }

            public String getTime_cn() {
                return time_cn;
            }

            public void setTime_cn(String time_cn) {
                this.time_cn = time_cn;
            }

            public String getLine_price() {
                return line_price;
            }

            public void setLine_price(String line_price) {
                this.line_price = line_price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getLeast() {
                return least;
            }

            public void setLeast(String least) {
                this.least = least;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(String is_recommend) {
                this.is_recommend = is_recommend;
            }
        }
    }
}
