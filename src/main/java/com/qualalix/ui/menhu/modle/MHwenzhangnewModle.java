/*
 * Wraps one page of articles. The outer data holds last_page, per_page and the article list, and
 * each article carries string id, pid, title and view, an int commentNum, and a list of cover
 * urls. The getters and setters only store and return values.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * A page of a portal's articles (getarticleList, getArticles).
 */
public class MHwenzhangnewModle {

    /**
     * Null until set; the page numbers and items are only reachable through it.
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
         * Default to 0 when never set, the same as in MHdongtailistModle's wrapper.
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
             * id and pid are Strings, while commentNum is an int, so numeric work on an id means
             * parsing it first.
             */
            private String id;
            private String pid;
            private String title;
            /**
             * view is a String, so a count in it must be parsed before any arithmetic; a null here
             * is the default.
             */
            private String view;
            private int commentNum;
            /**
             * Zero, one or several covers; each CoversBean wraps only a url, and the list is null
             * when never set.
             */
            private List<CoversBean> covers;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public List<CoversBean> getCovers() {
                return covers;
            }

            public void setCovers(List<CoversBean> covers) {
                this.covers = covers;
            }

            public static class CoversBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
