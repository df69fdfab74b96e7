/*
 * Holds a single default bank card as a wrapper around one object with an id, type, bank name and
 * card code. The class has no error field, so a status code in the response has nowhere to go
 * here.
 */
package com.qualalix.ui.personal.caiwuguanli.modle;

/**
 * 默认银行卡 (getDefaultBank)
 */
public class MoRenYingHangKaModle {
    /**
     * Null until set; check it before reading the card.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when the key is absent.
         */
        private int id;
        private String type;
        private String bankName;
        /**
         * Kept as text, which preserves leading zeros and every character exactly as sent.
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
