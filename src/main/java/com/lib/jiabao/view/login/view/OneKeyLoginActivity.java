package com.lib.jiabao.view.login.view;

import android.content.Intent;
import android.os.Bundle;

import com.lib.jiabao.view.base.BaseActivity;

/**
 * One-key (carrier) phone login. That service cannot be had in this build, so it is always
 * unavailable here and the screen hands over to password login at once.
 */
public class OneKeyLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
