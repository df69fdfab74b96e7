/*
 * Plain bean for the industry list response: data holds one DataBean per industry, each pairing a
 * numeric id with its title.
 */
package com.qualalix.ui.ruzhu;

import java.util.List;

/**
 * The industries an enterprise can choose when applying to settle in (getProfession).
 */
public class HangyeModle {

    /**
     * Null until setData runs, so getData can return null rather than an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
