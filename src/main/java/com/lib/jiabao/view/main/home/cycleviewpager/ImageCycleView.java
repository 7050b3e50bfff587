package com.lib.jiabao.view.main.home.cycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanlatro.httplib.model.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/** Banner area of the old home page; its pages load images and report taps through the listener. */
public class ImageCycleView extends Banner {
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages show imageUrls (one per entry of infos) through the listener, which hears taps with their entry. */
    public void setImageResources(List<BannerBean.DataBean.ListBean> infos, List<String> imageUrls, ImageCycleViewListener listener) {
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                listener.displayImage((String) path, imageView);
            }
        });
        setImages(imageUrls);
        setOnBannerListener(position -> listener.onImageClick(infos.get(position), position, this));
    }

    public interface ImageCycleViewListener {
        void onImageClick(BannerBean.DataBean.ListBean info, int position, View imageView);

        void displayImage(String imageURL, ImageView imageView);
    }
}
