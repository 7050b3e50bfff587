package com.lib.jiabao.view.main.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.lanlatro.httplib.utils.HAccountManager;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.util.QRCodeUtil;
import com.lib.jiabao.view.base.BaseActivity;

/**
 * The signed-in user's QR code: a link carrying the user id, which a collector's scanner reads
 * to weigh the user's waste.
 */
public class UserQrCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_activity_user_qr_code);
        ((TextView) findViewById(R.id.tv_title)).setText("我的二维码");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        HAccountManager account = HAccountManager.sharedInstance();
        ((TextView) findViewById(R.id.tv_name)).setText(account.getNickname());
        int id = account.getId();
        // -1 means no user id is known, so there is nothing to encode.
        if (id != -1) {
            try {
                ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(QRCodeUtil.createQRCode(
                        NetworkConfig.SERVER + "/resources/app/index.html?userid=" + id, 600));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }
}
