/*
 * Mirrors the list of courses recommended for unlocking: data is a bare list of DataBean rows,
 * with no paging fields and no error code. Each row has the same fields and types as the course
 * row in KejiesuoModle, but the two are separate classes, so one cannot be passed where the other
 * is expected.
 */
package com.qualalix.ui.personal.modle;

import java.util.List;

/**
 * Courses recommended for unlocking (recommendUnlock).
 */
public class TuijianjiesuoModle {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String img;
        private String minPrice;
        private int userSum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public int getUserSum() {
            return userSum;
        }

        public void setUserSum(int userSum) {
            this.userSum = userSum;
        }
    }
}
