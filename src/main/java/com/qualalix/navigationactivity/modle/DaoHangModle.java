/*
 * Models a flat list of entries, each with a display name and a parameter string and no nested
 * children. The list stays null until set, so callers check getData() before iterating it.
 */
package com.qualalix.navigationactivity.modle;

import java.util.List;

/**
 * The answer of getCateNavNew: the sub-categories of a library category (name, parameter).
 */
public class DaoHangModle {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String parameter;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }
    }
}
