package com.lib.jiabao.view.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lib.jiabao.R;
import com.lib.jiabao.ui.ClearEditText;
import com.lib.jiabao.ui.CountDownTextView;
import com.lib.jiabao.view.base.BaseActivity;

/** Registration screen; views are bound by RegitsterActivity_ViewBinding. */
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
        unbinder = ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }
}
