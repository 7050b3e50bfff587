/*
 * Drives the home screen: it binds the layout and fills a rotating banner, a two-column price grid
 * that scrolls itself, the nearest recycling point, the user's recovery totals and balance, and an
 * activity pop-up, and it routes taps to other screens. Data is asked for through getPresenter(),
 * and results come back through the public update methods and getActivityImg, which write into the
 * bound views. Several places decide whether the user counts as logged in by whether the stored
 * "cookie" string is empty. Only then are the tab bar, balance and activity info requested, and
 * the assets row is shown instead of the login prompt. The banner and grid auto-scroll start in
 * onStart and stop in onStop, and location or permission messages arriving through EventBus
 * request the nearest point again.
 */
package com.lib.jiabao.view.main.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app_le.modulebase.dialog.MyAlertDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.BannerBean;
import com.lanlatro.httplib.model.SplashBean;
import com.lanlatro.httplib.model.WasteSmallListBean;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lanlatro.httplib.utils.SpEditor;
import com.infrastructure.utils.ActivityJumpHelper;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.WasteSmallListAdapter;
import com.lib.jiabao.engine.MainApplication;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.event.LocationEvent;
import com.lib.jiabao.event.MainViewPagerEvent;
import com.lib.jiabao.event.PermissionsMsg;
import com.lib.jiabao.presenter.main.home.HomePresenter;
import com.lib.jiabao.ui.BaseDialog;
import com.lib.jiabao.ui.GlideRoundTransform;
import com.lib.jiabao.util.BuryingUtil;
import com.lib.jiabao.util.ConvertRateUtils;
import com.lib.jiabao.view.autoscrollrecyclerview.AutoScrollRecyclerView;
import com.lib.jiabao.view.base.BaseFragment;
import com.lib.jiabao.view.collection.CollectionPointActivity;
import com.lib.jiabao.view.common.GlideImageLoader;
import com.lib.jiabao.view.login.view.LoginActivity;
import com.lib.jiabao.view.main.business.ConsumptionActivity;
import com.lib.jiabao.view.main.business.RecyclePriceActivity;
import com.lib.jiabao.view.main.business.TreasureActivity;
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity;
import com.lib.jiabao.view.main.home.siterecycling.SiteRecyclingMapActivity;
import com.lib.jiabao.view.main.mine.MessageCenterActivity;
import com.lib.jiabao.view.personal.money.GreenMoneyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(HomePresenter.class)
@Deprecated
public class HomeFragment extends BaseFragment<HomePresenter> {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rl_msg_unread)
    RelativeLayout rlMsgUnread;
    @BindView(R.id.ll_assets)
    LinearLayout llAssets;
    @BindView(R.id.tv_collection_points_name)
    TextView tvCollectionPointsName;
    @BindView(R.id.ll_distance)
    RelativeLayout llDistance;

    @BindView(R.id.txt_msg_num)
    TextView txtMsgNum;
    @BindView(R.id.txtBalance)
    TextView txtBalance;

    @BindView(R.id.tv_collection_points_distance)
    TextView tvCollectionPointsDistance;
    @BindView(R.id.tv_recovery_num)
    TextView tvRecoveryNum;
    @BindView(R.id.tv_recovery_weight)
    TextView tvRecoveryWeight;
    @BindView(R.id.tv_recovery_time)
    TextView tvRecoveryTime;
    @BindView(R.id.price_recycleView)
    AutoScrollRecyclerView priceRecycleView;

    private BroadcastReceiver receiver = null;
    private WasteSmallListAdapter wasteSmallListAdapter;
    /**
     * Timer subscription for the grid auto-scroll; at most one is kept, since startAuto disposes
     * the previous one before making another and stopAuto disposes it and sets it to null.
     */
    private Disposable mAutoTask;
    /**
     * Reused on every tick of the auto-scroll; it is built in initPriceRecycle, which onCreateView
     * runs before onStart can call startAuto.
     */
    private LinearSmoothScroller mScroller;
    /**
     * Holds the banner entries in the same order as bannerImages, so page i of the banner shows
     * the cover of entry i; the click listener reads url, title and order from here.
     */
    private ArrayList<BannerBean.DataBean.ListBean> carouselInfos = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();
    private MyAlertDialog tipsDialog;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.e("qwwqwqwq", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come first: initBanner, initPriceRecycle and the login check below all
        // touch bound views, which are null until this call.
        unbinder = ButterKnife.bind(this, view);

        initBanner();
        initPriceRecycle();
        // Asks for the nearest point only if a location is already known; see
        // requestRecyclingPoint.
        requestRecyclingPoint();

        // An empty stored cookie is taken as logged out: the assets row is hidden and the login
        // prompt takes its place.
        if (TextUtils.isEmpty(SpEditor.getInstance(context).loadStringInfo("cookie"))) {
            llAssets.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            llAssets.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE );
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // A pull reloads everything initRequest covers; finishRefresh is called right
                // after initRequest returns, without waiting on any result callback.
                initRequest();
                refresh.finishRefresh();
            }
        });
        return view;
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType type) {
        super.onConnected(type);
        // When the network comes back, everything on the screen is requested again.
        initRequest();
    }

    /**
     * Reloads the whole screen. The banner, the small waste list and the nearest point are fetched
     * for everyone. The tab bar and balance are fetched, a homepage_pv log is written and the
     * assets row is shown only when a cookie is stored; otherwise the login prompt replaces the
     * row.
     */
    private void initRequest() {
        getPresenter().getBannerList();
        if (!StringUtils.isEmpty(SpEditor.getInstance(requireContext()).loadStringInfo("cookie"))){
            getPresenter().getTabBar();
            getPresenter().getMyBalance();
            BuryingUtil.addLog(context, "homepage_pv");
            llAssets.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        }else {
            llAssets.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
        getPresenter().getWasteSmallList();
        requestRecyclingPoint();
    }

    /**
     * Sets the unread message number. The badge shows only for a count above zero, so 0 leaves the
     * text set but hidden. Nothing happens when txtMsgNum is not bound.
     */
    public void updateInformationNum(int count) {
        if (requireActivity() == null) return;
        if (txtMsgNum != null) {
            txtMsgNum.setText(count + "");
            if (count > 0) {
                rlMsgUnread.setVisibility(View.VISIBLE);
            } else {
                rlMsgUnread.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the tab bar and balance and logs a page view, but
        // only while logged in; the banner and lists are not reloaded here.
        if (!StringUtils.isEmpty(SpEditor.getInstance(requireContext()).loadStringInfo("cookie"))) {
            getPresenter().getTabBar();
            getPresenter().getMyBalance();
            BuryingUtil.addLog(context, "homepage_pv");
        }
    }

    private void initPriceRecycle() {
        // Two columns, which is why startAuto moves two positions per tick.
        priceRecycleView.setLayoutManager(new GridLayoutManager(context, 2));
        wasteSmallListAdapter = new WasteSmallListAdapter();
        wasteSmallListAdapter.bindToRecyclerView(priceRecycleView);
        priceRecycleView.setAdapter(wasteSmallListAdapter);
        mScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return super.getVerticalSnapPreference();
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel of scroll. With a density of 2 this gives 1.5 ms per
                // pixel, so a 400 pixel row takes about 600 ms, well inside the 2 second tick of
                // startAuto.
                return 3f / displayMetrics.density;
            }
        };

        // The first list is requested here; its result is put into the adapter by
        // updateRecycleType.
        getPresenter().getWasteSmallList();
    }

    private void initBanner() {
        bannerImages = new ArrayList<>();
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The log key carries the raw position, for example banner1 for the first page.
                BuryingUtil.addLog(context, "banner" + position);
                // The position is treated as one-based, so position 1 reads carouselInfos index 0.
                // An entry whose order is "7" opens ConsumptionActivity instead of a web page,
                // before its url is looked at.
                if (carouselInfos.get(position - 1).getOrder().equals("7")) {
                    startActivity(new Intent(getActivity(), ConsumptionActivity.class));
                    return;
                }
                // A null or empty url makes the tap do nothing beyond the log entry.
                if (carouselInfos.get(position - 1).getUrl() == null || carouselInfos.get(position - 1).getUrl().equals("")) {
                    return;
                }
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", carouselInfos.get(position - 1).getUrl());
                intent.putExtra("title", carouselInfos.get(position - 1).getTitle());
                startActivity(intent);
            }
        });
        // Banner data is requested as soon as the banner is set up, and the result arrives in
        // updateBannerList. Activity pop-up info is asked for only while logged in.
        getPresenter().getBannerList();
        if (!TextUtils.isEmpty(SpEditor.getInstance(requireContext()).loadStringInfo("cookie"))) {
            getPresenter().getActivityInfo();
        }
    }

    //活动图片 dialog展示
    public void getActivityImg(SplashBean response) {
        // Any code other than 0 means no pop-up is shown.
        if (response.getCode() != 0) return;
        // The cover is a relative path on the server.
        Glide.with(getActivity()).load(NetworkConfig.SERVER + response.getData().getCover()).apply(new RequestOptions()
                .transform(new GlideRoundTransform(8))
                .placeholder(R.color.white)
                .error(R.color.white)
        ).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The dialog is shown from a message posted to this thread's looper, not from
                // inside Glide's callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BaseDialog dialog = new BaseDialog();
                        // Touching outside does not close the dialog. It closes through the close
                        // icon, or by tapping the picture when the activity has a url.
                        dialog.setView(R.layout.home_activity_dialog)
                                .setSize(280, 0)
                                .setDimAmout(0.5f)
                                .setOutCancel(false)
                                .setConvertListener((holder, baseDialog) -> {
                                    holder.getView(R.id.closeIv).setOnClickListener(v -> {
                                        baseDialog.dismiss();
                                    });
                                    // The drawable Glide has already loaded is reused, so the
                                    // picture is not fetched a second time.
                                    Glide.with(requireContext()).load(resource)
                                            .into((ImageView) holder.getView(R.id.imgIv));
                                    holder.getView(R.id.imgIv).setOnClickListener(v -> {
                                        // With an empty url the tap is ignored and the dialog
                                        // stays open.
                                        if (!TextUtils.isEmpty(response.getData().getUrl())) {
                                            Intent intent = new Intent(requireContext(), WebActivity.class);
                                            intent.putExtra("url", response.getData().getUrl());
                                            intent.putExtra("title", response.getData().getTitle());
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                                })
                                .show(getParentFragmentManager());

                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    //轮播图列表更新
    public void updateBannerList(BannerBean resultBean) {
        if (requireActivity() == null) return;
        // Returns when the banner view is not bound.
        if (banner == null) return;
        // The old entries are dropped before the new ones are added. An empty list empties the
        // banner too, so no page is left without its entry.
        carouselInfos.clear();
        List<BannerBean.DataBean.ListBean> listBeans = resultBean.getData().getList();
        carouselInfos.addAll(listBeans);

        // bannerImages is rebuilt from carouselInfos each time, so the two lists keep the same
        // length and order. Each image is the server base followed by the entry's cover path, as
        // for the pop-up cover.
        if (bannerImages == null) {
            bannerImages = new ArrayList<>();
        }
        bannerImages.clear();
        for (int i = 0; i < carouselInfos.size(); i++) {
            bannerImages.add(NetworkConfig.SERVER + carouselInfos.get(i).getCover());
        }
        // The new list is handed over and the banner restarted, so its pages match carouselInfos.
        banner.setImages(bannerImages);
        banner.start();
    }

    //小回收类型列表更新
    public void updateRecycleType(WasteSmallListBean resultBean) {
        if (requireContext() == null) return;
        // Replaces the grid's whole list with the new one rather than appending to it.
        wasteSmallListAdapter.setNewData(resultBean.getData().getList());
    }

    /**
     * Opens the map of recycling sites only when fine and coarse location are both granted
     * already. Otherwise it asks for both in one request, and this call does not open the map.
     * Code 1002 identifies the request in the permission result.
     */
    private void checkPermission() {
        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(context, SiteRecyclingMapActivity.class);
            startActivity(intent);
            BuryingUtil.addLog(context, "recycling_point");
        } else {
            //请求权限
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(getActivity(), permissions, 1002);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(LocationEvent event) {
        // Any location event requests the nearest point again with the current coordinates.
        requestRecyclingPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void updateAddressData(PermissionsMsg data) {
        // Only code 101 acts: the nearest point is requested again and the collection point list
        // opens. Any other code is ignored.
        if (data.getCode() == 101) {
            requestRecyclingPoint();
            Intent intent = new Intent(context, CollectionPointActivity.class);
            startActivity(intent);
        }
    }

    private void requestRecyclingPoint() {
        // A latitude and a longitude that are both exactly 0 count as no fix yet, and no request
        // is made. One zero alone, such as latitude 0 and longitude 120.5, still passes. Both go
        // out as decimal strings, longitude first.
        if (!(MainApplication.sharedInstance().mLatitude == 0 && MainApplication.sharedInstance().mLongitude == 0)) {
            String longitude = String.valueOf(MainApplication.sharedInstance().mLongitude);
            String latitude = String.valueOf(MainApplication.sharedInstance().mLatitude);
            getPresenter().getRecyclingPoint(longitude, latitude);
        }
    }

    /**
     * Shows only the first point of the list: the name comes from its block, and its distance text
     * is shown as given. An empty list shows the placeholder name and hides the distance and time
     * rows.
     */
    public void updateLocation(NearbyCollectionPointsBean.DataBean resultContent) {
        if (requireActivity() == null) return;
        if (tvCollectionPointsName == null) return;
        if (resultContent.getList().size() != 0 && llDistance != null) {
            llDistance.setVisibility(View.VISIBLE);
            tvRecoveryTime.setVisibility(View.VISIBLE);
            NearbyCollectionPointsBean.DataBean.ListBean mBean = resultContent.getList().get(0);
            tvCollectionPointsName.setText((mBean.getBlock()));
            tvCollectionPointsDistance.setText(mBean.getDistance());
        } else {
            tvCollectionPointsName.setText("暂无回收点");
            llDistance.setVisibility(View.GONE);
            tvRecoveryTime.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once when the response has no data. Count and weight get their units appended, so
     * 3 becomes 3次 and 12.5 becomes 12.5公斤. An empty balance shows --, and any other value passes
     * through ConvertRateUtils.execute first.
     */
    public void updateBalanceData(BalanceBean resultContent) {
        if (resultContent.getData() == null) return;
        if (tvRecoveryNum != null) {
            tvRecoveryNum.setText(resultContent.getData().getRecovery_num() + "次");
            tvRecoveryWeight.setText(resultContent.getData().getRecovery_weight() + "公斤");
            if (TextUtils.isEmpty(resultContent.getData().getBalance())) {
                txtBalance.setText("--");
            } else {
                txtBalance.setText(ConvertRateUtils.execute(resultContent.getData().getBalance()));
            }
        }
    }

    /**
     * Starts the grid's auto-scroll, first disposing any running timer so that two timers never
     * drive the scroller at once. The interval fires after 1 second, then every 2 seconds,
     * counting 0, 1, 2 and so on.
     */
    public void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed())
            mAutoTask.dispose();
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Doubling the tick count targets the first item of a row in the
                        // two-column grid: tick 0 goes to position 0 and tick 3 to position 6, the
                        // start of the fourth row.
                        mScroller.setTargetPosition(aLong.intValue() * 2);
                        priceRecycleView.getLayoutManager().startSmoothScroll(mScroller);
                    }
                });

    }

    /**
     * Jumps the grid back to the top and ends the timer, so the next startAuto counts again from
     * position 0.
     */
    private void stopAuto() {
        priceRecycleView.scrollToPosition(0);
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @OnClick({R.id.tv_classification_treasure, R.id.tv_appointment, R.id.tv_green_pay, R.id.ll_location, R.id.tv_recovery_guide,
            R.id.tv_home_waste, R.id.tv_home_plastic, R.id.tv_home_metal, R.id.tv_home_spin, R.id.tv_home_glass, R.id.tv_home_electrical,
            R.id.rl_message, R.id.img_help, R.id.tv_home_button1, R.id.ll_recovery, R.id.ll_green_leaf_coin,
            R.id.tv_login})
    public void OnCLickView(View view) {
        // Each case opens one screen, and most also write a log key. The six waste category
        // buttons all go through wasteClick with an index from 0 to 5.
        switch (view.getId()) {
            case R.id.tv_classification_treasure://分类宝典
                ActivityJumpHelper.startActivity(activity, TreasureActivity.class);
                BuryingUtil.addLog(context, "icon4");

                break;
            case R.id.tv_appointment://预约回收
                // Booking needs a login: with no stored cookie the login screen opens instead, and
                // no log is written.
                if (TextUtils.isEmpty(SpEditor.getInstance(context).loadStringInfo("cookie"))){

                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    ActivityJumpHelper.startActivity(activity, AppointRecyclingActivity.class);
                    BuryingUtil.addLog(context, "icon2");
                }
                break;
            case R.id.tv_green_pay:
                startActivity(new Intent(getActivity(), ConsumptionActivity.class));
                BuryingUtil.addLog(context, "icon3");
                break;
            case R.id.ll_location://查看附近回收

                // The location row goes through the permission check before the map can open.
                checkPermission();

                break;
            case R.id.tv_recovery_guide: {//回收指南

                BuryingUtil.addLog(context, "icon1");
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://www.app.example/h5/www/recycleguide/recycleguide.html");
                intent.putExtra("title", "回收指南");
                startActivity(intent);

                break;
            }
            // The index passed here becomes the currentPos extra: other waste is 0, and plastic,
            // metal, textile, glass and electrical are 1 to 5.
            case R.id.tv_home_plastic://塑料
                wasteClick(1);
                break;
            case R.id.tv_home_metal://金属
                wasteClick(2);
                break;
            case R.id.tv_home_spin://纺织
                wasteClick(3);
                break;
            case R.id.tv_home_glass://玻璃&陶瓷
                wasteClick(4);
                break;
            case R.id.tv_home_electrical://电器
                wasteClick(5);
                break;
            case R.id.rl_message://消息中心

                // Opens the message center only when checkLogin returns true.
                if (checkLogin()) {
                    ActivityJumpHelper.startActivity(activity, MessageCenterActivity.class);
                }
                break;
            case R.id.tv_home_waste://其它垃圾
                wasteClick(0);
                break;
            case R.id.img_help: {//帮助中心
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://www.app.example/h5/www/helpcenter/helpcenter.html");
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
                break;
            }
            case R.id.ll_recovery://变现
                // Posts a MainViewPagerEvent rather than starting an activity; the three values
                // are passed on unchanged to whatever handles the event.
                EventBus.getDefault().post(new MainViewPagerEvent(200, 2, 0));
                BuryingUtil.addLog(context, "delivery");
                break;
            case R.id.ll_green_leaf_coin://绿叶币
                ActivityJumpHelper.startActivity(getActivity(), GreenMoneyActivity.class);
                BuryingUtil.addLog(context, "assets");
                break;
            case R.id.tv_login:
                startActivity(new Intent(requireContext(), LoginActivity.class));
                break;
        }
    }

    //跳转废品回收
    private void wasteClick(int currentPos) {
        // Opens the price screen with currentPos as an int extra. Every category tap logs the same
        // key, category, whatever the index.
        Intent intent = new Intent(context, RecyclePriceActivity.class);
        intent.putExtra("currentPos", currentPos);
        startActivity(intent);
        BuryingUtil.addLog(context, "category");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay and the grid auto-scroll run only between onStart and onStop, so neither
        // keeps going while the screen is stopped.
        banner.startAutoPlay();
        startAuto();
    }


    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();

        // Paired with startAuto in onStart; stopAuto also scrolls the grid back to its first item.
        stopAuto();
    }
}
