/*
 * Holds one banner as nested beans: data wraps a DataBean with an image string and an id string,
 * and the accessors only store and return them.
 */
package com.qualalix.ui.yunke.modle;

/**
 * The single banner of a list screen (getCloudClassBanner, getCloudLibrary, getArticleBanner, getGatewayBanner).
 */
public class YunKeBannerModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        /**
         * id stays a String, and an unset banner leaves both fields null.
         */
        private String id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
