/*
 * Connects SortingSubscribeActivity's fields to views in its layout and forwards clicks on the
 * big_updata view to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the lookup root. Each lookup requires the view to exist and to have the named type;
 * unbind nulls every field, detaches the click listener, and may be called only once.
 */
package com.lib.jiabao.view.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyMultipleText;

public class SortingSubscribeActivity_ViewBinding implements Unbinder {
  private SortingSubscribeActivity target;

  /**
   * Kept separately from target.bigUpData so unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View bigUpDataView;

  public SortingSubscribeActivity_ViewBinding(SortingSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortingSubscribeActivity_ViewBinding(final SortingSubscribeActivity target, View source) {
    this.target = target;

    target.bigTitlebar = Utils.findRequiredViewAsType(source, R.id.big_titlebar, "field 'bigTitlebar'", TitleBar.class);
    target.bigLinkman = Utils.findRequiredViewAsType(source, R.id.big_linkman, "field 'bigLinkman'", MyMultipleText.class);
    target.bigPhone = Utils.findRequiredViewAsType(source, R.id.big_phone, "field 'bigPhone'", MyMultipleText.class);
    target.bigHousing = Utils.findRequiredViewAsType(source, R.id.big_housing, "field 'bigHousing'", MyMultipleText.class);
    target.bigAddress = Utils.findRequiredViewAsType(source, R.id.big_address, "field 'bigAddress'", MyMultipleText.class);
    target.bigTime = Utils.findRequiredViewAsType(source, R.id.big_time, "field 'bigTime'", MyMultipleText.class);
    target.bigType = Utils.findRequiredViewAsType(source, R.id.big_type, "field 'bigType'", MyMultipleText.class);
    target.bigRemark = Utils.findRequiredViewAsType(source, R.id.big_remark, "field 'bigRemark'", MyMultipleText.class);
    target.bigShopLl = Utils.findRequiredViewAsType(source, R.id.big_shop_ll, "field 'bigShopLl'", LinearLayout.class);
    // The view is fetched untyped first because the same reference serves both the TextView field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.big_updata, "field 'bigUpData' and method 'onClick'");
    target.bigUpData = Utils.castView(view, R.id.big_updata, "field 'bigUpData'", TextView.class);
    bigUpDataView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bigShopTitleLl = Utils.findRequiredViewAsType(source, R.id.big_shop_title_ll, "field 'bigShopTitleLl'", LinearLayout.class);
    // bigShopLine is looked up as a plain View, without a type check.
    target.bigShopLine = Utils.findRequiredView(source, R.id.big_shop_line, "field 'bigShopLine'");
    target.bigShopAllPriceLl = Utils.findRequiredViewAsType(source, R.id.big_shop_all_price_ll, "field 'bigShopAllPriceLl'", LinearLayout.class);
    target.bigShopAllPrice = Utils.findRequiredViewAsType(source, R.id.big_shop_all_price, "field 'bigShopAllPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SortingSubscribeActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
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
    target.bigShopTitleLl = null;
    target.bigShopLine = null;
    target.bigShopAllPriceLl = null;
    target.bigShopAllPrice = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through target.
    bigUpDataView.setOnClickListener(null);
    bigUpDataView = null;
  }
}
