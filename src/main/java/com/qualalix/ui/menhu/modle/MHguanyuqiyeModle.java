/*
 * Holds one company record under data, as five plain strings with getters and setters and no
 * logic.
 */
package com.qualalix.ui.menhu.modle;

/**
 * About a company (getabouts); content is HTML.
 */
public class MHguanyuqiyeModle {

    /**
     * A single object rather than a list, and null until set, so callers must check it before
     * reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All five fields are Strings and default to null. A missing field returns null from its
         * getter, not an empty string.
         */
        private String name;
        private String industryName;
        private String summary;
        private String address;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
