/*
 * Binds BigShopActivity's view fields to views found by id under a root view, and sends taps on
 * the submit view to the activity's onClick. The constructor looks up every view before it
 * returns, and each required lookup fails at once if its id is absent, with the description string
 * naming the field. The submit view is kept in its own field so unbind can detach its listener
 * after clearing the activity's fields. unbind can run only once, since it nulls target and a
 * second call throws.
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

public class BigShopActivity_ViewBinding implements Unbinder {
  private BigShopActivity target;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so it finds the views only once the
   * activity's content view has been set.
   */
  public BigShopActivity_ViewBinding(BigShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigShopActivity_ViewBinding(final BigShopActivity target, View source) {
    this.target = target;

    View view;
    target.bigTitlebar = Utils.findRequiredViewAsType(source, R.id.big_titlebar, "field 'bigTitlebar'", TitleBar.class);
    target.bigLinkman = Utils.findRequiredViewAsType(source, R.id.big_linkman, "field 'bigLinkman'", MyMultipleText.class);
    target.bigPhone = Utils.findRequiredViewAsType(source, R.id.big_phone, "field 'bigPhone'", MyMultipleText.class);
    target.bigHousing = Utils.findRequiredViewAsType(source, R.id.big_housing, "field 'bigHousing'", MyMultipleText.class);
    target.bigAddress = Utils.findRequiredViewAsType(source, R.id.big_address, "field 'bigAddress'", MyMultipleText.class);
    target.bigTime = Utils.findRequiredViewAsType(source, R.id.big_time, "field 'bigTime'", MyMultipleText.class);
    target.bigType = Utils.findRequiredViewAsType(source, R.id.big_type, "field 'bigType'", MyMultipleText.class);
    target.bigRemark = Utils.findRequiredViewAsType(source, R.id.big_remark, "field 'bigRemark'", MyMultipleText.class);
    target.bigShopLl = Utils.findRequiredViewAsType(source, R.id.big_shop_ll, "field 'bigShopLl'", LinearLayout.class);
    target.bigUpData = Utils.findRequiredViewAsType(source, R.id.big_updata, "field 'bigUpData'", TextView.class);
    // Bound as a plain View, so no type is checked for this id.
    target.bigShopLine = Utils.findRequiredView(source, R.id.big_shop_line, "field 'bigShopLine'");
    target.bigShopAllPrice = Utils.findRequiredViewAsType(source, R.id.big_shop_all_price, "field 'bigShopAllPrice'", TextView.class);
    target.tvScrapTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_scrap_total_price, "field 'tvScrapTotalPrice'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that arrives while an earlier click's reset is still
    // pending, then forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    BigShopActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of clearing the
    // fields twice.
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
    target.bigShopLine = null;
    target.bigShopAllPrice = null;
    target.tvScrapTotalPrice = null;
    target.tvSubmit = null;
    target.tvNotice = null;

    // Removing the listener stops the anonymous listener on the view from keeping the activity
    // reachable after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
