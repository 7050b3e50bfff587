/*
 * Connects a RegitsterActivity to its layout. The constructor looks up each required view by id
 * under a source view and stores it in the activity's fields. Five views get a debouncing click
 * listener that forwards every tap to the activity's single onViewClicked: back, the countdown
 * text, the two password-visibility icons and the confirm button. unbind later clears those fields
 * and detaches the listeners, and it may run only once per instance.
 */
package com.lib.jiabao.view.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;
import com.lib.jiabao.ui.ClearEditText;
import com.lib.jiabao.ui.CountDownTextView;

public class RegitsterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, so a second unbind call throws
   * IllegalStateException.
   */
  private RegitsterActivity target;

  /**
   * These click-bound views are kept here only so unbind can remove their listeners; the matching
   * fields on the target are cleared separately.
   */
  private View ivBackView;

  private View mCdtvView;

  private View ivPswVisibilityView;

  private View ivPswRepeatVisibilityView;

  private View mBtnConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public RegitsterActivity_ViewBinding(RegitsterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegitsterActivity_ViewBinding(final RegitsterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error. A clickable view is found once as a plain View, then reused for both
    // the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five listeners call the same onViewClicked, so that method must tell the clicks apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", ClearEditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdtv, "field 'mCdtv' and method 'onViewClicked'");
    target.mCdtv = Utils.castView(view, R.id.cdtv, "field 'mCdtv'", CountDownTextView.class);
    mCdtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_visibility, "field 'ivPswVisibility' and method 'onViewClicked'");
    target.ivPswVisibility = Utils.castView(view, R.id.iv_psw_visibility, "field 'ivPswVisibility'", ImageView.class);
    ivPswVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'mEtPasswordRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_repeat_visibility, "field 'ivPswRepeatVisibility' and method 'onViewClicked'");
    target.ivPswRepeatVisibility = Utils.castView(view, R.id.iv_psw_repeat_visibility, "field 'ivPswRepeatVisibility'", ImageView.class);
    ivPswRepeatVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first while the rest of the method still reaches
    // the activity.
    RegitsterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mEtPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mCdtv = null;
    target.mEtPassword = null;
    target.ivPswVisibility = null;
    target.mEtPasswordRepeat = null;
    target.ivPswRepeatVisibility = null;
    target.mBtnConfirm = null;

    // Clearing the listeners drops each anonymous listener's captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mCdtvView.setOnClickListener(null);
    mCdtvView = null;
    ivPswVisibilityView.setOnClickListener(null);
    ivPswVisibilityView = null;
    ivPswRepeatVisibilityView.setOnClickListener(null);
    ivPswRepeatVisibilityView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
