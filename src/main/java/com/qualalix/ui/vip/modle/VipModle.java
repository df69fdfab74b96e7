/*
 * Represents one page of the user's memberships: data wraps paging numbers and a list of entries,
 * and each entry names an author and holds a nested renewal record. Unlike the search page models,
 * the page object also carries per_page. Values pass through setters and getters unchanged.
 */
package com.qualalix.ui.vip.modle;

import java.util.List;

/**
 * The user's VIP memberships (getMyVipList).
 */
public class VipModle {

    /**
     * Null until setData is called.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int last_page;
        /**
         * With last_page it bounds the total; e.g. per_page 10 and last_page 3 give 30 entries
         * when all three pages are full.
         */
        private int per_page;
        /**
         * Stored and returned without copying.
         */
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

        /**
         * type is "column_vip" or "gate_vip"; author_type "personal" for a person.
         */
        public static class DataBean {

            /**
             * A String, so checks use equals; a null type matches neither value.
             */
            private String type;
            /**
             * author_uid and author_uid_uncry are separate fields, and nothing here keeps them in
             * step.
             */
            private String author_uid;
            private String author_uid_uncry;
            private String author_type;
            private String avatar;
            private String name;
            /**
             * name and username are separate fields; this class does not fall back from one to the
             * other.
             */
            private String username;
            /**
             * from_to and time are kept as text and are not parsed here.
             */
            private String from_to;
            private String time;
            /**
             * A nested object that stays null when not set, so getIs_recharge().getRecharge()
             * needs a null check first.
             */
            private IsRechargeBean is_recharge;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAuthor_uid() {
                return author_uid;
            }

            public void setAuthor_uid(String author_uid) {
                this.author_uid = author_uid;
            }

            public String getAuthor_uid_uncry() {
                return author_uid_uncry;
            }

            public void setAuthor_uid_uncry(String author_uid_uncry) {
                this.author_uid_uncry = author_uid_uncry;
            }

            public String getAuthor_type() {
                return author_type;
            }

            public void setAuthor_type(String author_type) {
                this.author_type = author_type;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getFrom_to() {
                return from_to;
            }

            public void setFrom_to(String from_to) {
                this.from_to = from_to;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public IsRechargeBean getIs_recharge() {
                return is_recharge;
            }

            public void setIs_recharge(IsRechargeBean is_recharge) {
                this.is_recharge = is_recharge;
            }

            /**
             * recharge "no" means it cannot be renewed.
             */
            public static class IsRechargeBean {

                /**
                 * An int, so it reads 0 when not set.
                 */
                private int column_id;
                /**
                 * "no".equals(recharge) is false when recharge is null, so under that test an
                 * unset value does not block renewal.
                 */
                private String recharge;

                public int getColumn_id() {
                    return column_id;
                }

                public void setColumn_id(int column_id) {
                    this.column_id = column_id;
                }

                public String getRecharge() {
                    return recharge;
                }

                public void setRecharge(String recharge) {
                    this.recharge = recharge;
                }
            }
        }
    }
}
