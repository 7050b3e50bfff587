/*
 * Registers a new account. ButterKnife fills the view fields and sends every click to
 * onViewClicked, which dispatches by view id: going back, requesting a texted code, toggling
 * either password's visibility, or register(). register() checks the form and posts the phone, the
 * code and the password's MD5. It closes the screen when the reply's code is 0.
 */
package com.lib.jiabao.view.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlatro.httplib.model.BaseBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.ui.ClearEditText;
import com.lib.jiabao.ui.CountDownTextView;
import com.lib.jiabao.util.MD5Tool;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.PhoneTool;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.util.VerificationCodeTool;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.common.PasswordTool;

import java.util.TreeMap;

/**
 * Registration: phone, the code texted to it, a password typed twice; the server creates the account
 * and the screen closes. Views are bound by RegitsterActivity_ViewBinding.
 */
public class RegitsterActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    ClearEditText mEtPhoneNum;
    EditText mEtVerificationCode;
    CountDownTextView mCdtv;
    EditText mEtPassword;
    ImageView ivPswVisibility;
    EditText mEtPasswordRepeat;
    ImageView ivPswRepeatVisibility;
    Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitster);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // The returned Unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Read before the switch, so every click reads the phone field, including back and the
        // visibility toggles.
        String phone = mEtPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cdtv:
                if (!PhoneTool.isPhoneLegal(phone)) {
                    ToastTools.showToast("电话号码不正确");
                } else if (!mCdtv.isCountDown()) {
                    // The countdown end is an absolute time: now plus 60 000 ms.
                    mCdtv.startCountDown(System.currentTimeMillis() + 60 * 1000);
                    VerificationCodeTool.register(activity, phone);
                }
                break;
            case R.id.iv_psw_visibility:
                togglePswVisible(mEtPassword, ivPswVisibility);
                break;
            case R.id.iv_psw_repeat_visibility:
                togglePswVisible(mEtPasswordRepeat, ivPswRepeatVisibility);
                break;
            case R.id.btn_confirm:
                register(phone);
                break;
        }
    }

    private void togglePswVisible(EditText editText, ImageView imageView) {
        // The field counts as shown only when its transformation method is
        // HideReturnsTransformationMethod; any other state makes this tap show the text. Example:
        // a masked field using PasswordTransformationMethod gives show = true, so the text is
        // revealed and the icon becomes ic_psw_invisible.
        boolean show = !(editText.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        imageView.setImageResource(show ? R.mipmap.ic_psw_invisible : R.mipmap.ic_psw_visible);
        // Puts the cursor after the last character so typing continues at the end.
        editText.setSelection(editText.length());
    }

    private void register(String phone) {
        String code = mEtVerificationCode.getText().toString().trim();
        // The password is not trimmed, unlike the phone and the code. Spaces count toward its
        // length, and the repeat must match it exactly.
        String password = mEtPassword.getText().toString();
        // The first failing check wins, in this order: phone, code, password rule, repeat match.
        // Null means every check passed.
        String refusal = !PhoneTool.isPhoneLegal(phone) ? "电话号码不正确"
                : TextUtils.isEmpty(code) ? "请输入验证码"
                : !PasswordTool.isValid(password) ? "请设置6-16位密码"
                : !password.equals(mEtPasswordRepeat.getText().toString()) ? "两次输入密码不一致" : null;
        if (refusal != null) {
            ToastTools.showToast(refusal);
            return;
        }
        // Parameters go out in key order: passwd, phone, verify_code.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("verify_code", code);
        map.put("passwd", MD5Tool.encryptionStr(password));
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/register", this, map, new ZHStringCallback<BaseBean>(activity) {
            @Override
            public void onCode0(BaseBean t) {
                // Runs only on a code-0 reply. The screen stays open otherwise.
                ToastTools.showToast("注册成功");
                finish();
            }
        });
    }
}
