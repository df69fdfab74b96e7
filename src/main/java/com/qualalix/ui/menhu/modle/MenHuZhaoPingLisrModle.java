/*
 * Holds one page of job offers. DataBeanX pairs the paging numbers with the offer list, and each
 * DataBean carries an int id plus text fields for position, pay, place and requirements. Offers
 * are reached through getData().getData(); the list is returned as stored and is null until set.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * A page of a company's job offers (getzhaopinglists).
 */
public class MenHuZhaoPingLisrModle {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * last_page and per_page read 0 when never set, so per_page must be checked before
         * dividing by it.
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

            /**
             * An int, so an unset id reads 0 and looks the same as a stored id of 0.
             */
            private int id;
            private String position;
            /**
             * Free text, not a number, so a value such as "5k-8k" passes through unchanged but
             * cannot be sorted numerically without parsing.
             */
            private String salary;
            /**
             * city and area are separate strings. A display that joins them must handle either one
             * being null.
             */
            private String city;
            private String area;
            /**
             * experienceName and educationName are already readable labels, held as text with no
             * codes beside them.
             */
            private String experienceName;
            private String educationName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getExperienceName() {
                return experienceName;
            }

            public void setExperienceName(String experienceName) {
                this.experienceName = experienceName;
            }

            public String getEducationName() {
                return educationName;
            }

            public void setEducationName(String educationName) {
                this.educationName = educationName;
            }
        }
    }
}
