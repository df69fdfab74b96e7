/*
 * Holds one page of portal cards. The outer data leads to DataBeanX, which pairs the page count
 * last_page with the card list, and each card may carry a list of CoversBean images. A caller
 * walks getData().getData() for the cards and each card's getCovers() for its images. Every list
 * getter returns the stored list, not a copy, and every list is null until set.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Portal directory page (getListByIdNew, getResultListNewTwo): last_page and one card per portal with up to three covers.
 */
public class MenHuListModleNew {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * An int, so an unset value reads 0. With a page counter starting at 1, a check such as
         * page < last_page is then false from the start.
         */
        private int last_page;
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

        /**
         * user_id is an int here, while MenHuDetaisModle.DataBean keeps uid as a String, so
         * matching the two needs a conversion such as String.valueOf(user_id).
         */
        public static class DataBean {

            private int user_id;
            private int type;
            private String name;
            private String photo;
            private String city;
            private String profession;
            private int fans;
            private int works;
            /**
             * Any size, or null, can be stored here. A view with three image slots must check the
             * list for null and check size() before calling get(2).
             */
            private List<CoversBean> covers;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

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

            public List<CoversBean> getCovers() {
                return covers;
            }

            public void setCovers(List<CoversBean> covers) {
                this.covers = covers;
            }

            /**
             * Each cover pairs an image address img with its own pid and type. This type is
             * separate from the enclosing card's type field.
             */
            public static class CoversBean {

                private String pid;
                private int type;
                private String img;

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
