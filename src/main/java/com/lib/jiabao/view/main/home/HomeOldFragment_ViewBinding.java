/*
 * Connects HomeOldFragment to its layout. The constructor fills the fragment's five view fields
 * from the source view and attaches a debouncing click listener to ten views, each forwarding to
 * OnCLickView. unbind reverses this: it drops the fragment reference, nulls those fields and
 * removes the listeners. The View fields here are kept only so unbind can reach the ten clickable
 * views again. The constructor must run on the inflated layout before the fragment touches its
 * fields, and unbind may run at most once afterwards.
 */
package com.lib.jiabao.view.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;
import com.lib.jiabao.view.autoscrollrecyclerview.AutoScrollRecyclerView;

public class HomeOldFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind sees null and throws.
   */
  private HomeOldFragment target;

  private View llGreenLeafCoin;

  private View imgBottomBanner;

  private View rlMessage;

  private View tvAppointment;

  private View tvLargeObject;

  private View tvRecoveryPoint;

  private View tvRecyclingExchange;

  private View tvClassificationTreasure;

  private View llRecyclePrice;

  private View llInformation;

  public HomeOldFragment_ViewBinding(final HomeOldFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout. A missing id therefore fails at bind time instead of leaving a null
    // field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvGreenMoney = Utils.findRequiredViewAsType(source, R.id.tv_green_money, "field 'tvGreenMoney'", TextView.class);
    target.tvCarbonCredits = Utils.findRequiredViewAsType(source, R.id.tv_carbon_credits, "field 'tvCarbonCredits'", TextView.class);
    target.priceRecycleView = Utils.findRequiredViewAsType(source, R.id.price_recycleView, "field 'priceRecycleView'", AutoScrollRecyclerView.class);
    target.imgUnReadTag = Utils.findRequiredViewAsType(source, R.id.img_unread_tag, "field 'imgUnReadTag'", ImageView.class);
    // Click views are kept only in this class, not on the fragment. The quoted method name appears
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_Green_leaf_coin, "method 'OnCLickView'");
    llGreenLeafCoin = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bottom_banner, "method 'OnCLickView'");
    imgBottomBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'OnCLickView'");
    rlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'OnCLickView'");
    tvAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_large_object, "method 'OnCLickView'");
    tvLargeObject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery_point, "method 'OnCLickView'");
    tvRecoveryPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycling_exchange, "method 'OnCLickView'");
    tvRecyclingExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification_treasure, "method 'OnCLickView'");
    tvClassificationTreasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recycle_price, "method 'OnCLickView'");
    llRecyclePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information, "method 'OnCLickView'");
    llInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOldFragment target = this.target;
    // Clearing target before anything else makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer references views from the destroyed
    // layout.
    target.scrollView = null;
    target.tvGreenMoney = null;
    target.tvCarbonCredits = null;
    target.priceRecycleView = null;
    target.imgUnReadTag = null;

    // Each listener is removed so the view no longer reaches the fragment through the anonymous
    // class.
    llGreenLeafCoin.setOnClickListener(null);
    llGreenLeafCoin = null;
    imgBottomBanner.setOnClickListener(null);
    imgBottomBanner = null;
    rlMessage.setOnClickListener(null);
    rlMessage = null;
    tvAppointment.setOnClickListener(null);
    tvAppointment = null;
    tvLargeObject.setOnClickListener(null);
    tvLargeObject = null;
    tvRecoveryPoint.setOnClickListener(null);
    tvRecoveryPoint = null;
    tvRecyclingExchange.setOnClickListener(null);
    tvRecyclingExchange = null;
    tvClassificationTreasure.setOnClickListener(null);
    tvClassificationTreasure = null;
    llRecyclePrice.setOnClickListener(null);
    llRecyclePrice = null;
    llInformation.setOnClickListener(null);
    llInformation = null;
  }
}
