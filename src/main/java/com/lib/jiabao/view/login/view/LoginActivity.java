/*
 * Logs a user in with phone and password. onCreate wires the buttons, and login() checks the input
 * and posts it to the server. When the reply's code is 0, login() saves the session and closes the
 * screen. The register and forgotten-password buttons only open those screens, and nothing here
 * waits for their result.
 */
package com.lib.jiabao.view.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanlatro.httplib.utils.HAccountManager;
import com.lanlatro.httplib.utils.SpEditor;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.MD5Tool;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.PhoneTool;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.TreeMap;

/**
 * Phone + password login. The password goes out as its MD5; on success the returned token is
 * stored as "cookie" (which every request sends and which the app treats as "logged in") and the
 * user is kept in HAccountManager.
 */
public class LoginActivity extends BaseActivity {
    private EditText mEtPhoneNum;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e2_activity_login);
        mEtPhoneNum = findViewById(R.id.et_phone_num);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, RegitsterActivity.class)));
        findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(this, FindPasswordActivity.class)));
    }

    private void login() {
        // Both fields are trimmed, so a password typed with leading or trailing spaces is sent
        // without them.
        String phone = mEtPhoneNum.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one toast shows. A bad
        // phone number is reported before an empty password.
        if (!PhoneTool.isPhoneLegal(phone)) {
            ToastTools.showToast("电话号码不正确");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastTools.showToast("请输入密码");
            return;
        }
        // A TreeMap keeps the parameters in key order, passwd then phone.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("passwd", MD5Tool.encryptionStr(password));
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/login", this, map, new ZHStringCallback<LoginBean>(this) {
            @Override
            public void onCode0(LoginBean t) {
                LoginBean.Data user = t.data;
                // The token is saved under the key "cookie" before the account fields are filled
                // in.
                SpEditor.getInstance(LoginActivity.this).saveStringInfo("cookie", user.cookie);
                HAccountManager account = HAccountManager.sharedInstance();
                account.setId(user.id);
                account.setNickname(user.nickname);
                account.setPhone(user.phone);
                account.setAvatar(user.avatar);
                account.setStatus(user.status);
                account.setIs_company(user.is_company);
                // The toast and finish() come last, after every account field is set.
                ToastTools.showToast("登录成功");
                finish();
            }
        });
    }

    /** Login reply: {"code":0,"data":{"cookie","id","nickname","phone","avatar","status","is_company"}}. */
    public static class LoginBean {
        public Data data;

        public static class Data {
            public String cookie, nickname, phone, avatar;
            public int id, status, is_company;
        }
    }
}
