/*
 * Mirrors a three-level reply. The outer object holds DataBeanX, whose status is an int rather
 * than text, and its inner DataBean carries the session fields uid, type, token, tel and uuID.
 * Readers walk getData().getData() to reach the session. Each level stays null until set, so a
 * reply without a session leaves the innermost reference empty.
 */
package com.qualalix.modles;

/**
 * The answer of thiParRegRegi and thiParRegBind: data.error (0 ok), data.message, and the session in data.data.
 */
public class ThreeLoginModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Unlike StateModle, the status is an int, so the ok case is a numeric comparison with 0.
         * A reply that omits the field also reads as 0.
         */
        private int error;
        private String message;
        /**
         * Null when the reply carries no session object, so callers must check it before reading
         * the token.
         */
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String uid;
            private int type;
            private String token;
            private String tel;
            private int uuID;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public int getUuID() {
                return uuID;
            }

            public void setUuID(int uuID) {
                this.uuID = uuID;
            }
        }
    }
}
