/*
 * Binds BigShopSucceedActivity's title bar, two text views and two tappable views, and sends taps
 * on either tappable view to the same onClick, which tells them apart by the view passed in. Both
 * tappable views are stored separately so unbind can remove each listener. unbind can run only
 * once, and a second call throws.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;

public class BigShopSucceedActivity_ViewBinding implements Unbinder {
  private BigShopSucceedActivity target;

  private View successReturnHomepageView;

  private View successCheckOrderView;

  /**
   * Searches from the window's decor view, so call it only after the content view is set.
   */
  public BigShopSucceedActivity_ViewBinding(BigShopSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigShopSucceedActivity_ViewBinding(final BigShopSucceedActivity target, View source) {
    this.target = target;

    View view;
    target.bigShopTb = Utils.findRequiredViewAsType(source, R.id.big_shop_tb, "field 'bigShopTb'", TitleBar.class);
    // Each required lookup throws when the id is missing from the layout, and this description
    // appears in the message.
    view = Utils.findRequiredView(source, R.id.success_return_homepage, "field 'successReturnHomepage' and method 'onClick'");
    target.successReturnHomepage = Utils.castView(view, R.id.success_return_homepage, "field 'successReturnHomepage'", TextView.class);
    successReturnHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtContentDetail = Utils.findRequiredViewAsType(source, R.id.txt_content_detail, "field 'txtContentDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.success_check_order, "field 'successCheckOrder' and method 'onClick'");
    target.successCheckOrder = Utils.castView(view, R.id.success_check_order, "field 'successCheckOrder'", TextView.class);
    successCheckOrderView = view;
    // This is the same debouncing wrapper as above, and p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigShopSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigShopTb = null;
    target.successReturnHomepage = null;
    target.txtContent = null;
    target.txtContentDetail = null;
    target.successCheckOrder = null;

    // Listeners are cleared through the saved views because the matching fields on target are
    // already null at this point.
    successReturnHomepageView.setOnClickListener(null);
    successReturnHomepageView = null;
    successCheckOrderView.setOnClickListener(null);
    successCheckOrderView = null;
  }
}
