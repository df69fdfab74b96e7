/*
 * Holds the related articles as a list directly under data, with no paging object around it,
 * unlike the list models. Each entry has an id, a title, an author and a list of picture objects.
 */
package com.qualalix.ui.wenzhang.model;

import java.util.List;

/**
 * The answer of getRelatedInfo: the related articles, each with its pictures in imgArr.
 */
public class WenZhangTuiJianModle {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String author;
        /**
         * get(0) throws on an empty list and a null list gives a NullPointerException, so check
         * before taking the first picture.
         */
        private List<ImgArrBean> imgArr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public List<ImgArrBean> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<ImgArrBean> imgArr) {
            this.imgArr = imgArr;
        }

        public static class ImgArrBean {
            /**
             * Each picture is an object holding only its url.
             */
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
