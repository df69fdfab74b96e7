/*
 * Holds one job offer under data as nine String fields. The getters and setters only store and
 * return values, with no conversion or checks.
 */
package com.qualalix.ui.menhu.modle;

/**
 * One job offer (getRecruitmentDetail); content is HTML.
 */
public class MHzhaopingDetailsModle {

    /**
     * A single object, null until set; every read goes through getData() first.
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
         * Every field is a String, salary included, so no numeric parsing happens here. Each field
         * is null when never set.
         */
        private String position;
        private String salary;
        private String posType;
        private String experienceName;
        private String educationName;
        private String address;
        private String name;
        /**
         * As a String, phone keeps any leading zeros or plus sign that an integer type would lose.
         */
        private String phone;
        private String content;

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

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
