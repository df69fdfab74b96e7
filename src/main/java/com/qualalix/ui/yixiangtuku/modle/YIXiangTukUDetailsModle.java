/*
 * Holds the detail response of one gallery image as nested beans. The outer data wraps a DataBean
 * with the image's text and links, its counters, three flag ints and an AuthorInfoBean for its
 * author. Every accessor only stores or returns a field, so nothing is derived or checked here.
 */
package com.qualalix.ui.yixiangtuku.modle;

import java.util.List;

/**
 * The answer of getDetail for one gallery image. is_focus, is_zan and is_collection are 1 when
 * on; imgAttr is [w, h] as numeric strings.
 */
public class YIXiangTukUDetailsModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String parentId;
        private String title;
        private String pic;
        private String share;
        /**
         * The list can be null, shorter than two entries or hold non-numbers. Reading the width as
         * Integer.parseInt(getImgAttr().get(0)) throws in each of those cases.
         */
        private List<String> imgAttr;
        /**
         * zanNum and commentNum are stored counts. Setting is_zan does not touch zanNum, so the
         * two change together only if a caller sets both.
         */
        private int zanNum;
        private int commentNum;
        /**
         * These flags are ints and read 0 when unset. The type allows values other than 0 and 1,
         * and nothing here rejects them.
         */
        private int is_focus;
        private int is_zan;
        private int is_collection;
        /**
         * Null until set, so reading the author's name or avatar needs a null check on this object
         * first.
         */
        private AuthorInfoBean authorInfo;

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public List<String> getImgAttr() {
            return imgAttr;
        }

        public void setImgAttr(List<String> imgAttr) {
            this.imgAttr = imgAttr;
        }

        public int getZanNum() {
            return zanNum;
        }

        public void setZanNum(int zanNum) {
            this.zanNum = zanNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }

        /**
         * All author fields are strings, including uidApp, and nothing converts or checks them.
         */
        public static class AuthorInfoBean {
            private String uidApp;
            private String authorName;
            private String avatar;

            public String getUidApp() {
                return uidApp;
            }

            public void setUidApp(String uidApp) {
                this.uidApp = uidApp;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
