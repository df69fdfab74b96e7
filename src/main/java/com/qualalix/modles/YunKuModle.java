/*
 * Models a two-level category tree. Each top DataBean has a name, a parameter and a list of
 * ChildMenuBeanX entries, which carry their own name and parameter but no further children. Both
 * levels are identified by parameter strings, so lookups compare text.
 */
package com.qualalix.modles;

import java.util.List;

/**
 * The answer of getCloudClassNavCate, getCloudLibraryNavCate and getArticleNavCate: the categories with their child menus.
 */
public class YunKuModle {
    /**
     * Null until set, so a reply without data gives a null list rather than an empty one.
     */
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
         * May be null for a category without children, so a consumer building tabs from it must
         * check before iterating.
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
