package com.qualalix.ui.yixiangtuku.modle;

import java.util.List;

/**
 * The answer of getRecommendTags(): the recommended gallery tags as plain names.
 */
public class TuiJianBiaoQianModle {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
