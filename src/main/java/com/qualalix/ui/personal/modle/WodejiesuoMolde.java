/*
 * Mirrors one page of the user's own unlock requests: DataBeanX holds an error code, paging bounds
 * and the DataBean rows. Each row nests a list of UnlockUserBean entries, each with a name and an
 * avatar. The types are plain beans with one getter and one setter per field and no logic.
 */
package com.qualalix.ui.personal.modle;

import java.util.List;

/**
 * A page of the user's own unlock requests (myUnlockClass). isLocked: 1 unlocking, 2 unlocked, 3
 * cancelled; remainingTime is in seconds.
 */
public class WodejiesuoMolde {

    /**
     * Null until set, so a caller must check it before reading the paging values or the rows.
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
         * The error code is kept as a String.
         */
        private String error;
        private int last_page;
        private int per_page;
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

            /**
             * id is an int while pid is a String, so comparing the two needs a conversion first.
             */
            private int id;
            private String pid;
            private String title;
            private String img;
            private String money;
            /**
             * Holds one of the codes listed in the class comment. As an int it reads 0 when the
             * field is absent, and 0 matches none of those codes.
             */
            private int isLocked;
            /**
             * Both counts default to 0 when they are not set.
             */
            private int userNum;
            private int unlockNum;
            /**
             * A long count of seconds. For example, 3725 splits into 1 h, 2 min and 5 s: 3725 /
             * 3600 = 1, the remainder 125 / 60 = 2, and 5 is left over.
             */
            private long remainingTime;
            /**
             * The share link as text. It stays null if the row has none.
             */
            private String shareUrl;
            /**
             * The people listed under a request, each with only a name and an avatar string. The
             * list may be null or empty when nobody is listed.
             */
            private List<UnlockUserBean> unlockUser;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getIsLocked() {
                return isLocked;
            }

            public void setIsLocked(int isLocked) {
                this.isLocked = isLocked;
            }

            public int getUserNum() {
                return userNum;
            }

            public void setUserNum(int userNum) {
                this.userNum = userNum;
            }

            public int getUnlockNum() {
                return unlockNum;
            }

            public void setUnlockNum(int unlockNum) {
                this.unlockNum = unlockNum;
            }

            public long getRemainingTime() {
                return remainingTime;
            }

            public void setRemainingTime(long remainingTime) {
                this.remainingTime = remainingTime;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public List<UnlockUserBean> getUnlockUser() {
                return unlockUser;
            }

            public void setUnlockUser(List<UnlockUserBean> unlockUser) {
                this.unlockUser = unlockUser;
            }

            /**
             * One person's display name and avatar, both plain strings.
             */
            public static class UnlockUserBean {

                private String name;
                private String avatar;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
}
