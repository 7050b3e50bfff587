/*
 * Lets a user reset a forgotten password by phone: request a verification code, type the new
 * password twice, and submit. A single text watcher on all four fields restyles the confirm
 * button, the two visibility icons and the get-code view as input changes. Tapping the get-code
 * view starts a 30-second countdown and asks for a code; tapping confirm compares the two
 * passwords, then posts the phone, the code and the transformed password to the reset endpoint,
 * and finishes the activity on success. Once isGetCodeSuccess is set, the watcher stops restyling
 * the get-code view.
 */
package com.lib.jiabao.view.login.view;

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
import com.lib.jiabao.ui.CountDownTextView;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.MD5Tool;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.PhoneTool;
import com.lib.jiabao.util.TextWatcherAdapter;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.util.VerificationCodeTool;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.common.PasswordTool;

import java.util.TreeMap;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;            //手机号码
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;   //验证码
    @BindView(R.id.et_password)
    EditText mEtPassword;           //密码
    @BindView(R.id.et_password_repeat)
    EditText mEtPasswordRepeat;     //再输一次
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;             //确定
    @BindView(R.id.iv_psw_visibility)
    ImageView ivPswVisibility;       //密码可见控制
    @BindView(R.id.iv_psw_repeat_visibility)
    ImageView ivPswRepeatVisibility; //重复密码可见控制
    @BindView(R.id.cdtv)
    CountDownTextView mCdtv;         //获取验证码倒计时
    /**
     * Current shown or hidden state of each password field, flipped on every icon tap.
     */
    private boolean mPswIsVisible = false;
    private boolean mRePswVisible = false;
    /**
     * 是否获取验证码成功
     */
    private boolean isGetCodeSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        unbinder = ButterKnife.bind(this);

        // Must run after binding, since it uses the bound views.
        setBtnByEt();
    }

    private void setBtnByEt() {
        // Both controls start unclickable and become clickable only through the watcher once input
        // arrives.
        mCdtv.setClickable(false);
        mBtnConfirm.setClickable(false);
        TextWatcherAdapter textWatcher = new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when all four fields hold non-blank text; a field of
                // only spaces counts as empty.
                if( isInputValid(mEtPhoneNum)
                        && isInputValid(mEtVerificationCode)
                        && isInputValid(mEtPassword)
                        && isInputValid(mEtPasswordRepeat)){
                    mBtnConfirm.setClickable(true);
                    mBtnConfirm.setBackgroundResource(R.drawable.enable_check_radius_btn_bg);
                }else{
                    mBtnConfirm.setClickable(false);
                    mBtnConfirm.setBackgroundResource(R.drawable.unable_check_radius_btn_bg);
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

                // Once a code has been requested, neither branch runs, so the countdown view keeps
                // whatever look it has.
                if( isInputValid(mEtPhoneNum) && !isGetCodeSuccess) {
                    mCdtv.setClickable(true);
                    mCdtv.setBackgroundResource(R.drawable.shape_get_code_enable_click);
                    mCdtv.setTextColor(getResources().getColor(R.color.primary_color));
                }else if(!isGetCodeSuccess){
                    mCdtv.setBackgroundResource(R.drawable.shape_get_code_unable_click);
                    mCdtv.setTextColor(getResources().getColor(R.color.color_D7D7D7));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }
        };

        mEtPhoneNum.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
        mEtPasswordRepeat.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);
    }
    public boolean isPasswordEqual() {
        String pwd1 = mEtPassword.getText().toString();
        String pwd2 = mEtPasswordRepeat.getText().toString();
        // An empty first password returns true, letting the request go ahead; otherwise the texts
        // are compared untrimmed, so "abc " and "abc" differ.
        if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd1)) {
            return true;
        }
        return (pwd1.equals(pwd2));
    }
    /**
     * Null fields and whitespace-only text are invalid; for example "  " trims to an empty string.
     */
    private boolean isInputValid(EditText editText){
        return editText != null && !editText.getText().toString().trim().isEmpty();
    }

    /**
     * Stricter than the watcher: the phone must pass PhoneTool.isPhoneLegal, both passwords must
     * pass PasswordTool.isValid, and the trimmed passwords must match.
     */
    public boolean isComplete() {
        String phone = mEtPhoneNum.getText().toString().trim();
        String verificationCode = mEtVerificationCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String passwordRepeat = mEtPasswordRepeat.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && PhoneTool.isPhoneLegal(phone) &&
                !TextUtils.isEmpty(verificationCode) &&
                PasswordTool.isValid(password) &&
                PasswordTool.isValid(passwordRepeat) &&
                password.equals(passwordRepeat);
    }

    @OnClick({R.id.cdtv, R.id.iv_back, R.id.iv_psw_visibility, R.id.btn_confirm, R.id.iv_psw_repeat_visibility})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtv:
                String username = mEtPhoneNum.getText().toString().trim();
                if(!TextUtils.isEmpty(username) && PhoneTool.isPhoneLegal(username)){
                    // A running countdown blocks repeat requests; the flag is set before the
                    // request is sent, whatever its outcome.
                    if(!mCdtv.isCountDown()) {
                        isGetCodeSuccess = true;
                        // The end time is now plus 30 000 ms, so the countdown lasts 30 seconds.
                        mCdtv.startCountDown(System.currentTimeMillis() + 30 * 1000);
                        VerificationCodeTool.modifyPhone(activity, username);
                    }
                }else{
                    ToastTools.showToast("电话号码不正确");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_psw_visibility:
                // The assignment flips the flag first and passes the new value, so the first tap
                // shows the password.
                setPswVisible(mPswIsVisible = !mPswIsVisible, mEtPassword, ivPswVisibility);
                break;
            case R.id.iv_psw_repeat_visibility:
                setPswVisible(mRePswVisible = !mRePswVisible, mEtPasswordRepeat, ivPswRepeatVisibility);
                break;
            case R.id.btn_confirm:
                // Equality is the only check before sending; isComplete's content rules are not
                // applied on this path.
                if (!isPasswordEqual()) {
                    ToastTools.showToast("两次输入密码不一致");
                    return;
                }
                findPassword();
                break;
        }
    }

    private void setPswVisible( boolean isVisible, EditText editText, ImageView imageView ){
        // The cursor is moved to the end both before and after swapping the transformation,
        // keeping it after the last character.
        editText.setSelection(editText.getText().toString().length());
        if (isVisible) {
            // Visible text uses HideReturnsTransformationMethod, and the icon switches to the one
            // for hiding again.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_psw_invisible);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_psw_visible);
        }
        editText.setSelection(editText.getText().toString().length());
    }

    private void findPassword() {

        String phone = mEtPhoneNum.getText().toString().trim();
        String verificationCode = mEtVerificationCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();

        // TreeMap keeps the keys in sorted order: passwd, phone, verify_code.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("verify_code", verificationCode);
        // The password is trimmed before being passed through MD5Tool.encryptionStr, unlike the
        // untrimmed comparison in isPasswordEqual.
        map.put("passwd", MD5Tool.encryptionStr(password));

        OkGoUtil.postRequest(NetworkConfig.RESET_PASSWORD, this, map, new ZHStringCallback<BaseBean>(activity) {
            @Override
            public void onCode0( BaseBean t ){
                LogManager.getLogger().e("注册:%s", t);
                ToastTools.showToast("重置密码成功");
                FindPasswordActivity.this.finish();
            }
        });
    }

}
