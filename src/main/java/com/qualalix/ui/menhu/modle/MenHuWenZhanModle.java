/*
 * Holds a list of article entries three levels deep, reached as getData().getData(). Each entry
 * carries a title, an image address, a text attribute and two counts. Nothing is computed, and the
 * list is returned as stored and is null until set.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Older portal article item (only MenWenZhanAdapter).
 */
public class MenHuWenZhanModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * view and commentNum are ints, so an unset count reads 0 and there is no separate
         * "unknown" value. originalAttr is kept as free text.
         */
        public static class DataBean {

            private String title;
            private String img;
            private String originalAttr;
            private int view;
            private int commentNum;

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
        }
    }
}
