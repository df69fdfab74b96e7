/*
 * Wraps one page of news. The outer data object holds last_page and per_page beside the list of
 * items, and each item has a title, content and a list of image urls. The items have the same
 * shape as in MHdongtaiModle but sit one level deeper, under DataBeanX.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * A page of company news (getcompanylists); content is HTML.
 */
public class MHdongtailistModle {

    /**
     * Null until set, in which case neither the paging numbers nor the item list can be read.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Both this class and its inner DataBean have a field named data; DataBeanX is the page
     * wrapper and DataBean is one news item.
     */
    public static class DataBeanX {

        /**
         * Both ints default to 0 when never set, so a missing value reads as 0 rather than
         * failing.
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

            private String title;
            private String content;
            /**
             * Null or empty when an item has no images; each entry holds only a url.
             */
            private List<ImgArrBean> imgArr;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ImgArrBean> getImgArr() {
                return imgArr;
            }

            public void setImgArr(List<ImgArrBean> imgArr) {
                this.imgArr = imgArr;
            }

            public static class ImgArrBean {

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
