/*
 * Holds one page of the pictures saved in a favourites folder. The data field wraps DataBeanX,
 * which carries an error string, last_page and a list of DataBean entries, each with its own id, a
 * folder_id and a pic string. Unlike ShouShangYunKeModel there is no total or per_page, so
 * last_page is the only page count here.
 */
package com.qualalix.ui.personal.shouchang.modle;

import java.util.List;

/**
 * 图库收藏夹图片 (getCollectList)
 */
public class TuKuDetailsGrideModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String error;
        private int last_page;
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * id and folder_id are separate ints and both stay 0 until set; pic is kept exactly as
         * set.
         */
        public static class DataBean {
            private int id;
            private int folder_id;
            private String pic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFolder_id() {
                return folder_id;
            }

            public void setFolder_id(int folder_id) {
                this.folder_id = folder_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
