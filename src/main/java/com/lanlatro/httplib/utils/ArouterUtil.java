package com.lanlatro.httplib.utils;

import android.content.Intent;
import android.os.Bundle;

import com.lanlatro.httplib.LibApplication;
import com.lib.jiabao.view.main.business.BigShopSucceedActivity;
import com.lib.jiabao.view.main.order.AppointDetailActivity;
import com.lib.jiabao.view.main.order.bigdoor.BigDoorDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/** Opens the activity a route name (ArouterUrl) stands for. */
public class ArouterUtil {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        ROUTES.put(ArouterUrl.BIGSHOPSUCCEED, BigShopSucceedActivity.class);
        ROUTES.put(ArouterUrl.BIGDOORDETIAL, BigDoorDetailsActivity.class);
        ROUTES.put(ArouterUrl.LARGEORDERDETAIL, AppointDetailActivity.class);
    }

    /**
     * The bundle goes in whole under key and its entries are also copied as plain extras, so the
     * target can read either getBundleExtra(key) or e.g. getStringExtra("serial").
     */
    public static void navigation(String url, String key, Bundle bundle) {
        Class<?> target = ROUTES.get(url);
        if (target == null) return;
        Intent intent = new Intent(LibApplication.getInstance(), target)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(key, bundle)
                .putExtras(bundle);
        LibApplication.getInstance().startActivity(intent);
    }
}
