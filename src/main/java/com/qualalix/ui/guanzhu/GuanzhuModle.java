/*
 * Holds a page of works as plain data with getters and setters and no logic. DataBeanX carries the
 * paging values and the list. Each DataBean is one work: id, pid, type and title, a cover string
 * with its width and height beside it, text counts and price, an add time, and an AuthorInfoBean
 * for the work's author. Unlike BiaoqianYunkuModle, which nests the cover's size in its own
 * object, this class keeps the cover as a string with its size in two int fields beside it.
 */
package com.qualalix.ui.guanzhu;

import java.util.List;

/**
 * The answer of getRecentNews: a page of works by the authors the user follows.
 */
public class GuanzhuModle {
    /**
     * Stays null until set.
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
         * last_page is the number of the final page: with last_page 5, a request for page 5
         * returns the last works. per_page is the size of a full page.
         */
        private int last_page;
        private int per_page;
        /**
         * Only the works on this page.
         */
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
            private String pid;
            /**
             * type is a String here, while AuthorInfoBean's type is an int, so comparing the two
             * needs a conversion.
             */
            private String type;
            private String title;
            /**
             * Kept as text. A cover with coverWidth 400 and coverHeight 300 has a width-to-height
             * ratio of 4:3.
             */
            private String cover;
            /**
             * Both sizes default to 0 when not set.
             */
            private int coverWidth;
            private int coverHeight;
            /**
             * view, praise and price stay text. Arithmetic on them needs a parse first, for
             * example "12" to 12.
             */
            private String view;
            private String praise;
            private String price;
            /**
             * Kept exactly as set, with no date parsing here.
             */
            private String addtime;
            /**
             * Null when not set, and the author's fields are reachable only through it.
             */
            private AuthorInfoBean authorInfo;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getCoverWidth() {
                return coverWidth;
            }

            public void setCoverWidth(int coverWidth) {
                this.coverWidth = coverWidth;
            }

            public int getCoverHeight() {
                return coverHeight;
            }

            public void setCoverHeight(int coverHeight) {
                this.coverHeight = coverHeight;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public AuthorInfoBean getAuthorInfo() {
                return authorInfo;
            }

            public void setAuthorInfo(AuthorInfoBean authorInfo) {
                this.authorInfo = authorInfo;
            }

            /**
             * Describes the author of one work. It sits inside DataBean and holds only values,
             * with no link back to the work.
             */
            public static class AuthorInfoBean {
                /**
                 * uid and uuid are two separate string ids, and nothing here derives one from the
                 * other.
                 */
                private String uid;
                private String uuid;
                private String username;
                private String avatar;
                /**
                 * An int that defaults to 0 when not set.
                 */
                private int type;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
