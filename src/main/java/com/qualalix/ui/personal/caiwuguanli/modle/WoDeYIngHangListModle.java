/*
 * Mirrors one page of the user's bank cards: a DataBeanX holds an error code, paging bounds and a
 * list of DataBean cards. The types are plain beans with one getter and one setter per field and
 * no logic.
 */
package com.qualalix.ui.personal.caiwuguanli.modle;

import java.util.List;

/**
 * 我的银行卡列表 (bank)
 */
public class WoDeYIngHangListModle {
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
         * last_page and per_page are ints, so they read 0 when they are never set.
         */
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
             * The card's numeric id. It is the only int in a row, and the other fields are text.
             */
            private int id;
            private String type;
            private String bankName;
            /**
             * The card code is kept as a String, so leading zeros survive and a long number cannot
             * overflow.
             */
            private String cardCode;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardCode() {
                return cardCode;
            }

            public void setCardCode(String cardCode) {
                this.cardCode = cardCode;
            }
        }
    }
}
