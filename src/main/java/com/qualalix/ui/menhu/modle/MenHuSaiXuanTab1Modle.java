/*
 * Holds the option lists for one filter tab: hot cities and professions, both inside the DataBean
 * under data. The values from the response (city, name, para) sit next to an ischeck flag that
 * only the client sets, so the same objects carry both the option and whether it is chosen.
 */
package com.qualalix.ui.menhu.modle;

import java.util.List;

/**
 * Designer filters (getOriginalMaster): hot cities and professions; ischeck is client-side selection state.
 */
public class MenHuSaiXuanTab1Modle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists are null until set and are returned as the stored objects. Toggling ischeck
         * on an item reached through them changes the state seen by every holder of this instance.
         */
        private List<HotCitiesBean> hotCities;
        private List<ProfessionsBean> professions;

        public List<HotCitiesBean> getHotCities() {
            return hotCities;
        }

        public void setHotCities(List<HotCitiesBean> hotCities) {
            this.hotCities = hotCities;
        }

        public List<ProfessionsBean> getProfessions() {
            return professions;
        }

        public void setProfessions(List<ProfessionsBean> professions) {
            this.professions = professions;
        }

        public static class HotCitiesBean {

            private String city;
            /**
             * A new instance starts false, so every city starts unselected until setIscheck(true)
             * is called on that same object.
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

        public static class ProfessionsBean {

            private String name;
            /**
             * An int, so it reads 0 when unset. Its ischeck flag below starts false, like the one
             * on cities.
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
