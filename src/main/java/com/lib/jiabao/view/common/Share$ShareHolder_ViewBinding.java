/*
 * Connects a Share.ShareHolder's icon and label fields to views in its item view, and later clears
 * them. The constructor requires both views to exist in the source view with the named types;
 * unbind nulls both fields and may run only once.
 */
package com.lib.jiabao.view.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

public class Share$ShareHolder_ViewBinding implements Unbinder {
  private Share.ShareHolder target;

  public Share$ShareHolder_ViewBinding(Share.ShareHolder target, View source) {
    this.target = target;

    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    Share.ShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShare = null;
    target.mTvShare = null;
  }
}
