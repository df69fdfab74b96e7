/*
 * Holds a list of portal entries nested three levels deep: the outer data is a DataBeanX, whose
 * data is a List of DataBean, so a caller reaches one entry with getData().getData().get(i). Each
 * level starts null. The list getter returns the stored list itself, so adding to it or removing
 * from it changes this object.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Older portal list item (only MenHuListAdapter).
 */
public class MenHuListModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Carries only the entry list and no paging numbers, so a caller gets the entries with no
     * count of further pages.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * fans and works are ints and read 0 when unset. hasInfo is text, so it must be compared
         * as a string and reads null when unset.
         */
        public static class DataBean {

            private String name;
            private String photo;
            private String city;
            private String profession;
            private int fans;
            private int works;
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
