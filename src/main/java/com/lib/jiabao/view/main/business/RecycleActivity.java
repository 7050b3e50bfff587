/*
 * Shows a recycling-station screen: on creation it binds the views, posts a parameterless request
 * for station info and fills the contact, phone and station labels from the reply. Tapping the
 * resident code label opens a community picker for a result with request code 3. When the picker
 * returns OK, the chosen block name is posted on the default EventBus, and a dialog shows the
 * account's avatar, nickname and a QR code of a URL that carries the account id. Tapping the price
 * label opens a price screen, and tapping the phone label opens the dialer with the number shown.
 */
package com.lib.jiabao.view.main.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatro.httplib.model.MyRecycleInfoBean;
import com.lanlatro.httplib.utils.HAccountManager;
import com.google.zxing.WriterException;
import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.MyImageLoader;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.QRCodeUtil;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.home.choose_address.SetVillageActivity;
import com.pkmmte.view.CircularImageView;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class RecycleActivity extends BaseActivity {

    //title
    @BindView(R.id.recycle_tb)
    TitleBar recycleTb;
    //住户回收码
    @BindView(R.id.recycle_code)
    TextView recycleCode;
    //回收价格表
    @BindView(R.id.recycle_price)
    TextView recyclePrice;
    //工作人员姓名
    @BindView(R.id.recycle_linkman)
    TextView recycleLinkman;
    //工作人员联系电话
    @BindView(R.id.recycle_phone)
    TextView recyclePhone;
    //回收点名称
    @BindView(R.id.recycle_point)
    TextView recyclePoint;
    @BindView(R.id.recycle_address_left)
    TextView recycleAddressLeft;
    //回收点地址
    @BindView(R.id.recycle_address_right)
    TextView recycleAddressRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        // Binding must come before initData, because initData and the request callback read the
        // bound fields; the returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The request is started first; its callback writes only the four info labels, so the
        // title setup below does not depend on it.
        requestRecycleInfo();
        recycleTb.setTitle("废品回收");
        TextView leftText = recycleTb.getLeftText();
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestRecycleInfo() {
        TreeMap<String, Object> params = new TreeMap<>();
        // An empty TreeMap is sent, so the request carries no parameters. Only onCode0 is
        // overridden here, so only that outcome fills the labels.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/homepage/station-info", this, params, new ZHStringCallback<MyRecycleInfoBean>(activity) {
            @Override
            public void onCode0(MyRecycleInfoBean t) {
                // String.concat needs a non-null argument, so the user name and station name in
                // the data must be present for these labels to be set.
                MyRecycleInfoBean.DataBean data = t.getData();
                //联系人
                recycleLinkman.setText("联系人：".concat(data.getRecycling_user_name()));
                //联系电话
                recyclePhone.setText(data.getRecycling_user_phone());
                //回收点名称
                recyclePoint.setText("回收点：".concat(data.getStation_name()));
                //回收点地址
                recycleAddressRight.setText(data.getStation_address());

            }
        });
    }

    @OnClick({R.id.recycle_code, R.id.recycle_price, R.id.recycle_phone})
    public void onClick(View view) {
        // The ids handled here are the three ids that the view binding wires to this method.
        switch (view.getId()) {
            case R.id.recycle_code:
                //选择小区
                Intent intent = new Intent();
                intent.setClass(context, SetVillageActivity.class);
                // Request code 3 is the value onActivityResult checks before it shows the QR
                // dialog.
                startActivityForResult(intent, 3);
                break;
            case R.id.recycle_price:
                //回收价格表
                startActivity(new Intent(this, RecyclePriceActivity.class));
                break;
            case R.id.recycle_phone:
                //联系电话
                Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recyclePhone.getText().toString().trim()));
                startActivity(intent_phone);
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call from the account singleton's data; the close icon
     * dismisses it.
     */
    private void showAccountQR() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_account_qr);
        //头像、昵称、二维码、关闭按钮
        CircularImageView civAvatar = dialog.findViewById(R.id.circularImageViewAvatar);
        TextView tvName = dialog.findViewById(R.id.txtName);
        ImageView imgCode = dialog.findViewById(R.id.imgCode);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        //设置昵称和头像
        if (HAccountManager.sharedInstance().getNickname().length() > 0) {
            tvName.setText(HAccountManager.sharedInstance().getNickname());
        }
        String avatar = HAccountManager.sharedInstance().getAvatar();
        MyImageLoader.loadImage(context, avatar, civAvatar);
        //设置二维码
        int id = HAccountManager.sharedInstance().getId();
        // An id of -1 skips the QR code, so the image view keeps its layout content.
        if (id != -1) {
            Bitmap bitmap = null;
            String content = "http://www.app.example/resources/app/index.html?userid=" + id;
            try {
                // On a WriterException the bitmap stays null, and setImageBitmap(null) leaves the
                // image view empty.
                bitmap = QRCodeUtil.createQRCode(content, 220);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            imgCode.setImageBitmap(bitmap);
        }
        //关闭按钮
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 with RESULT_OK is handled; a cancelled pick does nothing. On OK the
        // result intent must carry extras.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String blockName = bundle.getString("BLOCK_NAME");
                //发送所选小区名称
                EventBus.getDefault().post(blockName);
                showAccountQR();
            }
        }
    }

}
