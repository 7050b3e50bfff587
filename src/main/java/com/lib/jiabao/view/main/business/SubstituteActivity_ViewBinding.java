/*
 * Connects SubstituteActivity's annotated fields to views looked up by id under a root view, which
 * is the window's decor view by default. It routes submit-button clicks to target.onClick through
 * a debouncing listener. unbind nulls every bound field and removes that listener, and a second
 * call throws IllegalStateException.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyMultipleText;

public class SubstituteActivity_ViewBinding implements Unbinder {
  private SubstituteActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View bigUpDataView;

  public SubstituteActivity_ViewBinding(SubstituteActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubstituteActivity_ViewBinding(final SubstituteActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.bigTitlebar = Utils.findRequiredViewAsType(source, R.id.big_titlebar, "field 'bigTitlebar'", TitleBar.class);
    target.bigLinkman = Utils.findRequiredViewAsType(source, R.id.big_linkman, "field 'bigLinkman'", MyMultipleText.class);
    target.bigPhone = Utils.findRequiredViewAsType(source, R.id.big_phone, "field 'bigPhone'", MyMultipleText.class);
    target.bigHousing = Utils.findRequiredViewAsType(source, R.id.big_housing, "field 'bigHousing'", MyMultipleText.class);
    target.bigAddress = Utils.findRequiredViewAsType(source, R.id.big_address, "field 'bigAddress'", MyMultipleText.class);
    target.bigTime = Utils.findRequiredViewAsType(source, R.id.big_time, "field 'bigTime'", MyMultipleText.class);
    target.bigType = Utils.findRequiredViewAsType(source, R.id.big_type, "field 'bigType'", MyMultipleText.class);
    target.bigRemark = Utils.findRequiredViewAsType(source, R.id.big_remark, "field 'bigRemark'", MyMultipleText.class);
    target.bigShopLl = Utils.findRequiredViewAsType(source, R.id.big_shop_ll, "field 'bigShopLl'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.big_updata, "field 'bigUpData' and method 'onClick'");
    target.bigUpData = Utils.castView(view, R.id.big_updata, "field 'bigUpData'", TextView.class);
    bigUpDataView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bigShopAllPrice = Utils.findRequiredViewAsType(source, R.id.big_shop_all_price, "field 'bigShopAllPrice'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.bigShopLine = Utils.findRequiredView(source, R.id.big_shop_line, "field 'bigShopLine'");
  }

  @Override
  public void unbind() {
    SubstituteActivity target = this.target;
    // Clearing target first makes any later unbind fail immediately instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTitlebar = null;
    target.bigLinkman = null;
    target.bigPhone = null;
    target.bigHousing = null;
    target.bigAddress = null;
    target.bigTime = null;
    target.bigType = null;
    target.bigRemark = null;
    target.bigShopLl = null;
    target.bigUpData = null;
    target.bigShopAllPrice = null;
    target.txt_price = null;
    target.bigShopLine = null;

    bigUpDataView.setOnClickListener(null);
    bigUpDataView = null;
  }
}
