/*
 * Mirrors MenHuSaiXuanTab1Modle, with organization kinds in place of professions. data holds a
 * DataBean whose two lists carry options from the response plus an ischeck flag set on the client,
 * so selection lives inside these objects rather than beside them.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Company filters (getDesignDepartment): hot cities and organization kinds; ischeck is client-side selection state.
 */
public class MenHuSaiXuanTab2Modle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<HotCitiesBean> hotCities;
        /**
         * Both lists are null until set and are returned as the stored objects, so toggling
         * ischeck through them changes this instance.
         */
        private List<OrganizationBean> organization;

        public List<HotCitiesBean> getHotCities() {
            return hotCities;
        }

        public void setHotCities(List<HotCitiesBean> hotCities) {
            this.hotCities = hotCities;
        }

        public List<OrganizationBean> getOrganization() {
            return organization;
        }

        public void setOrganization(List<OrganizationBean> organization) {
            this.organization = organization;
        }

        /**
         * A separate type from MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean even though the fields
         * match. A list of one cannot be assigned to a variable typed for the other.
         */
        public static class HotCitiesBean {

            private String city;
            /**
             * Starts false on a new instance, so every city starts unselected.
             */
            private boolean ischeck;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }

        public static class OrganizationBean {

            private String name;
            /**
             * An int that reads 0 when unset. The ischeck flag below starts false, so every
             * organization kind starts unselected.
             */
            private int para;
            private boolean ischeck;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPara() {
                return para;
            }

            public void setPara(int para) {
                this.para = para;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
