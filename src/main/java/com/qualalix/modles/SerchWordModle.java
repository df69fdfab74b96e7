package com.qualalix.modles;

import java.util.List;

/**
 * The answer of getHotSearch and getHistory: data.error ("0" ok, "10000" log in again),
 * data.message, and the search words in data.data, newest first.
 */
public class SerchWordModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String error;
        private String message;
        private List<String> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
