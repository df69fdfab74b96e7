/*
 * Represents one page of articles: the outer data wraps the page count and the entries, and each
 * entry has an id, title, picture, view and comment counts and an originalAttr text. Its shape is
 * the same as SerchYkModle's, without the two price fields.
 */
package com.qualalix.ui.wenzhang.model;

import java.util.List;

/**
 * The answer of getArticleList: one page of articles in data.data, with the page count in
 * data.last_page.
 */
public class WenZhangListModle {
    /**
     * Null until setData is called.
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
         * Stays 0 when never set, the int default.
         */
        private int last_page;
        /**
         * Stored and returned as the same list, so changes through getData() alter the model.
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

        public static class DataBean {
            private String id;
            private String title;
            private String img;
            /**
             * view and commentNum read 0 when unset, so an absent count and a real zero look the
             * same.
             */
            private int view;
            private int commentNum;
            /**
             * Kept as text; its values are not checked here.
             */
            private String originalAttr;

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

            public String getOriginalAttr() {
                return originalAttr;
            }

            public void setOriginalAttr(String originalAttr) {
                this.originalAttr = originalAttr;
            }
        }
    }
}
