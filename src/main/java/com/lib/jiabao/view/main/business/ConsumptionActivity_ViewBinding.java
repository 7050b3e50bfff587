/*
 * Binds the pager and indicator fields of ConsumptionActivity and sends debounced taps on the back
 * view to onViewClicked. The back view has no field on the activity, so the binding keeps the only
 * reference to it. unbind uses that reference to clear the listener before dropping it.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConsumptionActivity_ViewBinding implements Unbinder {
  private ConsumptionActivity target;

  private View onViewClickedView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ConsumptionActivity_ViewBinding(ConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionActivity_ViewBinding(final ConsumptionActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.m_indicator, "field 'mIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    onViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumptionActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mIndicator = null;

    onViewClickedView.setOnClickListener(null);
    onViewClickedView = null;
  }
}
