/*
 * Carries the chapter list of one course: data wraps a list of videos, each with a title, a
 * duration text, a three-valued free code and a playing flag.
 */
package com.qualalix.ui.serch.modle;

import java.util.List;

/**
 * Chapters of a course: data.video lists the videos (free -1 trial, 0 paid, 1 free; isplay marks
 * the one playing).
 */
public class YunKeZjModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public static class VideoBean {

            private String cntitle;
            /**
             * The duration is text, not a number of seconds.
             */
            private String video_time;
            /**
             * An int code rather than a boolean because it has three values; a never-set field
             * also reads 0, so it cannot be told from a set 0.
             */
            private int free;
            /**
             * Defaults to false; the getter is named isIsplay because the bean rule puts "is"
             * before the field name.
             */
            private boolean isplay;

            public String getCntitle() {
                return cntitle;
            }

            public void setCntitle(String cntitle) {
                this.cntitle = cntitle;
            }

            public String getVideo_time() {
                return video_time;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }

            public int getFree() {
                return free;
            }

            public void setFree(int free) {
                this.free = free;
            }

            public boolean isIsplay() {
                return isplay;
            }

            public void setIsplay(boolean isplay) {
                this.isplay = isplay;
            }
        }
    }
}
