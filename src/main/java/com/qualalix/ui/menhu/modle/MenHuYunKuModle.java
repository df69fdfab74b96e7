/*
 * Has the same paged shape as MenHuYunKeModle, plus one more entry field, imgAttr, which holds
 * image dimensions as a list of strings. Entries are reached as getData().getData().get(i).
 * Nothing is computed; each list is null until set and is returned as stored.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * A page of library items (getlibraryList, getCloudLibrarygetListByCategory, gatewaySearchResults with cateId 7); imgAttr is [width, height].
 */
public class MenHuYunKuModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Both paging ints read 0 when never set, so per_page must be checked before dividing by
         * it.
         */
        private int last_page;
        private int per_page;
        private List<DataBean> data;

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

            private String id;
            private String title;
            private String img;
            private String originalAttr;
            private int view;
            /**
             * needPay and minPrice are text, so any price comparison needs parsing first, and an
             * unset value reads null, not 0.
             */
            private String needPay;
            private String minPrice;
            /**
             * Holds [width, height] as strings, so both must be parsed before use: ["800", "600"]
             * gives 800 and 600, a height-to-width ratio of 0.75. A null list, or one with fewer
             * than two entries, makes get(1) fail, so check it first.
             */
            private List<String> imgAttr;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getOriginalAttr() {
                return originalAttr;
            }

            public void setOriginalAttr(String originalAttr) {
                this.originalAttr = originalAttr;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public String getNeedPay() {
                return needPay;
            }

            public void setNeedPay(String needPay) {
                this.needPay = needPay;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public List<String> getImgAttr() {
                return imgAttr;
            }

            public void setImgAttr(List<String> imgAttr) {
                this.imgAttr = imgAttr;
            }
        }
    }
}
