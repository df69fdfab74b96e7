/*
 * Holds a list of news items, each with a title, a content string and a list of image entries that
 * carry only a url. It is the unpaged counterpart of the item shape in MHdongtailistModle.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Recommended company news (getrecommend); content is HTML.
 */
public class MHdongtaiModle {

    /**
     * Null until set; an empty response list and a missing one are different states to callers.
     */
    private List<DataBean> data;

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
         * May be null or empty; each ImgArrBean wraps a single url string, so reading an address
         * takes getImgArr().get(i).getUrl().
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
