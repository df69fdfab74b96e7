/*
 * Holds a list of recommended job offers. Each entry has an int id plus position, salary, city,
 * experienceName, educationName and posType as Strings. Compared with
 * MHzhaopingDetailsModle.DataBean, entries add id and city and lack address, name, phone and
 * content.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Recommended job offers of a company (getrecommends).
 */
public class MHzhaopingtuijian {

    /**
     * Null until set; callers must tell an absent list from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only int field; it defaults to 0, so an entry whose id was never set reads as 0.
         */
        private int id;
        private String position;
        private String salary;
        /**
         * city appears here but not in MHzhaopingDetailsModle.DataBean, which carries address
         * instead.
         */
        private String city;
        private String experienceName;
        private String educationName;
        private String posType;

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

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }
    }
}
