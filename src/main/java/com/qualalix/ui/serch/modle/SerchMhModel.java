/*
 * Carries one page of person results: data wraps a page object holding the page count and a list
 * of entries, and each entry has a name, picture, city, profession and two counts. Values only go
 * in through the setters and come out through the getters; nothing is checked or derived.
 */
package com.qualalix.ui.serch.modle;

import java.util.List;

/**
 * A page of portal search results (gatewaySearchResults with cateId "gateway").
 */
public class SerchMhModel {

    /**
     * Null until setData is called, so getData().getData() throws a NullPointerException while it
     * is unset.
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
         * Stays 0 when never set, the default for an int field.
         */
        private int last_page;
        /**
         * getData() returns this stored list itself, not a copy, so changes made through it change
         * the model.
         */
        private List<DataBean> data;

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

            private String name;
            private String photo;
            private String city;
            private String profession;
            /**
             * fans and works are ints, so a count that was never set reads 0, while the String
             * fields read null.
             */
            private int fans;
            private int works;
            /**
             * Kept as a String rather than a boolean, so any test on it compares text, best as a
             * literal's equals so null gives false.
             */
            private String hasInfo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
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

            public String getHasInfo() {
                return hasInfo;
            }

            public void setHasInfo(String hasInfo) {
                this.hasInfo = hasInfo;
            }
        }
    }
}
