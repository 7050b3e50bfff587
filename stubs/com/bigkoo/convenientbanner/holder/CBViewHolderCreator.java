/* Stand-in for the ConvenientBanner library (com.bigkoo), which no registry serves: makes the page holders. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder<?> createHolder(View itemView);

    int getLayoutId();
}
