/*
 * Holds a list of tabs, each with an int cateId, a title and a String type, through plain getters
 * and setters.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Portal tabs of the older portal page (getCateNav); type is article, library, classes or gallery.
 */
public class MenHuDaoHangModle {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int cateId;
        private String title;
        /**
         * type is a String here, while MHdaohangModle.DataBean.type is an int, so code moving
         * between the two must convert.
         */
        private String type;

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
