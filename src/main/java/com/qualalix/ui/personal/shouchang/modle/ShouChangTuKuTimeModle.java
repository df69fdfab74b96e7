/*
 * Mirrors the favourite pictures grouped by time, as FragmentTuKu parses them: the error code and
 * the list of groups sit at the top level. Each DataBean pairs a TimeRangeBean with a picture
 * count and its GalleryBean pictures.
 */
package com.qualalix.ui.personal.shouchang.modle;

import java.util.List;

/**
 * 图库收藏按时间分组 (collectSortByTime)
 */
public class ShouChangTuKuTimeModle {
    /**
     * The top-level error code. FragmentTuKu checks it for "10000" before it uses data.
     */
    private String error;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private TimeRangeBean timeRange;
        /**
         * picNum arrives as its own field and is not derived from the size of gallery in this
         * class, so the two values can differ.
         */
        private int picNum;
        private List<GalleryBean> gallery;

        public TimeRangeBean getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(TimeRangeBean timeRange) {
            this.timeRange = timeRange;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public void setGallery(List<GalleryBean> gallery) {
            this.gallery = gallery;
        }

        public static class TimeRangeBean {
            /**
             * The range bounds are kept as text, and no date parsing happens here.
             */
            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        public static class GalleryBean {
            /**
             * id and folder_id together are what FragmentTuKu sends to del, as strings, when a
             * picture is removed.
             */
            private int id;
            private int folder_id;
            private String pic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFolder_id() {
                return folder_id;
            }

            public void setFolder_id(int folder_id) {
                this.folder_id = folder_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
