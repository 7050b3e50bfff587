/*
 * Sets a new password after phone verification, using the phone number and verification code
 * passed in the launching intent. A shared text watcher keeps the submit button grey and
 * unclickable until both password fields hold non-blank text, and it shows each field's eye icon
 * only while that field has content. Tapping an eye icon toggles its field between masked and
 * plain text. Submitting checks that the two entries match exactly, then posts the phone, the code
 * and the MD5 hash of the password. MainActivity opens when the callback's onCode0 fires.
 */
package com.lib.jiabao.view.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatro.httplib.model.BaseBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.MD5Tool;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.TextWatcherAdapter;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.MainActivity;

import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public class SetPasswordActivity extends BaseActivity {

  /**
   * Intent extra keys the caller must use. A missing extra leaves the matching field null, and
   * that null is put into the request as is.
   */
  public static final String VERIFICAION_CODE = "verificaion_code";
  public static final String PHONE_NUMBER = "phone_number";
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.et_password_repeat)
  EditText mEtPasswordRepeat;
  @BindView(R.id.btn_set_password)
  Button mBtnSetPassword;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_psw_visibility)
  ImageView ivPswVisibility;
  @BindView(R.id.iv_psw_repeat_visibility)
  ImageView ivPswRepeatVisibility;
  /**
   * Copied from the intent in onCreate and read only in setPassword.
   */
  private String verificaionCode, phoneNum;
  /**
   * Display state for each field. Both start masked and flip on every tap of that field's eye
   * icon.
   */
  private boolean mPswIsVisible = false;
  private boolean mRePswVisible = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_password);
    unbinder = ButterKnife.bind(this);
    Intent intent = getIntent();
    verificaionCode = intent.getStringExtra(VERIFICAION_CODE);
    phoneNum = intent.getStringExtra(PHONE_NUMBER);
    // This must come after bind: the click binding calls setOnClickListener, which makes a view
    // clickable again. The background is not set here; only the watcher changes it, when text
    // changes.
    mBtnSetPassword.setClickable(false);

    setBtnByEt();
  }


  private void setBtnByEt() {
    // One watcher is shared by both fields and re-checks both on any edit, so typing in either
    // field updates the button and both icons. Example: password "abc" with repeat "  " leaves the
    // button unclickable, the first icon visible and the second gone.
    TextWatcherAdapter watcher = new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        if (!(isInputValid(mEtPassword) && isInputValid(mEtPasswordRepeat))) {
          mBtnSetPassword.setClickable(false);
          mBtnSetPassword.setBackgroundResource(R.drawable.unable_check_radius_btn_bg);
        } else {
          mBtnSetPassword.setClickable(true);
          mBtnSetPassword.setBackgroundResource(R.drawable.enable_check_radius_btn_bg);
        }

        if (isInputValid(mEtPassword)) {
          ivPswVisibility.setVisibility(View.VISIBLE);
        } else {
          ivPswVisibility.setVisibility(View.GONE);
        }

        if (isInputValid(mEtPasswordRepeat)) {
          ivPswRepeatVisibility.setVisibility(View.VISIBLE);
        } else {
          ivPswRepeatVisibility.setVisibility(View.GONE);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    mEtPassword.addTextChangedListener(watcher);
    mEtPasswordRepeat.addTextChangedListener(watcher);

  }

  /**
   * Accepts a null view and returns false. Text that is only whitespace counts as empty because of
   * the trim.
   */
  private boolean isInputValid(EditText etPassword) {
    return etPassword != null && !etPassword.getText().toString().trim().isEmpty();
  }


  /**
   * Compares the untrimmed text exactly, so "abc " and "abc" differ even though both pass
   * isInputValid. Also returns false if either field is empty.
   */
  public boolean isComplete() {
    String repeatPsw = mEtPasswordRepeat.getText().toString();
    String psw = mEtPassword.getText().toString();
    if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(repeatPsw) || !repeatPsw.equals(psw)) {
      return false;
    }
    return true;
  }

  @OnClick({R.id.btn_set_password, R.id.iv_back, R.id.iv_psw_visibility, R.id.iv_psw_repeat_visibility})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_set_password:
        // The toast appears for any false result from isComplete, including empty fields.
        if (isComplete()) {
          setPassword();
        } else
          ToastTools.showToast("两次输入密码不一致");

        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_psw_visibility:         //可见或者隐藏
        // The flag is flipped before it is applied, so the field shows the new mode.
        mPswIsVisible = !mPswIsVisible;
        setPswVisible(mPswIsVisible, mEtPassword, ivPswVisibility);
        break;
      case R.id.iv_psw_repeat_visibility:         //可见或者隐藏
        mRePswVisible = !mRePswVisible;
        setPswVisible(mRePswVisible, mEtPasswordRepeat, ivPswRepeatVisibility);
        break;
    }
  }

  /**
   * HideReturnsTransformationMethod shows the characters plainly, PasswordTransformationMethod
   * masks them, and the icon is swapped to match each state.
   */
  private void setPswVisible(boolean isVisible, EditText editText, ImageView iv) {
    if (isVisible) {
      editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      iv.setImageResource(R.mipmap.ic_psw_invisible);
    } else {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      iv.setImageResource(R.mipmap.ic_psw_visible);
    }
    // Puts the cursor after the last character, for example at index 6 for six typed characters,
    // in either display mode.
    editText.setSelection(editText.getText().toString().length());      //保持光标位置
  }

  private void setPassword() {
    String password = mEtPassword.getText().toString();

    // TreeMap iterates its parameters sorted by key: passwd, phone, verify_code.
    TreeMap<String, String> map = new TreeMap<>();
    map.put("phone", phoneNum);
    map.put("verify_code", verificaionCode);
    // Only the MD5 hash of the first field's text goes into the map; the plain password is never
    // added.
    map.put("passwd", MD5Tool.encryptionStr(password));
    OkGoUtil.postRequest(NetworkConfig.RESET_PASSWORD, this, map, new ZHStringCallback<BaseBean>(activity) {
      @Override
      public void onSuccess(String s, Call call, Response response) {
        LogManager.getLogger().e("设置密码:%s", s);
        // Logs the raw response, then passes control on to the base callback's own handling.
        super.onSuccess(s, call, response);
      }

      @Override
      public void onCode0(BaseBean baseBean) {
        LogManager.getLogger().e("设置密码:%s", baseBean);
        // Opens MainActivity without finishing this screen.
        startActivity(new Intent(SetPasswordActivity.this.activity, MainActivity.class));
      }
    });

  }
}
