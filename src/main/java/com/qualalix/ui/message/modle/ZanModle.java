/*
 * Holds one page of received likes, nested as a wrapper, a page object and a list of like entries.
 * Unlike the system-message page it has no per_page, so last_page is the only paging number it
 * offers. Every entry field is a String filled through its setter, so values that look numeric or
 * like codes arrive and stay as text.
 */
package com.qualalix.ui.message.modle;

import java.util.List;

/**
 * A page of likes received by an entered user (zanList). category "0" is a liked comment; type is
 * the tag shown, "" for none.
 */
public class ZanModle {

    /**
     * Null until set; check it before reading the page inside.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String error;
        /**
         * An int, so it reads 0 when the key is absent, and that cannot be told apart from a real
         * 0.
         */
        private int last_page;
        /**
         * Not initialized, so it is null rather than empty when no list was set.
         */
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Stored as a String, so a test for the liked-comment case has to compare with the
             * string "0". A category that was never set is null and does not equal "0".
             */
            private String category;
            private String categoryname;
            /**
             * When the key is missing this field is null, which is not the same as the empty
             * string that means no tag, so a no-tag check has to handle both.
             */
            private String type;
            /**
             * img and avatar are plain strings; nothing here checks that they are non-empty or
             * well formed.
             */
            private String img;
            private String avatar;
            private String comContent;
            private String title;
            /**
             * Spelled addtime here but addTime in the system-message model, so code that handles
             * both kinds of item cannot share one accessor name.
             */
            private String addtime;
            private String authorName;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getComContent() {
                return comContent;
            }

            public void setComContent(String comContent) {
                this.comContent = comContent;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }
        }
    }
}
