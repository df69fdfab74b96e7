/*
 * Carries an author's column offers in two lists, one for courses and one for libraries. Library
 * entries reuse every field of the course entry type by extending it, so code written against
 * CloudClassBean handles entries from both lists. Each offer holds its own list of price options.
 * Everything is stored as given through setters; nothing is computed here.
 */
package com.qualalix.ui.vip.modle;

import java.util.List;

/**
 * The column VIPs an author sells, for courses and for libraries (getColumnSelection).
 */
public class LanmuModle {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CloudClassBean> cloudClass;
        /**
         * Typed as CloudLibraryBean, which adds nothing, so its entries can be passed wherever a
         * CloudClassBean is expected.
         */
        private List<CloudLibraryBean> cloudLibrary;

        public List<CloudClassBean> getCloudClass() {
            return cloudClass;
        }

        public void setCloudClass(List<CloudClassBean> cloudClass) {
            this.cloudClass = cloudClass;
        }

        public List<CloudLibraryBean> getCloudLibrary() {
            return cloudLibrary;
        }

        public void setCloudLibrary(List<CloudLibraryBean> cloudLibrary) {
            this.cloudLibrary = cloudLibrary;
        }

        /**
         * isc is a screen flag: 1 for the selected column.
         */
        public static class CloudClassBean {

            /**
             * An int id, so it reads 0 when unset.
             */
            private int id;
            private String title;
            private String tag;
            private String vip_profile;
            /**
             * Being an int it starts at 0, so no column counts as selected until code calls
             * setIsc(1).
             */
            private int isc;
            /**
             * The price options of this offer; getPrice() returns the stored list, so changes
             * through it alter the model.
             */
            private List<PriceBean> price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getVip_profile() {
                return vip_profile;
            }

            public void setVip_profile(String vip_profile) {
                this.vip_profile = vip_profile;
            }

            public int getIsc() {
                return isc;
            }

            public void setIsc(int isc) {
                this.isc = isc;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public void setPrice(List<PriceBean> price) {
                this.price = price;
            }

            /**
             * time_long "lifetime" has no per-day price; stock "-1" is unlimited, "0" sold out;
             * line_price "-1" means none; is_recommend "yes"/"no".
             */
            public static class PriceBean {

                /**
                 * Every price field is a String, even the numeric ones, so amounts, stock and
                 * least must be parsed before comparing; e.g. a stock of "-1" parses to -1, which
                 * stands for no limit and must not be treated as a negative count.
                 */
                private String price;
                /**
                 * "lifetime" is not a number, so Integer.parseInt on time_long throws
                 * NumberFormatException for that option; time_cn carries the label.
                 */
                private String time_long;
                private String time_cn;
                private String line_price;
                private String stock;
                private String least;
                /**
                 * "yes".equals(is_recommend) is false both for "no" and for an unset null.
                 */
                private String is_recommend;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getTime_long() {
                    return time_long;
                }

                public void setTime_long(String time_long) {
                    this.time_long = time_long;
                }

                public String getTime_cn() {
                    return time_cn;
                }

                public void setTime_cn(String time_cn) {
                    this.time_cn = time_cn;
                }

                public String getLine_price() {
                    return line_price;
                }

                public void setLine_price(String line_price) {
                    this.line_price = line_price;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getLeast() {
                    return least;
                }

                public void setLeast(String least) {
                    this.least = least;
                }

                public String getIs_recommend() {
                    return is_recommend;
                }

                public void setIs_recommend(String is_recommend) {
                    this.is_recommend = is_recommend;
                }
            }
        }

        /** A library column VIP has the same fields as a course one. */
        public static class CloudLibraryBean extends CloudClassBean {
        }
    }
}
