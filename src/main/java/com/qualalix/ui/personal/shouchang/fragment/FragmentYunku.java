package com.qualalix.ui.personal.shouchang.fragment;

/**
 * 收藏夹云库模块: the folder list of FragmentWenZhang for another kind of work.
 */
public class FragmentYunku extends FragmentWenZhang {
    public FragmentYunku() {
        folderType = "7";
        folderName = "云库";
    }
}
