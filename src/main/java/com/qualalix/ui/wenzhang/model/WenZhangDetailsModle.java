/*
 * Represents one article with its author: data carries the article's id, title, body and share
 * text, the author's id, name, avatar and two counts, and three per-viewer flags. It only stores
 * values; no flag or count is derived here.
 */
package com.qualalix.ui.wenzhang.model;

/**
 * The answer of getArticleDetail. The is_focus, is_zan and is_collection flags are "1" when on.
 */
public class WenZhangDetailsModle {
    /**
     * Null until setData is called, so getData() must be checked before any field is read.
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
         * worksId and user_id are Strings, so compare them with equals, not ==.
         */
        private String worksId;
        private String title;
        /**
         * The body is stored exactly as given; this class neither parses nor escapes it.
         */
        private String content;
        private String share;
        private String user_id;
        private String author;
        private String avatar;
        /**
         * Ints that read 0 when unset; this class changes them only through setFans and setWorks.
         */
        private int fans;
        private int works;
        /**
         * The flags are Strings, so "1".equals(flag) is the test; it stays false for null and for
         * any other text such as "0".
         */
        private String is_focus;
        private String is_zan;
        private String is_collection;

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getWorks() {
            return works;
        }

        public void setWorks(int works) {
            this.works = works;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }
    }
}
