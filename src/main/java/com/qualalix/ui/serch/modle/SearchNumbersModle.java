/*
 * Plain bean for the per-category count response: data holds four NumBean entries, and each
 * NumBean carries a single int count.
 */
package com.qualalix.ui.serch.modle;

/**
 * Hit counts per category for a search key (getMenuSearchNumbers): cloudClass, cloudLibrary,
 * article and gateway, each with num.
 */
public class SearchNumbersModle {

    /**
     * Null when the response has no data object, so getData's result also needs checking before
     * use.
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
         * A category missing from the response leaves its NumBean null, so reading getNum through
         * it needs a null check first.
         */
        private NumBean cloudClass;
        private NumBean cloudLibrary;
        private NumBean article;
        private NumBean gateway;

        public NumBean getCloudClass() {
            return cloudClass;
        }

        public void setCloudClass(NumBean cloudClass) {
            this.cloudClass = cloudClass;
        }

        public NumBean getCloudLibrary() {
            return cloudLibrary;
        }

        public void setCloudLibrary(NumBean cloudLibrary) {
            this.cloudLibrary = cloudLibrary;
        }

        public NumBean getArticle() {
            return article;
        }

        public void setArticle(NumBean article) {
            this.article = article;
        }

        public NumBean getGateway() {
            return gateway;
        }

        public void setGateway(NumBean gateway) {
            this.gateway = gateway;
        }
    }

    public static class NumBean {

        /**
         * An int, so a count absent from the response reads as 0 instead of null.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
