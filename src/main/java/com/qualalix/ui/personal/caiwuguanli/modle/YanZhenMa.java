/*
 * Mirrors the reply to binding a bank card: a DataBean that holds only a msg string, reached
 * through getData(), which stays null until it is set.
 */
package com.qualalix.ui.personal.caiwuguanli.modle;

/**
 * 绑定银行卡结果 (bankAdd)
 */
public class YanZhenMa {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
