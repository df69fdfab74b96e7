package com.qualalix.ui.commom;

/**
 * The answer of appPay/AliPay: data.error (0 ok) and, in data.message, the order string for PayTask.
 */
public class PayModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int error;
        private String message;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
