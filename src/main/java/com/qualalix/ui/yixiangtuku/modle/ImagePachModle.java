/*
 * Wraps an upload response in nested beans. The outer data holds a DataBean with an error code, a
 * message and a list of FilePathBean, each wrapping one path string. The accessors only store and
 * return values.
 */
package com.qualalix.ui.yixiangtuku.modle;

import java.util.List;

/**
 * The answer of uploadPics: data.error (0 ok), data.message, and the stored path of each uploaded
 * file in data.filePath, in upload order.
 */
public class ImagePachModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An unset error reads 0, the same value the class comment gives for ok, so a response
         * without this key cannot be told apart from a good one.
         */
        private int error;
        private String message;
        private List<FilePathBean> filePath;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<FilePathBean> getFilePath() {
            return filePath;
        }

        public void setFilePath(List<FilePathBean> filePath) {
            this.filePath = filePath;
        }

        /**
         * Each path sits in its own object, so a caller reaches the string through
         * list.get(i).getFilePath().
         */
        public static class FilePathBean {
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
