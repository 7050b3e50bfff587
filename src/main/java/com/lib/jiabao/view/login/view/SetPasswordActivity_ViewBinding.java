/*
 * Connects a SetPasswordActivity to its layout. The constructor looks up the two password fields
 * and four clickable views by id under a source view and stores them in the activity's fields. The
 * submit button, the back icon and the two visibility icons each get a debouncing listener that
 * forwards the tap to onViewClicked. unbind nulls those fields and removes the listeners, and it
 * may run only once.
 */
package com.lib.jiabao.view.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw IllegalStateException.
   */
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these four views.
   */
  private View mBtnSetPasswordView;

  private View ivBackView;

  private View ivPswVisibilityView;

  private View ivPswRepeatVisibilityView;

  /**
   * The decor view is the search root, so setContentView must already have run, or the required
   * lookups throw.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'mEtPasswordRepeat'", EditText.class);
    // Setting a listener makes the button clickable; the activity turns that off again after
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_set_password, "field 'mBtnSetPassword' and method 'onViewClicked'");
    target.mBtnSetPassword = Utils.castView(view, R.id.btn_set_password, "field 'mBtnSetPassword'", Button.class);
    mBtnSetPasswordView = view;
    // Every listener targets the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_visibility, "field 'ivPswVisibility' and method 'onViewClicked'");
    target.ivPswVisibility = Utils.castView(view, R.id.iv_psw_visibility, "field 'ivPswVisibility'", ImageView.class);
    ivPswVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_repeat_visibility, "field 'ivPswRepeatVisibility' and method 'onViewClicked'");
    target.ivPswRepeatVisibility = Utils.castView(view, R.id.iv_psw_repeat_visibility, "field 'ivPswRepeatVisibility'", ImageView.class);
    ivPswRepeatVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the field is nulled, and the nulled field
    // is what blocks a repeat call.
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mEtPasswordRepeat = null;
    target.mBtnSetPassword = null;
    target.ivBack = null;
    target.ivPswVisibility = null;
    target.ivPswRepeatVisibility = null;

    // Removing the listeners releases their captured reference to the activity.
    mBtnSetPasswordView.setOnClickListener(null);
    mBtnSetPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPswVisibilityView.setOnClickListener(null);
    ivPswVisibilityView = null;
    ivPswRepeatVisibilityView.setOnClickListener(null);
    ivPswRepeatVisibilityView = null;
  }
}
