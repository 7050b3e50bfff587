/*
 * Connects BigShopFragment to its layout. The constructor looks up each view by id in source,
 * stores it in the fragment's fields, and fails if a view is missing or of the wrong type. Four
 * views get click listeners that all call onViewClicked: the submit button and the address, type
 * and time rows. unbind reverses this by nulling the fragment's fields and detaching the
 * listeners, and it throws if called again.
 */
package com.lib.jiabao.view.main.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

public class BigShopFragment_ViewBinding implements Unbinder {
  private BigShopFragment target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297203;

  private View view2131298361;

  private View view2131297205;

  private View view2131297204;

  public BigShopFragment_ViewBinding(final BigShopFragment target, View source) {
    this.target = target;

    target.tvVillageAddress = Utils.findRequiredViewAsType(source, R.id.tv_village_address, "field 'tvVillageAddress'", TextView.class);
    target.tvAddressInformation = Utils.findRequiredViewAsType(source, R.id.tv_addressee_information, "field 'tvAddressInformation'", TextView.class);
    target.tvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'tvBigType'", TextView.class);
    target.tvScrapTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_scrap_total_price, "field 'tvScrapTotalPrice'", TextView.class);
    // A single lookup serves both the tvSubmit field and its click listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298361 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.bigShopLine = Utils.findRequiredView(source, R.id.big_shop_line, "field 'bigShopLine'");
    target.bigShopLl = Utils.findRequiredViewAsType(source, R.id.big_shop_ll, "field 'bigShopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_address, "method 'onViewClicked'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_type, "method 'onViewClicked'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_time, "method 'onViewClicked'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigShopFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVillageAddress = null;
    target.tvAddressInformation = null;
    target.tvBigType = null;
    target.tvScrapTotalPrice = null;
    target.tvSubmit = null;
    target.tvTime = null;
    target.etRemark = null;
    target.bigShopLine = null;
    target.bigShopLl = null;

    // Listeners are removed so the views no longer hold the fragment.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
