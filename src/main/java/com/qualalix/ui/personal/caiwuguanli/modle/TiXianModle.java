/*
 * Mirrors one page of withdrawal records: the outer object wraps a DataBeanX that holds an error
 * code, paging bounds and the list of DataBean rows. Each type is a plain bean with one getter and
 * one setter per field and no logic, so a parser can fill it by property name.
 */
package com.qualalix.ui.personal.caiwuguanli.modle;

import java.util.List;

/**
 * 提现记录 (withdraw)
 */
public class TiXianModle {
    /**
     * Null until set, so reading getData().getLast_page() on an unfilled object throws a
     * NullPointerException.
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
         * The error code is kept as text, so callers compare it as a string, not as a number.
         */
        private String error;
        /**
         * An int, so it reads 0 when the input omits it, and a pageNo < last_page check then
         * treats it as having no further page.
         */
        private int last_page;
        private int per_page;
        /**
         * The rows of this page. This stays null if the response leaves them out.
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

        /**
         * One withdrawal row. Every field is a String, money and totalMoney included, so any
         * arithmetic or formatting needs the caller to parse the value first.
         */
        public static class DataBean {
            private String bankInfo;
            private String tj_time;
            private String state;
            private String copeTime;
            private String money;
            private String totalMoney;

            public String getBankInfo() {
                return bankInfo;
            }

            public void setBankInfo(String bankInfo) {
                this.bankInfo = bankInfo;
            }

            public String getTj_time() {
                return tj_time;
            }

            public void setTj_time(String tj_time) {
                this.tj_time = tj_time;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCopeTime() {
                return copeTime;
            }

            public void setCopeTime(String copeTime) {
                this.copeTime = copeTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }
        }
    }
}
