/*
 * Holds one page of the user's paid items as nested beans. The data field wraps DataBeanX with an
 * error string, last_page, per_page and a list of DataBean records, each carrying pid, type,
 * title, addTime, introduce, money and pic. Values pass through the getters and setters unchanged,
 * and lists are shared by reference.
 */
package com.qualalix.ui.personal.wodecangku.modle;

import java.util.List;

/**
 * 我的付费 (Appreciateindex)
 */
public class WoDeZanShanModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * No total field exists here, so a count of all items is not available from this bean. The
     * ints stay 0 and the list stays null until set.
     */
    public static class DataBeanX {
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
            private int pid;
            /**
             * type is a bare int; nothing in this class gives its values a meaning.
             */
            private int type;
            private String title;
            /**
             * addTime and money are plain strings. Nothing here parses them into a date or a
             * number, so formatting and arithmetic are left to the code that reads them.
             */
            private String addTime;
            private String introduce;
            private String money;
            private String pic;

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
