/*
 * Holds the profile summary as a wrapper around a status object, which in turn holds a single
 * profile object rather than a list. The profile mixes text fields (avatar, name, tel) with int
 * counts and codes (works, focus, fans, type, joinState). Each one is a plain field filled through
 * its setter.
 */
package com.qualalix.ui.personal;

/**
 * The signed-in user's profile summary (getPersonalInfo).
 */
public class PersonModle {

    /**
     * Null until set; check it before reading the profile.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The status code is text, so compare it with equals after a null check.
         */
        private String error;
        /**
         * A single object, not a page list like the message models. It is null when the key is
         * absent.
         */
        private DataBean data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String avatar;
            private String name;
            /**
             * works, focus and fans are ints, so a missing value reads 0, and nothing here rejects
             * a negative count.
             */
            private int works;
            private int focus;
            private int fans;
            /**
             * Kept as text, so leading zeros or a plus sign survive as received.
             */
            private String tel;
            /**
             * type and joinState are int codes whose meanings are not defined in this class. A
             * missing value reads 0, and that cannot be told apart from a real code 0.
             */
            private int type;
            private int joinState;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getWorks() {
                return works;
            }

            public void setWorks(int works) {
                this.works = works;
            }

            public int getFocus() {
                return focus;
            }

            public void setFocus(int focus) {
                this.focus = focus;
            }

            public int getFans() {
                return fans;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getJoinState() {
                return joinState;
            }

            public void setJoinState(int joinState) {
                this.joinState = joinState;
            }
        }
    }
}
