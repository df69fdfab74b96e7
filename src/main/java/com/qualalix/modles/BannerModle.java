/*
 * Holds the parsed banner reply: a top-level data array with one bean per banner, each giving an
 * image address and the fields a click uses.
 */
package com.qualalix.modles;

import java.util.List;

/**
 * The answer of getBanner: the home banner entries; type says what a click opens (id or url).
 */
public class BannerModle {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String imgSrc;
        /**
         * Text, not a number, so checks on it compare strings; id and url are strings too.
         */
        private String type;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
