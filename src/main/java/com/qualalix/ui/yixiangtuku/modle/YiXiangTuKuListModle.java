/*
 * Models one page of gallery results as three nested beans. The outer data holds DataBeanX, whose
 * last_page and per_page describe the paging and whose list holds one DataBean per image. The
 * types carry no logic: each accessor sets or returns one field, and unset objects stay null while
 * unset numbers stay 0.
 */
package com.qualalix.ui.yixiangtuku.modle;

import java.util.List;

/**
 * One page of gallery images (getListBySearch, getRelatedPics and the portal gallery lists).
 * imgAttr holds the picture's width and height as numeric strings, [w, h].
 */
public class YiXiangTuKuListModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Both paging numbers are stored without checks, so a list longer than per_page or a
         * last_page of 0 is kept as received.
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
            private String id;
            private String author_id;
            private String title;
            private String img;
            /**
             * The two entries are numeric strings, so using the size needs parsing. With ["600",
             * "400"], width over height is 600 / 400 = 1.5. A null list, fewer than two entries or
             * a non-number is not guarded against here.
             */
            private List<String> imgAttr;
            private int zanNum;
            /**
             * view is an int counter here, while BiaoqianYunkeListModle holds view as a String, so
             * the values need conversion before they can be compared.
             */
            private int view;
            /**
             * tag is a single string, and nothing here splits it into separate tags.
             */
            private String tag;
            private String cate_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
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

            public List<String> getImgAttr() {
                return imgAttr;
            }

            public void setImgAttr(List<String> imgAttr) {
                this.imgAttr = imgAttr;
            }

            public int getZanNum() {
                return zanNum;
            }

            public void setZanNum(int zanNum) {
                this.zanNum = zanNum;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }
        }
    }
}
