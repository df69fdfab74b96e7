/*
 * Carries a flat list of tags under data; each tag is an object holding only a name, not a bare
 * String.
 */
package com.qualalix.ui.wenzhang.model;

import java.util.List;

/**
 * The answer of getRecommendTags(type): the recommended tags for an article.
 */
public class WhenZhangBiaoQianModle {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when not set; nothing here drops blank or duplicate names.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
