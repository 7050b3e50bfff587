/* Stand-in for the MagicIndicator library (net.lucode.hackware), which no registry serves:
   the mark under the current tab; it is given the title views and follows the pager's scrolling. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
