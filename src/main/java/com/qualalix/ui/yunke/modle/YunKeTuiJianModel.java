/*
 * Holds a list of related works as plain beans, each with an id, a title and an image string, and
 * the accessors only store and return fields.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * Related works shown under a detail screen (getCloudClassDetailRelatedInfo, getCloudLibraryDetailRelatedInfo).
 */
public class YunKeTuiJianModel {

    /**
     * The top-level data is the list itself, with no paging wrapper, and it is null until set.
     */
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
    }
}
