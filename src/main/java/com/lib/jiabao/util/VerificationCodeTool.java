package com.lib.jiabao.util;

import android.app.Activity;

import com.lanlatro.httplib.model.BaseBean;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;

import java.util.TreeMap;

/** Asks the server to text a verification code to a phone number. */
public class VerificationCodeTool {
    /** Code for changing the password of the account with this phone number. */
    public static void modifyPhone(Activity activity, String phone) {
        send(activity, phone, "modify");
    }

    /** Code for registering a new account with this phone number. */
    public static void register(Activity activity, String phone) {
        send(activity, phone, "register");
    }

    private static void send(Activity activity, String phone, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("type", type);
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/common/sms/send-code", activity, map, new ZHStringCallback<BaseBean>(activity) {
            @Override
            public void onCode0(BaseBean t) {
                ToastTools.showToast("验证码已发送");
            }
        });
    }
}
