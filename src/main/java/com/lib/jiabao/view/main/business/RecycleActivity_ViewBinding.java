/*
 * Connects RecycleActivity's annotated fields and click handler to its layout views. The
 * constructor finds each required view by id, casts it to TextView or TitleBar and stores it in
 * the activity. The code, price and phone views also get a debouncing listener that forwards to
 * onClick. Those three views are kept so that unbind can clear their listeners, and unbind also
 * nulls the activity's fields; it may run only once.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;

public class RecycleActivity_ViewBinding implements Unbinder {
  private RecycleActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View recycleCodeView;
  private View recyclePriceView;
  private View recyclePhoneView;

  public RecycleActivity_ViewBinding(RecycleActivity target) {
    // The decor view is used as the search root, so this must run after setContentView, which is
    // the order onCreate follows.
    this(target, target.getWindow().getDecorView());
  }

  public RecycleActivity_ViewBinding(final RecycleActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with an error that uses this description to name
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.recycle_code, "field 'recycleCode' and method 'onClick'");
    target.recycleCode = Utils.castView(view, R.id.recycle_code, "field 'recycleCode'", TextView.class);
    recycleCodeView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // the view to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle_price, "field 'recyclePrice' and method 'onClick'");
    target.recyclePrice = Utils.castView(view, R.id.recycle_price, "field 'recyclePrice'", TextView.class);
    recyclePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleLinkman = Utils.findRequiredViewAsType(source, R.id.recycle_linkman, "field 'recycleLinkman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recycle_phone, "field 'recyclePhone' and method 'onClick'");
    target.recyclePhone = Utils.castView(view, R.id.recycle_phone, "field 'recyclePhone'", TextView.class);
    recyclePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclePoint = Utils.findRequiredViewAsType(source, R.id.recycle_point, "field 'recyclePoint'", TextView.class);
    target.recycleAddressLeft = Utils.findRequiredViewAsType(source, R.id.recycle_address_left, "field 'recycleAddressLeft'", TextView.class);
    target.recycleAddressRight = Utils.findRequiredViewAsType(source, R.id.recycle_address_right, "field 'recycleAddressRight'", TextView.class);
    target.recycleTb = Utils.findRequiredViewAsType(source, R.id.recycle_tb, "field 'recycleTb'", TitleBar.class);
  }

  @Override
  public void unbind() {
    RecycleActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleCode = null;
    target.recyclePrice = null;
    target.recycleLinkman = null;
    target.recyclePhone = null;
    target.recyclePoint = null;
    target.recycleAddressLeft = null;
    target.recycleAddressRight = null;
    target.recycleTb = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    recycleCodeView.setOnClickListener(null);
    recycleCodeView = null;
    recyclePriceView.setOnClickListener(null);
    recyclePriceView = null;
    recyclePhoneView.setOnClickListener(null);
    recyclePhoneView = null;
  }
}
