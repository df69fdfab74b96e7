/*
 * Holds a list of tags as plain beans, each with a numeric id, a count num and a name. The
 * accessors only store and return fields, and the list is null until set.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * Tags of one work (getWorkTages).
 */
public class BiaoQianModle {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and num are ints, so unset values read 0.
         */
        private int id;
        private int num;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
