/*
 * Carries a list of columns, each an int id and a name, alongside an error code in the same data
 * object, so getError() is read before the list is used.
 */
package com.qualalix.ui.wenzhang.model;

import java.util.List;

/**
 * The answer of columnNav: the columns an article can be published in, in data.data. data.error
 * is "10000" when the login has expired.
 */
public class WenzhanglanmuModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * A String, so "10000".equals(getError()) is the check; it is false for null.
         */
        private String error;
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * An int, so it reads 0 when unset.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
