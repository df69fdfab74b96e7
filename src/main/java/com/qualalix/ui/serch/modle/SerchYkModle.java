/*
 * Represents one page of work results: the outer object wraps a page with its count and a list of
 * entries, each with an id, title, picture, view and comment counts and two price fields. The
 * outer shape matches the other search page models; only the entry fields differ. Setters store
 * values and getters return them as given, with no checks.
 */
package com.qualalix.ui.serch.modle;

import java.util.List;

/**
 * A page of search results (getResultByCate with cateId 6 or 24, gatewaySearchResults for
 * articles).
 */
public class SerchYkModle {

    /**
     * Null until setData is called; each nested getter likewise returns null for an unset object
     * or list.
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
         * An int, so it reads 0 when never set.
         */
        private int last_page;
        /**
         * Returned as stored, so a caller that adds or removes entries through getData() changes
         * this model.
         */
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

        /**
         * Each entry's id is a String, so ids are compared with equals, not ==.
         */
        public static class DataBean {

            private String id;
            private String title;
            private String img;
            private String originalAttr;
            /**
             * view and commentNum default to 0 when not set, so an absent count and a real zero
             * look the same.
             */
            private int view;
            private int commentNum;
            /**
             * needPay and minPrice are both text; a price must be parsed before any arithmetic,
             * and an unset one reads null, which Double.parseDouble rejects with a
             * NullPointerException.
             */
            private String needPay;
            private String minPrice;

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

            public String getOriginalAttr() {
                return originalAttr;
            }

            public void setOriginalAttr(String originalAttr) {
                this.originalAttr = originalAttr;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getNeedPay() {
                return needPay;
            }

            public void setNeedPay(String needPay) {
                this.needPay = needPay;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }
        }
    }
}
