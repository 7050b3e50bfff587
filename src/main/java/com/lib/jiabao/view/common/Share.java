/*
 * Shows a bottom popup with a four-column grid of share channels and sends a web-page share
 * through ShareSDK for the tapped channel. The constructor inflates the popup layout, binds its
 * views, loads channel names and icon ids from resource arrays, and attaches the adapter, whose
 * holders read those arrays by position. A tap checks that the channel's app is installed, then
 * calls share with the same position, which picks the entry of platforms at that index and shares
 * the current link. getRealFilePath separately resolves a Uri to a filesystem path.
 */
package com.lib.jiabao.view.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lib.jiabao.R;
import com.lib.jiabao.ui.DarkPopWindow;
import com.lib.jiabao.util.AppExistTool;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseAdapter;
import com.lib.jiabao.view.base.BaseViewHolder;

import java.util.HashMap;

public class Share {
    private Context mContext;
    /**
     * Target address used as both the title URL and the page URL of each share; setShareConten
     * must replace it before the user taps a channel.
     */
    private String link = "https://www.baidu.com";
    /**
     * Indexed by grid position, so its order must match the share_channel and
     * share_channel_picture arrays and the install checks in ShareHolder.
     */
    private String[] platforms = new String[]{
            Wechat.NAME,
            WechatMoments.NAME,
            QQ.NAME,
            SinaWeibo.NAME
    };


    @BindView(R.id.recyclerview_share_cannel)
    RecyclerView mRecyclerviewShareCannel;

    private final DarkPopWindow mDarkPopWindow;
    private final String[] mShareChannelNames;
    private final int[] mResIds;

    public Share(Context ctx) {
        mContext = ctx;
        mDarkPopWindow = new DarkPopWindow(mContext);
        mDarkPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.share, null);
        // Binding must happen before mRecyclerviewShareCannel is used below, since it fills that
        // field from the inflated layout.
        ButterKnife.bind(this, inflate);
        mDarkPopWindow.setContentView(inflate);
        mShareChannelNames =  mContext.getResources().getStringArray(R.array.share_channel);

        TypedArray typedArray = ctx.getResources().obtainTypedArray(R.array.share_channel_picture);
        int n = typedArray.length();
        mResIds = new int[n];
        for (int i = 0; i < n; i++) {
            // Each array entry is read as a resource id, with 0 when an entry holds no resource.
            mResIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();    //回收该typedArray
        mRecyclerviewShareCannel.setLayoutManager(new GridLayoutManager(mContext,4));
        // mAdapter is a field initializer, so it already exists when the constructor body runs;
        // its item count comes from mShareChannelNames, assigned above.
        mRecyclerviewShareCannel.setAdapter(mAdapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration();
        gridItemDecoration.setTopAndBottom(20, 15);
        AppExistTool.isExist("com.sina.weibo");
        mRecyclerviewShareCannel.addItemDecoration(gridItemDecoration);
    }

    public void setShareConten(String link) {
        this.link = link;
    }

    @OnClick(R.id.share_cannel)
    public void onViewClicked() {
        mDarkPopWindow.dismiss();
    }

    public class ShareHolder extends BaseViewHolder {
        @BindView(R.id.iv_share)
        ImageView mIvShare;
        @BindView(R.id.tv_share)
        TextView mTvShare;
        public ShareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(int position) {
            // Icon and label use the same position, so the picture array needs at least as many
            // entries as share_channel.
            mIvShare.setImageResource(mResIds[position]);
            mTvShare.setText(mShareChannelNames[position]);
        }

        @Override
        public void setClickAndFocusListener(final int position) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean installed;
                    // Each case matches the platform at the same index in platforms; positions 0
                    // and 1 check the same package.
                    switch (position){
                        case 0:
                            installed = AppExistTool.isExist("com.tencent.mm");
                            break;
                        case 1:
                            installed = AppExistTool.isExist("com.tencent.mm");
                            break;
                        case 2:
                            installed = AppExistTool.isExist("com.tencent.mobileqq");
                            break;
                        case 3:
                            installed = AppExistTool.isExist("com.sina.weibo");
                            break;
                        default:
                            installed = AppExistTool.isExist("");
                    }
                    // A missing app leaves the popup open and only shows a toast.
                    if (installed) {
                        Share.this.share(position);
                        mDarkPopWindow.dismiss();
                    }else {
                        ToastTools.showToast("你没有安装该应用");
                    }
                }
            });
        }
    }
    public void showShare(){
        mDarkPopWindow.showAtLocation(Gravity.BOTTOM, 0,0);

    }
    public void share(int position) {
        // position must be 0 to 3, the indices of platforms.
        String platform = platforms[position];
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("家宝兔");
        sp.setTitleUrl(link);//即跳转地址
        sp.setText("回收知识");
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_login_logo));
        sp.setUrl(link);
        sp.setImageUrl("https://www.baidu.com/img/bd_logo1.png");//网络图片rul
        // The share type is set so the params go out as a web page pointing at link.
        sp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
        Platform pf = ShareSDK.getPlatform(platform);
        // All three callbacks are empty, so the result of a share is not reported from here.
        pf.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap hashMap) {
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }
            @Override
            public void onCancel(Platform platform, int i) {
            }          });
        pf.share(sp);
    }

    private RecyclerView.Adapter mAdapter = new BaseAdapter() {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.itemview_share, parent, false);
            return new ShareHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return mShareChannelNames.length;
        }
    };
    /**
     * Returns a path for a Uri: null for a null Uri, the Uri's path when it has no scheme or the
     * file scheme, the DATA column of the first row for a content Uri, and null for any other
     * scheme or when the query finds nothing.
     */
    public String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }
}
