/*
 * Holds one page of income records as a wrapper, a page object and a list of items. The page
 * object carries total alongside last_page and per_page, so the page count follows from them; for
 * example, total 45 with per_page 10 spans 5 pages. Every item is a flat set of setter-filled
 * fields.
 */
package com.qualalix.ui.personal.caiwuguanli.modle;

import java.util.List;

/**
 * 收益记录 (index)
 */
public class ShouYiJiLuModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Status code as text; compare it with equals after a null check.
         */
        private String error;
        /**
         * total, last_page and per_page are ints, each 0 when the key is absent.
         */
        private int total;
        private int last_page;
        private int per_page;
        /**
         * Not initialized, so it is null rather than empty when no list was set.
         */
        private List<DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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
             * int id that reads 0 when absent.
             */
            private int id;
            /**
             * Amount kept as text, so sums need parsing and formatting stays as received.
             */
            private String money;
            private String title;
            /**
             * worksType and payType are codes held as text with no meaning defined here, so
             * compare them with equals.
             */
            private String worksType;
            private String name;
            private String payType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWorksType() {
                return worksType;
            }

            public void setWorksType(String worksType) {
                this.worksType = worksType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }
    }
}
