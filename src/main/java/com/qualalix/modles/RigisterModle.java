/*
 * Holds the parsed status reply; error here is a String, unlike the int in UserModle, so a success
 * check compares it as text with equals.
 */
package com.qualalix.modles;

/**
 * The answer of sendMessage, Register and passwdChange: data.error ("0" ok) and data.message.
 */
public class RigisterModle {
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
    }
}
