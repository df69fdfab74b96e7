/*
 * Holds the parsed gateway reply: the outer data object holds contentList, an array with one bean
 * per author entry. Unlike the other home replies there is no second data level, so the list is
 * read as getData().getContentList().
 */
package com.qualalix.modles;

import java.util.List;

/**
 * The answer of getBoutiqueGateway: the home gateway (author) entries in data.contentList.
 */
public class BoutiqueGatewayModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ContentListBean> contentList;

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        public static class ContentListBean {
            /**
             * The underscore is part of the name: the accessor pair getUser_id and setUser_id
             * names the property user_id, not userId.
             */
            private String user_id;
            private String name;
            private String photo;
            /**
             * A String, like user_id, so comparisons on it are string comparisons.
             */
            private String type;
            private String profession;
            /**
             * worksNum and fans are ints, so a missing key reads as 0 rather than null.
             */
            private int worksNum;
            private int fans;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public int getWorksNum() {
                return worksNum;
            }

            public void setWorksNum(int worksNum) {
                this.worksNum = worksNum;
            }

            public int getFans() {
                return fans;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }
        }
    }
}
