/*
 * Binds AddBigShopActivity's views by id with ButterKnife and routes clicks on the submit view to
 * OnClickView. unbind clears those fields and the listener.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;

public class AddBigShopActivity_ViewBinding implements Unbinder {
  private AddBigShopActivity target;
  private View view2131298361;

  public AddBigShopActivity_ViewBinding(AddBigShopActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddBigShopActivity_ViewBinding(final AddBigShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.addBigTb = Utils.findRequiredViewAsType(source, R.id.add_big_tb, "field 'addBigTb'", TitleBar.class);
    target.addBigRecyLeft = Utils.findRequiredViewAsType(source, R.id.add_big_recy_left, "field 'addBigRecyLeft'", RecyclerView.class);
    target.addBigRecyRight = Utils.findRequiredViewAsType(source, R.id.add_big_recy_right, "field 'addBigRecyRight'", RecyclerView.class);
    target.tvScrapTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_scrap_total_price, "field 'tvScrapTotalPrice'", TextView.class);
    target.tvScrapTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_scrap_total_num, "field 'tvScrapTotalNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClickView'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Keeps the submit view so that unbind can detach its listener after tvSubmit is nulled.
    view2131298361 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives in the same frame,
    // which guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBigShopActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBigTb = null;
    target.addBigRecyLeft = null;
    target.addBigRecyRight = null;
    target.tvScrapTotalPrice = null;
    target.tvScrapTotalNum = null;
    target.tvSubmit = null;

    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
