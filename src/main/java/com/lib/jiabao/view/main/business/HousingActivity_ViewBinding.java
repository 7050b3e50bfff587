/*
 * Binds HousingActivity's list, input field, cancel view and search icon, and sends taps on the
 * cancel view and the icon to one onClick method that switches on the view's id. Each lookup fails
 * at once if its id is missing from the layout. Both tappable views are kept in fields so unbind
 * can remove their listeners after it nulls the activity's fields. unbind can be called only once.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

public class HousingActivity_ViewBinding implements Unbinder {
  private HousingActivity target;

  private View housingCancleView;

  private View housingIvView;

  /**
   * The root is the window's decor view, so the activity's layout must be set before this runs.
   */
  public HousingActivity_ViewBinding(HousingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousingActivity_ViewBinding(final HousingActivity target, View source) {
    this.target = target;

    View view;
    target.housingRecy = Utils.findRequiredViewAsType(source, R.id.housing_recy, "field 'housingRecy'", RecyclerView.class);
    target.housingEt = Utils.findRequiredViewAsType(source, R.id.housing_et, "field 'housingEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.housing_cancle, "field 'housingCancle' and method 'onClick'");
    target.housingCancle = Utils.castView(view, R.id.housing_cancle, "field 'housingCancle'", TextView.class);
    housingCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.housing_iv, "field 'housingIv' and method 'onClick'");
    target.housingIv = Utils.castView(view, R.id.housing_iv, "field 'housingIv'", ImageView.class);
    housingIvView = view;
    // The debouncing listener passes the tapped view through, so onClick sees the icon's id and
    // reruns the search with the field's trimmed text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housingRecy = null;
    target.housingEt = null;
    target.housingCancle = null;
    target.housingIv = null;

    housingCancleView.setOnClickListener(null);
    housingCancleView = null;
    housingIvView.setOnClickListener(null);
    housingIvView = null;
  }
}
