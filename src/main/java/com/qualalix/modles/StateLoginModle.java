/*
 * Holds the parsed third-party login reply: the outer data object carries an int type and a nested
 * data holding the session. That session bean has the same fields as the one in UserModle plus
 * tel. getData().getData() stays null when the reply omits the session.
 */
package com.qualalix.modles;

/**
 * The answer of getThirdPartyInfo: data.type -1 means the third-party account is not bound yet; otherwise data.data is the session.
 */
public class StateLoginModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private int type;
        private DataBean data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String uid;
            /**
             * The session's own type, separate from the outer DataBeanX type that tells whether
             * the account is bound.
             */
            private int type;
            private String token;
            private String tel;
            /**
             * An int, while uid is a String; a missing key leaves 0.
             */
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
