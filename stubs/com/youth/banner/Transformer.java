/* Stand-in for the Banner 1.4 library (com.youth.banner), which no registry serves: page-switch animations. */
package com.youth.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class Transformer {
    /** The plain slide of the pager, with no extra effect. */
    public static final Class<? extends ViewPager2.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
