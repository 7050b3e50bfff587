/*
 * ButterKnife binding for Share: the constructor fills the recycler field and sends debounced
 * clicks on the share_cannel view to onViewClicked, and unbind clears both.
 */
package com.lib.jiabao.view.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

public class Share_ViewBinding implements Unbinder {
  private Share target;

  private View shareCannelView;

  public Share_ViewBinding(final Share target, View source) {
    this.target = target;

    View view;
    target.mRecyclerviewShareCannel = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_cannel, "field 'mRecyclerviewShareCannel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_cannel, "method 'onViewClicked'");
    shareCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Share target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewShareCannel = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the Share
    // object alive.
    shareCannelView.setOnClickListener(null);
    shareCannelView = null;
  }
}
