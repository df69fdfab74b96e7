/*
 * Holds one page of the favourites-folder list as plain nested beans. The single data field wraps
 * DataBeanX, which carries an error string, the ints total, last_page and per_page, and a list of
 * DataBean folders. Each folder has an id, a name, a num and a list of ImgBean entries that hold
 * only an image url. Getters return and setters store the same object references, so nothing is
 * copied on the way in or out.
 */
package com.qualalix.ui.personal.shouchang.modle;

import java.util.List;

/**
 * 收藏夹列表 (getFolderList)
 */
public class ShouShangYunKeModel {
    /**
     * Stays null until setData runs, so callers must check it before reading the page.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Its ints stay 0 and its list stays null until their setters run.
     */
    public static class DataBeanX {
        private String error;
        private int total;
        private int last_page;
        private int per_page;
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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
            private int id;
            private String name;
            private int num;
            /**
             * Stays null if never set; each element carries one url string.
             */
            private List<ImgBean> img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            public static class ImgBean {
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
