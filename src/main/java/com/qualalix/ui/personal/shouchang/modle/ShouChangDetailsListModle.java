/*
 * Mirrors one page of a favourites folder's contents: DataBeanX holds an error code, the folder's
 * name, paging bounds and the list of DataBean entries. The types are plain beans with one getter
 * and one setter per field and no logic.
 */
package com.qualalix.ui.personal.shouchang.modle;

import java.util.List;

/**
 * 收藏夹内容 (getCollectListold)
 */
public class ShouChangDetailsListModle {
    /**
     * Null until set, so callers must check it before reading the folder name or the rows.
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
         * The folder name is part of every page object, next to the paging fields.
         */
        private String folderName;
        private int last_page;
        private int per_page;
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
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
             * infoId is text, so any numeric id in the source has to be compared as a string.
             */
            private String infoId;
            private String nickname;
            private String originalAttr;
            private String img;
            /**
             * money is a double here, unlike the String amounts in the withdrawal model, so a sum
             * such as 0.1 + 0.2 gives 0.30000000000000004, not an exact 0.3.
             */
            private double money;

            public String getInfoId() {
                return infoId;
            }

            public void setInfoId(String infoId) {
                this.infoId = infoId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getOriginalAttr() {
                return originalAttr;
            }

            public void setOriginalAttr(String originalAttr) {
                this.originalAttr = originalAttr;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }
}
