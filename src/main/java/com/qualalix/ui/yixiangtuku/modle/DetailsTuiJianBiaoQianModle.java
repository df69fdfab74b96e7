package com.qualalix.ui.yixiangtuku.modle;

import java.util.List;

/**
 * The answer of getRelatedTags: the tags of one gallery image as plain names.
 */
public class DetailsTuiJianBiaoQianModle {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
