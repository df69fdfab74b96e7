/*
 * Holds the course category menu as a list of top-level DataBean entries. Each entry has a name, a
 * parameter and a childMenu list whose items carry the same two strings; a null data or childMenu
 * means nothing was set.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * Course categories with their child menus (getCloudClassNavCate).
 */
public class YunkeTabsModle {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String parameter;
        private String name;
        private List<ChildMenuBean> childMenu;

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildMenuBean> getChildMenu() {
            return childMenu;
        }

        public void setChildMenu(List<ChildMenuBean> childMenu) {
            this.childMenu = childMenu;
        }

        /**
         * parameter is "parent,child".
         */
        public static class ChildMenuBean {

            /**
             * For example "3,17" split on the comma gives "3" for the parent and "17" for the
             * child. A value without a comma yields one part only.
             */
            private String parameter;
            private String name;

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
