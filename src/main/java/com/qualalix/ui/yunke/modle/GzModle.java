package com.qualalix.ui.yunke.modle;

/**
 * Answer of the follow and comment-like toggles (focus, commentPraise, commentZan).
 */
public class GzModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * error 0 is success, 10000 an expired login; state 1 means the toggle is now on.
     */
    public static class DataBean {

        private int error;
        private int state;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
