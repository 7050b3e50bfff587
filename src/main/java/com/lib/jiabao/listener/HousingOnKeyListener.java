package com.lib.jiabao.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lib.jiabao.view.main.business.HousingActivity;

public class HousingOnKeyListener implements View.OnKeyListener {
    public HousingActivity activity;

    public HousingOnKeyListener(HousingActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter hides the soft keyboard and searches with the trimmed text of housingEt, once per
        // press, on its key-down.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            //搜索
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.requestHousingServer(activity.housingEt.getText().toString().trim());
        }
        // Returning false leaves the key event to the view's default handling.
        return false;
    }
}
