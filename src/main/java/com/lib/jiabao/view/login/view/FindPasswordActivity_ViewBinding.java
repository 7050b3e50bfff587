/*
 * Binds FindPasswordActivity's views from a root view and sends clicks on the confirm button, both
 * visibility toggles, the countdown text and the back icon to the activity's single
 * onViewClicked(View), which tells them apart by view id. The constructor fills the activity's
 * fields and keeps its own reference to each clickable view. unbind() clears both sets and
 * detaches every listener, and it can run only once.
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
import com.lib.jiabao.ui.CountDownTextView;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). Null afterwards marks the binding as cleared.
   */
  private FindPasswordActivity target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View mBtnConfirmView;

  private View ivPswVisibilityView;

  private View ivPswRepeatVisibilityView;

  private View mCdtvView;

  /**
   * The activity has no field for the back icon, so this holder is its only reference here.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type. The quoted text only names the field in that error.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'mEtPasswordRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    // DebouncingOnClickListener ignores further clicks, from any view bound this way, until the
    // main thread has handled the first one. A double tap on confirm therefore makes one call.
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
    view = Utils.findRequiredView(source, R.id.cdtv, "field 'mCdtv' and method 'onViewClicked'");
    target.mCdtv = Utils.castView(view, R.id.cdtv, "field 'mCdtv'", CountDownTextView.class);
    mCdtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound for its click only.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtPasswordRepeat = null;
    target.mBtnConfirm = null;
    target.ivPswVisibility = null;
    target.ivPswRepeatVisibility = null;
    target.mCdtv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
    ivPswVisibilityView.setOnClickListener(null);
    ivPswVisibilityView = null;
    ivPswRepeatVisibilityView.setOnClickListener(null);
    ivPswRepeatVisibilityView = null;
    mCdtvView.setOnClickListener(null);
    mCdtvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
