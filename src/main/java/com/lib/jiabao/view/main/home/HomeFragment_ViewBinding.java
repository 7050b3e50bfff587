/*
 * Connects a HomeFragment's view fields and click handling to its inflated layout, then undoes
 * that wiring on unbind. The constructor looks up each required view in the source hierarchy and
 * assigns fourteen typed fields on the target. It also attaches a debouncing click listener to
 * seventeen views, and every one of those listeners forwards to the target's OnCLickView. Each
 * clicked view is kept in a private field so that unbind can later detach its listener. unbind
 * nulls the target's fields, clears every listener and drops the held views, and a second call
 * throws IllegalStateException.
 */
package com.lib.jiabao.view.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;
import com.lib.jiabao.view.autoscrollrecyclerview.AutoScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Constructing an instance performs the binding, and the object then lives only to reverse it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which makes this field the marker that the bindings
   * were already cleared.
   */
  private HomeFragment target;

  /**
   * This field and the sixteen below each hold one view that received a click listener in the
   * constructor, so unbind can remove that listener again.
   */
  private View view7f0907a2;

  private View view7f0903c2;

  private View view7f09054a;

  private View view7f090706;

  private View view7f090806;

  private View view7f09077a;

  private View view7f09072b;

  private View view7f0903da;

  private View view7f0903cb;

  private View view7f0902d6;

  private View view7f0903d9;

  private View view7f090787;

  private View view7f090785;

  private View view7f090783;

  private View view7f090786;

  private View view7f090781;

  private View view7f090782;

  /**
   * Each lookup fails if the id is absent from source or has the wrong type, and the quoted
   * description string names the field or method in that error, so a layout missing any of these
   * ids cannot be bound.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Local reused for every view that needs both a lookup and a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtMsgNum = Utils.findRequiredViewAsType(source, R.id.txt_msg_num, "field 'txtMsgNum'", TextView.class);
    target.rlMsgUnread = Utils.findRequiredViewAsType(source, R.id.rl_msg_unread, "field 'rlMsgUnread'", RelativeLayout.class);
    target.llAssets = Utils.findRequiredViewAsType(source, R.id.ll_assets, "field 'llAssets'", LinearLayout.class);
    target.priceRecycleView = Utils.findRequiredViewAsType(source, R.id.price_recycleView, "field 'priceRecycleView'", AutoScrollRecyclerView.class);
    target.tvRecoveryTime = Utils.findRequiredViewAsType(source, R.id.tv_recovery_time, "field 'tvRecoveryTime'", TextView.class);
    target.tvCollectionPointsName = Utils.findRequiredViewAsType(source, R.id.tv_collection_points_name, "field 'tvCollectionPointsName'", TextView.class);
    target.tvCollectionPointsDistance = Utils.findRequiredViewAsType(source, R.id.tv_collection_points_distance, "field 'tvCollectionPointsDistance'", TextView.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", RelativeLayout.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.tvRecoveryNum = Utils.findRequiredViewAsType(source, R.id.tv_recovery_num, "field 'tvRecoveryNum'", TextView.class);
    target.tvRecoveryWeight = Utils.findRequiredViewAsType(source, R.id.tv_recovery_weight, "field 'tvRecoveryWeight'", TextView.class);
    // tv_login is both a field and a click target, so it is found untyped first, then cast for the
    // field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnCLickView'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0907a2 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call the same method, so OnCLickView must tell the views apart
        // by the View passed in.
        target.OnCLickView(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Views that only handle clicks and have no field on the fragment are found without a cast.
    view = Utils.findRequiredView(source, R.id.ll_green_leaf_coin, "method 'OnCLickView'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'OnCLickView'");
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'OnCLickView'");
    view7f090706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery_guide, "method 'OnCLickView'");
    view7f090806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_green_pay, "method 'OnCLickView'");
    view7f09077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification_treasure, "method 'OnCLickView'");
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recycle_price, "method 'OnCLickView'");
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'OnCLickView'");
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "method 'OnCLickView'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recovery, "method 'OnCLickView'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_waste, "method 'OnCLickView'");
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_plastic, "method 'OnCLickView'");
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_metal, "method 'OnCLickView'");
    view7f090783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_spin, "method 'OnCLickView'");
    view7f090786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_electrical, "method 'OnCLickView'");
    view7f090781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_glass, "method 'OnCLickView'");
    view7f090782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding, after the constructor has set every view field.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the teardown steps, so the object is marked unbound even while the
    // rest of the method runs.
    this.target = null;

    // Nulling the fragment's view fields means any later access to them sees null instead of views
    // from the released layout.
    target.banner = null;
    target.txtMsgNum = null;
    target.rlMsgUnread = null;
    target.llAssets = null;
    target.priceRecycleView = null;
    target.tvRecoveryTime = null;
    target.tvCollectionPointsName = null;
    target.tvCollectionPointsDistance = null;
    target.llDistance = null;
    target.txtBalance = null;
    target.tvRecoveryNum = null;
    target.tvRecoveryWeight = null;
    target.tvLogin = null;
    target.refreshLayout = null;

    // Each anonymous listener captured the fragment, so removing it stops the view from keeping
    // the fragment reachable; the field is then dropped as well.
    view7f0907a2.setOnClickListener(null);
    view7f0907a2 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f090806.setOnClickListener(null);
    view7f090806 = null;
    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
    view7f090785.setOnClickListener(null);
    view7f090785 = null;
    view7f090783.setOnClickListener(null);
    view7f090783 = null;
    view7f090786.setOnClickListener(null);
    view7f090786 = null;
    view7f090781.setOnClickListener(null);
    view7f090781 = null;
    view7f090782.setOnClickListener(null);
    view7f090782 = null;
  }
}
