/*
 * Holds a course's chapter list: data.type picks the layout, total carries course-wide figures,
 * and video lists the entries. In the multi layout each VideoBean is a chapter whose sections hold
 * the playable items; otherwise each VideoBean is itself playable. The iszk and isc booleans live
 * on these same instances, so one object tree holds both the response and the screen's current
 * selection.
 */
package com.qualalix.ui.yunke.modle;

import java.util.List;

/**
 * Chapters of a course (chapterSections). type "multi" means chapters holding sections;
 * otherwise video is a flat list of playable videos.
 */
public class YunkeZhangjieNewModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Compare with "multi".equals(type); null or any other value selects the flat list layout.
         */
        private String type;
        private TotalBean total;
        private List<VideoBean> video;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public static class TotalBean {

            /**
             * expiration and videoTotalTime are kept as text and are not parsed here.
             */
            private String expiration;
            private String videoTotalTime;
            /**
             * chapter, totalSection and learningNum are int and read 0 when not set. Nothing here
             * checks chapter against the size of video, or totalSection against the number of
             * sections.
             */
            private int chapter;
            private int totalSection;
            private int learningNum;

            public String getExpiration() {
                return expiration;
            }

            public void setExpiration(String expiration) {
                this.expiration = expiration;
            }

            public String getVideoTotalTime() {
                return videoTotalTime;
            }

            public void setVideoTotalTime(String videoTotalTime) {
                this.videoTotalTime = videoTotalTime;
            }

            public int getChapter() {
                return chapter;
            }

            public void setChapter(int chapter) {
                this.chapter = chapter;
            }

            public int getTotalSection() {
                return totalSection;
            }

            public void setTotalSection(int totalSection) {
                this.totalSection = totalSection;
            }

            public int getLearningNum() {
                return learningNum;
            }

            public void setLearningNum(int learningNum) {
                this.learningNum = learningNum;
            }
        }

        /**
         * iszk is a screen flag: expanded chapter, or the playing video in the flat list.
         */
        public static class VideoBean {

            private String title;
            /**
             * A VideoBean has both title and cntitle, and nothing here fills one from the other,
             * so either may be null on its own.
             */
            private String cntitle;
            private String video_time;
            private String filepath;
            /**
             * false on every new instance. Setting it on one entry does not clear it on others, so
             * a caller that moves the mark must reset the previous entry itself.
             */
            private boolean iszk;
            /**
             * Null when not set, so check it before iterating, above all in the flat layout.
             */
            private List<SectionsBean> sections;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public boolean isIszk() {
                return iszk;
            }

            public void setIszk(boolean iszk) {
                this.iszk = iszk;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            /**
             * isc is a screen flag: the section now in the player.
             */
            public static class SectionsBean {

                private String cntitle;
                private String video_time;
                private String filepath;
                /**
                 * Like iszk, it is false on each new instance and never cleared on sibling
                 * sections here. Moving the playing section means clearing the old flag and then
                 * setting the new one.
                 */
                private boolean isc;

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

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }

                public boolean isIsc() {
                    return isc;
                }

                public void setIsc(boolean isc) {
                    this.isc = isc;
                }
            }
        }
    }
}
