package com.qualalix.ui.personal.shouchang.fragment;

/**
 * 收藏夹云课模块: the folder list of FragmentWenZhang for another kind of work.
 */
public class FragmentYunke extends FragmentWenZhang {
    public FragmentYunke() {
        folderType = "6";
        folderName = "云课";
    }
}
