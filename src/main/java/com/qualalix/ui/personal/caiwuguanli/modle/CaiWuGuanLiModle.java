/*
 * Holds the finance summary as one wrapper around a single object. The status code, two money
 * amounts and a card count sit directly on that object rather than in a list.
 */
package com.qualalix.ui.personal.caiwuguanli.modle;

/**
 * 财务管理首页 (mIndex)
 */
public class CaiWuGuanLiModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The status code is text, compared with equals after a null check.
         */
        private String error;
        /**
         * Money amounts stay as text, so their formatting is kept as received and any arithmetic
         * needs explicit parsing.
         */
        private String balance;
        private String appreciateTotal;
        /**
         * An int, so an absent value reads 0, the same as having no cards.
         */
        private int cardNum;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAppreciateTotal() {
            return appreciateTotal;
        }

        public void setAppreciateTotal(String appreciateTotal) {
            this.appreciateTotal = appreciateTotal;
        }

        public int getCardNum() {
            return cardNum;
        }

        public void setCardNum(int cardNum) {
            this.cardNum = cardNum;
        }
    }
}
