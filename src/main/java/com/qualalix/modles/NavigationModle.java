/*
 * Holds the parsed navigation reply, where data.data is a list of lists: the outer index picks the
 * pager page and the inner index the entry on it. For example getData().getData().get(1).get(0) is
 * the first entry of the second page. Each entry carries a name, an image address and the strings
 * type, cid and fid.
 */
package com.qualalix.modles;

import java.util.List;

/**
 * The answer of getmobileIndex: data.data holds one list of navigation entries per pager page.
 */
public class NavigationModle {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Inner lists need not share a length, as nothing here fixes a page size; an empty outer
         * list means no pages.
         */
        private List<List<DataBean>> data;

        public List<List<DataBean>> getData() {
            return data;
        }

        public void setData(List<List<DataBean>> data) {
            this.data = data;
        }

        public static class DataBean {
            private String name;
            private String img;
            private String type;
            private String cid;
            private String fid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }
        }
    }
}
