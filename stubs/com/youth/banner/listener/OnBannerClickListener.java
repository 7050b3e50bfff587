/* Stand-in for the Banner 1.4 library (com.youth.banner), which no registry serves: tap on a page, 1-based. */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
