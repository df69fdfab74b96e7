/*
 * Holds one page of works that received comments. DataBeanX carries error text and paging numbers
 * beside the list, and each DataBean names one work by pid, with its title, image, time, info text
 * and unread count. Entries are reached through getData().getData(); the list is returned as
 * stored and is null until set.
 */
package com.qualalix.ui.message.modle;

import java.util.List;

/**
 * A page of the works that received comments, for an entered user (getxtComment).
 */
public class LiuYanModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Error text kept beside the page data. The paging ints below read 0 when never set.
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
             * An int that reads 0 when unset.
             */
            private int pid;
            private String cntitle;
            private String img;
            /**
             * Spelled in lower case here, unlike addTime in LiuYanDetailsModle and PtLiuYanModle,
             * so the getter is getAddtime.
             */
            private String addtime;
            private String info;
            /**
             * An int, so an unset count reads 0. A badge shown only when notReadNum > 0 stays
             * hidden in that case.
             */
            private int notReadNum;

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getNotReadNum() {
                return notReadNum;
            }

            public void setNotReadNum(int notReadNum) {
                this.notReadNum = notReadNum;
            }
        }
    }
}
