/*
 * Holds one paged response as three nested plain beans. The outer object wraps DataBeanX under
 * data, and DataBeanX carries the paging numbers and the list of DataBean items. No method
 * computes anything: each getter returns the stored value, so unset objects read as null and unset
 * numbers read as 0.
 */
package com.qualalix.ui.xianshimiaosha.modle;

import java.util.List;

/**
 * One page of flash-sale or limited-time-free items (timeLimitSecKillingList, timeLimitFreeList).
 */
public class XianshimiaoshaModle {

    /**
     * Null until set. Reaching the item list takes two getData() calls, and either level can be
     * null.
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
         * last_page and per_page are kept as given, and nothing here checks that the list's size
         * fits per_page or that last_page is positive.
         */
        private int last_page;
        private int per_page;
        private List<DataBean> data;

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

        /**
         * type is "cloudClass" or "cloudLibrary".
         */
        public static class DataBean {

            private String type;
            private String works_id_crypt;
            private String works_name;
            private String cover;
            /**
             * price stays a String, so any arithmetic needs parsing first, and a null or
             * non-numeric value is not caught here.
             */
            private String price;
            private int stock;
            /**
             * stock_remain is not tied to stock here, so a value above stock or below zero is
             * stored unchanged. For example, stock 100 and stock_remain 30 give a difference of 70
             * that only a caller can compute.
             */
            private int stock_remain;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWorks_id_crypt() {
                return works_id_crypt;
            }

            public void setWorks_id_crypt(String works_id_crypt) {
                this.works_id_crypt = works_id_crypt;
            }

            public String getWorks_name() {
                return works_name;
            }

            public void setWorks_name(String works_name) {
                this.works_name = works_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getStock_remain() {
                return stock_remain;
            }

            public void setStock_remain(int stock_remain) {
                this.stock_remain = stock_remain;
            }
        }
    }
}
