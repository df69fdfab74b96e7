/*
 * Holds one page of system messages as plain mutable beans, nested the way the response is: an
 * outer wrapper, a page object with a status code and paging numbers, and a list of message items.
 * Setter names keep the keys' own spelling, such as setLast_page, so a bean-style JSON parser can
 * fill each field. Nothing here validates or transforms a value.
 */
package com.qualalix.ui.message.modle;

import java.util.List;

/**
 * A page of system messages (getxtMessage). cntitle is the part of title that is highlighted.
 */
public class XiTongXiaoXiMolde {

    /**
     * Outer wrapper. It stays null until set, so a reader has to check it before calling getData()
     * on it.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The status code is kept as text, so it has to be compared with equals, and a null check
         * comes first.
         */
        private String error;
        /**
         * Primitive int fields default to 0 when the key is absent, so a last_page or per_page of
         * 0 may mean the value is missing rather than that the page is empty.
         */
        private int last_page;
        private int per_page;
        /**
         * Never initialized here, so it is null unless set, which is not the same as an empty
         * page.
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

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String systemAuthor;
            private String avatar;
            private String title;
            private String cntitle;
            /**
             * Kept as text exactly as received; this class does no date parsing.
             */
            private String addTime;

            public String getSystemAuthor() {
                return systemAuthor;
            }

            public void setSystemAuthor(String systemAuthor) {
                this.systemAuthor = systemAuthor;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCntitle() {
                return cntitle;
            }

            public void setCntitle(String cntitle) {
                this.cntitle = cntitle;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }
    }
}
