/*
 * Wires AddSubstituteActivity to its layout with ButterKnife and forwards submit clicks. unbind
 * nulls every bound field.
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

public class AddSubstituteActivity_ViewBinding implements Unbinder {
  private AddSubstituteActivity target;
  private View view2131298361;

  public AddSubstituteActivity_ViewBinding(AddSubstituteActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddSubstituteActivity_ViewBinding(final AddSubstituteActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at this point, during bind.
    target.addBigTb = Utils.findRequiredViewAsType(source, R.id.add_big_tb, "field 'addBigTb'", TitleBar.class);
    target.recycleData = Utils.findRequiredViewAsType(source, R.id.recycle_data, "field 'recycleData'", RecyclerView.class);
    target.tvScrapTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_scrap_total_price, "field 'tvScrapTotalPrice'", TextView.class);
    target.tvScrapTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_scrap_total_num, "field 'tvScrapTotalNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClickView'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept separately so that its listener can be removed in unbind.
    view2131298361 = view;
    // The debouncing listener drops clicks arriving too closely together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubstituteActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBigTb = null;
    target.recycleData = null;
    target.tvScrapTotalPrice = null;
    target.tvScrapTotalNum = null;
    target.tvSubmit = null;

    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
