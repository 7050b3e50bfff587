package com.lib.jiabao.view.main.home.cycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanlatro.httplib.model.BannerBean;

/** Banner area of the old home page; its pages load images and report taps through the listener. */
public class ImageCycleView extends FrameLayout {
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ImageCycleViewListener {
        void onImageClick(BannerBean.DataBean.ListBean info, int position, View imageView);

        void displayImage(String imageURL, ImageView imageView);
    }
}
