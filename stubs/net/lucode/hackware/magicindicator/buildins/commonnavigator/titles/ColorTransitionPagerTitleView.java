/* Stand-in for the MagicIndicator library (net.lucode.hackware), which no registry serves:
   a text tab that switches between its normal and selected colours (no gradual blend here). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
