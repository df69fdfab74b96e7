package com.qualalix.ui.yunke.modle;

/**
 * Answer of addUnlock: error "0" ok, "2" another unlock is running, "10000" expired login;
 * shareUrl is the invite link.
 */
public class ShengchengkechengModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String error;
        private String shareUrl;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
