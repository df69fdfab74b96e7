/*
 * Holds the parsed article reply in three levels: the outer data object, an inner object whose own
 * data key holds the array, and one bean per article. The list is read as getData().getData(), and
 * a level missing from the reply leaves its getter null.
 */
package com.qualalix.modles;

import java.util.List;

/**
 * The answer of getBoutiqueArticle: the home article entries in data.data.
 */
public class BoutiqueArticleModle {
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

        public static class DataBean {
            private String id;
            private String title;
            private String img;
            /**
             * view and comments are ints, so a missing key reads as 0, while id stays a String.
             */
            private int view;
            private int comments;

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

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }
        }
    }
}
