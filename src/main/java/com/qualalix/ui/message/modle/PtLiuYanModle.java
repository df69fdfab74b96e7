/*
 * Holds one page of comments with the replies to each. DataBeanX carries error text and paging
 * numbers beside the list. Each DataBean pairs a work's title and image with the comment's avatar,
 * content and time, and each ReplayBean holds only reply content. A caller walks
 * getData().getData() and each entry's getReplay(); lists come back as stored and are null until
 * set.
 */
package com.qualalix.ui.message.modle;

import java.util.List;

/**
 * A page of the ordinary user's comments and the authors' replies (getxtComment).
 */
public class PtLiuYanModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Error text kept beside the page data. last_page and per_page read 0 when never set.
         */
        private String error;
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
             * There is no id field here, so entries can be told apart only by their content or
             * their position in the list.
             */
            private String cntitle;
            private String img;
            private String avatar;
            private String content;
            private String addTime;
            /**
             * May be null as well as empty, so a loop over getReplay() needs a null check first.
             */
            private List<ReplayBean> replay;

            public String getCntitle() {
                return cntitle;
            }

            public void setCntitle(String cntitle) {
                this.cntitle = cntitle;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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

            public List<ReplayBean> getReplay() {
                return replay;
            }

            public void setReplay(List<ReplayBean> replay) {
                this.replay = replay;
            }

            /**
             * A separate type from LiuYanDetailsModle.DataBean.ReplayBean, holding content only
             * and no name, so code written for one cannot take the other.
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
