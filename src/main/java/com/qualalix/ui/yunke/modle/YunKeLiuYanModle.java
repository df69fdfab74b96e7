/*
 * Models one page of comments as nested beans. data wraps DataBeanX with last_page, per_page and
 * one DataBean per comment. Each comment carries its author's display fields, its text, a like
 * count, a like flag and a list of ReplayBean replies. The beans hold no logic: each accessor sets
 * or returns one field.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * One page of comments of a work (getCommentList, comment).
 */
public class YunKeLiuYanModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The paging numbers are stored without checks, and unset ones read 0.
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

        /**
         * is_zan 1 means the user liked this comment.
         */
        public static class DataBean {

            private String commentId;
            private String avatar;
            private String name;
            /**
             * addTime is a plain String, and nothing here parses it into a time.
             */
            private String addTime;
            private String content;
            /**
             * zan is a stored count, and changing is_zan does not update it. For example, zan 4
             * with is_zan 0 becomes zan 5 with is_zan 1 only if both setters run.
             */
            private int zan;
            private int is_zan;
            /**
             * Null when unset, so a comment without replies may give null rather than an empty
             * list, and iterating needs a check first.
             */
            private List<ReplayBean> replay;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }

            public List<ReplayBean> getReplay() {
                return replay;
            }

            public void setReplay(List<ReplayBean> replay) {
                this.replay = replay;
            }

            /**
             * Each reply keeps only its text; no author or time is held per reply.
             */
            public static class ReplayBean {

                private String content;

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
