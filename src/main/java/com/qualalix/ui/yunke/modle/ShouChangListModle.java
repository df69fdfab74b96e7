/*
 * Models a list of folders as nested beans. data wraps DataBeanX, which holds an error string
 * beside the list of DataBean folders, each with an int id and a name. The accessors only store
 * and return fields.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * The user's favourite folders (getFolderList). error is absent (null) on success.
 */
public class ShouChangListModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * error is a String rather than an int, so testing for success is a null check, not a
         * numeric compare.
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
