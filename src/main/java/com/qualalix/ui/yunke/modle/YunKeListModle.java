/*
 * Models one page of courses as nested beans. data wraps DataBeanX with last_page and the DataBean
 * list, and each DataBean holds one course's id, view, title, attributes, price and image. No
 * method computes anything: each getter returns its field as stored.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * One page of courses of a category (getListByCategory).
 */
public class YunKeListModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Unlike the other page models here, this one has only last_page and no per_page, and an
         * unset value reads 0.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String id;
            private String view;
            private String title;
            private String originalAttr;
            /**
             * needPay and originalAttr stay Strings, and nothing here parses or checks them.
             */
            private String needPay;
            /**
             * minPrice is a double, so a price of zero and an unset price both read 0.0. A value
             * such as 0.1 is not held exactly in binary, so formatting it for display needs care.
             */
            private double minPrice;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOriginalAttr() {
                return originalAttr;
            }

            public void setOriginalAttr(String originalAttr) {
                this.originalAttr = originalAttr;
            }

            public String getNeedPay() {
                return needPay;
            }

            public void setNeedPay(String needPay) {
                this.needPay = needPay;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
