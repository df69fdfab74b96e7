/*
 * Mirrors one page of unlockable courses as KejiesuoFragment parses it with fastjson: data holds
 * last_page and per_page for paging and the list of DataBean courses. Unlike the other page models
 * here, its DataBeanX has no error field.
 */
package com.qualalix.ui.personal.modle;

import java.util.List;

/**
 * A page of courses that can be unlocked by inviting friends (unlockClass).
 */
public class KejiesuoModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * KejiesuoFragment reads this as its last page number and stops the more footer once
         * pageNo reaches it.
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

        public static class DataBean {

            /**
             * id is a String, and KejiesuoFragment passes it as a String extra to the details
             * screen.
             */
            private String id;
            private String title;
            private String img;
            /**
             * The price is kept as text, and this class neither parses nor rounds it.
             */
            private String minPrice;
            private int userSum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public int getUserSum() {
                return userSum;
            }

            public void setUserSum(int userSum) {
                this.userSum = userSum;
            }
        }
    }
}
