/*
 * Holds one author's profile header in two levels: the outer object carries only data, and
 * DataBean carries every profile field, so callers read everything through getData() first.
 * Nothing is computed: each getter returns its stored field and each setter replaces it. getData()
 * returns null until setData is called, so callers must check it before reading any field.
 */
package com.qualalix.ui.menhu.modle;

/**
 * Portal header (getAuthorInfo).
 */
public class MenHuDetaisModle {

    /**
     * Null until set, and every profile read goes through this one reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an outer instance. Its getters and
     * setters follow the field names exactly, underscores included; for example, is_focus becomes
     * getIs_focus.
     */
    public static class DataBean {

        private String uid;
        private String worksId;
        private String username;
        private String avatar;
        private String about;
        private String city;
        /**
         * works, fans and type are ints and read 0 when never set, so an unset count cannot be
         * told apart from a real zero.
         */
        private int works;
        private int fans;
        private int type;
        /**
         * is_focus and the two author_ flags are kept as text, not booleans, so callers must
         * compare strings, and an unset flag reads null rather than false.
         */
        private String is_focus;
        private String author_is_gateAll;
        private String author_has_column_vip;
        /**
         * An int, so an unset value reads 0, the same as a stored zero.
         */
        private int remains;
        private String share_url;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getWorks() {
            return works;
        }

        public void setWorks(int works) {
            this.works = works;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public String getAuthor_is_gateAll() {
            return author_is_gateAll;
        }

        public void setAuthor_is_gateAll(String author_is_gateAll) {
            this.author_is_gateAll = author_is_gateAll;
        }

        public String getAuthor_has_column_vip() {
            return author_has_column_vip;
        }

        public void setAuthor_has_column_vip(String author_has_column_vip) {
            this.author_has_column_vip = author_has_column_vip;
        }

        public int getRemains() {
            return remains;
        }

        public void setRemains(int remains) {
            this.remains = remains;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
