/* Stand-in for the Banner 1.4 library (com.youth.banner), which no registry serves: tap on a page, 0-based. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
