/*
 * Holds one page of comments with their replies. DataBeanX carries an error text and the paging
 * numbers beside the comment list, each comment carries its own reply list, and each ReplayBean
 * has just a name and content. A caller reads getData(), may check getError(), then walks
 * getData() and each comment's getReplay(). Lists are returned as stored, so changes made through
 * them, ishuifu toggles included, stay in this object.
 */
package com.qualalix.ui.message.modle;

import java.util.List;

/**
 * A page of the comments on one work, with their replies (getcommentList). sort 1 means pinned;
 * ishuifu is local state (reply box open).
 */
public class LiuYanDetailsModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Kept as text beside the page data. Nothing in this holder ties it to whether the list is
         * empty.
         */
        private String error;
        /**
         * last_page and per_page read 0 when never set.
         */
        private int last_page;
        private int per_page;
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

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
             * id and pid are ints and read 0 when unset.
             */
            private int id;
            private int pid;
            private String name;
            private String avatar;
            private String content;
            private String addTime;
            /**
             * An unset sort reads 0, not 1, so a comment counts as pinned only when 1 is actually
             * stored.
             */
            private int sort;
            /**
             * Starts false, so every comment's reply box starts closed until setIshuifu(true).
             * Closing it means setting false again on that same object.
             */
            private boolean ishuifu;
            /**
             * May be null as well as empty, so a loop over getReplay() needs a null check first.
             */
            private List<ReplayBean> replay;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isIshuifu() {
                return ishuifu;
            }

            public void setIshuifu(boolean ishuifu) {
                this.ishuifu = ishuifu;
            }

            public List<ReplayBean> getReplay() {
                return replay;
            }

            public void setReplay(List<ReplayBean> replay) {
                this.replay = replay;
            }

            /**
             * Holds only a name and content, with no id or time, so replies can be told apart only
             * by their position in the list.
             */
            public static class ReplayBean {

                private String name;
                private String content;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
