/*
 * Holds the library category menu as a list of DataBean entries. Each entry has a name, a
 * parameter and a childMenu of ChildMenuBeanX items carrying the same two strings.
 */
package com.qualalix.ui.yunku.modle;

import java.util.List;

/**
 * Library categories (getCloudLibraryNavCate): one entry per top tab with its sub-categories in
 * childMenu; parameter is the id sent with the list request.
 */
public class YunKuTabModle {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String parameter;
        /**
         * Null when not set, so check it before iterating. ChildMenuBeanX is a separate type from
         * ChildMenuBean in YunkeTabsModle, so items from the two menus cannot be mixed in one
         * typed list.
         */
        private List<ChildMenuBeanX> childMenu;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public List<ChildMenuBeanX> getChildMenu() {
            return childMenu;
        }

        public void setChildMenu(List<ChildMenuBeanX> childMenu) {
            this.childMenu = childMenu;
        }

        public static class ChildMenuBeanX {

            private String name;
            /**
             * Plain text passed through as stored; nothing here splits or validates it.
             */
            private String parameter;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }
        }
    }
}
