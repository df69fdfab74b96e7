// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title the navigator shows.
// onLeave/onEnter report how far the pager has scrolled away from / towards this title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
