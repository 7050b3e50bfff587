/*
 * Shows the home screen: a banner carousel, green-coin balance and carbon credits, a knowledge
 * list and a price list that scrolls itself. onCreateView binds the views, sets up both
 * RecyclerViews and the banner, and then asks the presenter for banner, balance, waste-list and
 * knowledge data. The public update methods fill the views from such results. The price list's
 * auto-scroll is a timer started in onStart and disposed in onStop, sharing mScroller and
 * mAutoTask. Taps on the shortcut views arrive through OnCLickView, and the recovery-point
 * shortcut checks location permission first.
 */
package com.lib.jiabao.view.main.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.BannerBean;
import com.lanlatro.httplib.model.KnowledgeBean;
import com.lanlatro.httplib.model.WasteSmallListBean;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.SystemUtils;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyHomeAdapter;
import com.lib.jiabao.adapter.WasteSmallListAdapter;
import com.lib.jiabao.engine.MainApplication;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.event.PermissionsMsg;
import com.lib.jiabao.presenter.main.home.HomeOldPresenter;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.MyDividerItemDecoration;
import com.lib.jiabao.util.MyImageLoader;
import com.lib.jiabao.view.autoscrollrecyclerview.AutoScrollRecyclerView;
import com.lib.jiabao.view.base.BaseFragment;
import com.lib.jiabao.view.collection.CollectionPointActivity;
import com.lib.jiabao.view.main.MainActivity;
import com.lib.jiabao.view.main.business.BigShopActivity;
import com.lib.jiabao.view.main.business.NearbyMallPointActivity;
import com.lib.jiabao.view.main.business.RecyclePriceActivity;
import com.lib.jiabao.view.main.business.SubstituteActivity;
import com.lib.jiabao.view.main.business.TreasureActivity;
import com.lib.jiabao.view.main.home.cycleviewpager.ImageCycleView;
import com.lib.jiabao.view.main.mine.MessageCenterActivity;
import com.lib.jiabao.view.personal.money.GreenMoneyActivity;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@RequiresPresenter(HomeOldPresenter.class)
public class HomeOldFragment extends BaseFragment<HomeOldPresenter> {
    @BindView(R.id.nested_scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_green_money)
    TextView tvGreenMoney;//绿色币数量
    @BindView(R.id.tv_carbon_credits)
    TextView tvCarbonCredits;
    @BindView(R.id.price_recycleView)
    AutoScrollRecyclerView priceRecycleView;
    private WasteSmallListAdapter wasteSmallListAdapter;
    @BindView(R.id.img_unread_tag)
    ImageView imgUnReadTag;
    private RecyclerView gvKnowledge;//知识园地
    private MyHomeAdapter homeKnowledgeDirectoryAdapter;
    private int ADwidth, ADheight;
    private List<String> bannerImages = new ArrayList<>();//广告url列表
    Banner banner;
    /**
     * This is the same list object handed to MyHomeAdapter in addPopularization and read by its
     * click handler. It is only cleared and refilled, never reassigned.
     */
    private List<KnowledgeBean.DataBean.ListBean> listKnowledgeBean = new ArrayList<>();
    /**
     * Parallel to bannerImages: the cover of entry i builds image i.
     */
    private ArrayList<BannerBean.DataBean.ListBean> carouselInfos = new ArrayList<>();
    private LinearSmoothScroller mScroller;
    private int normalADY = -1;
    private int currentStatus = -100;
    /**
     * Set true by an EventBus String event with a non-empty name, and false by a null or empty
     * one.
     */
    private boolean islocation;
    /**
     * Handed to the ImageCycleView on each banner refresh, both to load page images and to handle
     * taps.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewReadListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(BannerBean.DataBean.ListBean info, int position, View imageView) {
            // Only type 1 with a non-null, non-empty URL opens WebActivity, with a fixed title.
            // Any other type, or a missing URL, ignores the tap.
            if (info.getType() == 1 && info.getUrl() != null && info.getUrl().length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("url", info.getUrl());
                intent.putExtra("title", "家宝兔");
                intent.setClass(context, WebActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            MyImageLoader.loadImage(getActivity(), imageURL, imageView);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_home, container, false);
        // Binding must come first, because priceRecycleView and the other @BindView fields stay
        // null until ButterKnife.bind runs.
        unbinder = ButterKnife.bind(this, view);
        //渲染广告
        ADwidth = SystemUtils.getScreenWidth(context);
        // Height keeps a 375:210 ratio to the screen width using integer division, e.g. a width of
        // 1080 gives 226800 / 375 = 604.
        ADheight = (ADwidth * 210) / 375;
        // The banner is looked up by hand because it has no @BindView. updateBannerList later
        // casts it to ImageCycleView, so the layout view must be one.
        banner = view.findViewById(R.id.banner);

        priceRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        MyDividerItemDecoration decoration= new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL);
        decoration.setDividerOffsetTopAndBottom(8,8);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.color.white));
        priceRecycleView.addItemDecoration(decoration);
        wasteSmallListAdapter = new WasteSmallListAdapter();
        priceRecycleView.setAdapter(wasteSmallListAdapter);
        // A single smooth scroller is reused by every auto-scroll tick; startAuto only changes its
        // target position.
        mScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return super.getVerticalSnapPreference();
            }
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This gives 3 ms per dp at any density. At density 2.0 it is 1.5 ms per pixel, so
                // 200 px takes 300 ms.
                return 3f / displayMetrics.density;

            }
        };
        gvKnowledge = view.findViewById(R.id.recycleView);
        gvKnowledge.setLayoutManager(new LinearLayoutManager(activity));
        gvKnowledge.setNestedScrollingEnabled(false);//去除recycleview 默认滑动，使其显示完整
        MyDividerItemDecoration itemDecoration= new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerOffsetTopAndBottom(15,15);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context,R.color.line_color));
        gvKnowledge.addItemDecoration(itemDecoration);
        // Runs on every layout pass and only logs the declared and measured heights; it changes no
        // state.
        gvKnowledge.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = gvKnowledge.getLayoutParams().height;
                LogManager.getLogger().e("LayoutParams,List,Height:%s",height);
                LogManager.getLogger().e("getHeight,List,Height:%s", gvKnowledge.getHeight());
            }
        });
        addPopularization();
        // These requests are issued after every adapter and the banner exist, so the update
        // methods always have targets to fill.
        getPresenter().getBannerList();
        getPresenter().getMyBalance();
        getPresenter().getWasteSmallList();

        return view;
    }

    /**
     * 知识园地
     */
    private void addPopularization() {
        homeKnowledgeDirectoryAdapter = new MyHomeAdapter(listKnowledgeBean);
        homeKnowledgeDirectoryAdapter.setOnItemClickListener(new MyHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listKnowledgeBean directly, so it must line up with the list
                // given to the adapter.
                KnowledgeBean.DataBean.ListBean directory = listKnowledgeBean.get(position);
                Intent intent = new Intent();
                String url = directory.getUrl();
                LogManager.getLogger().e("home,url:%s", url);
                intent.putExtra("url", url);
                intent.putExtra("title", MainApplication.sharedInstance().getString(R.string.home_label_knowledge));
                intent.setClass(context, WebActivity.class);
                startActivity(intent);
            }
        });
        gvKnowledge.setAdapter(homeKnowledgeDirectoryAdapter);
        getPresenter().getKnowLedgeList();
    }

    /**
     * Replaces the knowledge entries in place, then redraws. results.getData() and its list must
     * be non-null, because addAll throws on a null collection.
     */
    public void updateKnowLedgeList(KnowledgeBean results) {
        LogManager.getLogger().e("KnowledgeBean:%s", results);
        listKnowledgeBean.clear();
        List<KnowledgeBean.DataBean.ListBean> list=results.getData().getList();
        listKnowledgeBean.addAll(list);
        homeKnowledgeDirectoryAdapter.notifyDataSetChanged();
    }

    /**
     * The carousel list is cleared every time. For an empty result, the banner is emptied too, so
     * no page is left without its entry.
     */
    public void updateBannerList(BannerBean results) {
        carouselInfos.clear();

        List<BannerBean.DataBean.ListBean> list=results.getData().getList();
        carouselInfos.addAll(list);
        if (bannerImages == null)
            bannerImages = new ArrayList<>();
        bannerImages.clear();
        for (int i = 0; i < carouselInfos.size(); i++) {
            // Each cover path is appended to the server base, e.g. a cover of /a.png becomes
            // NetworkConfig.SERVER followed by /a.png. This keeps index i aligned with
            // carouselInfos.
            bannerImages.add(NetworkConfig.SERVER + carouselInfos.get(i).getCover());
        }
        ((ImageCycleView) banner).setImageResources(carouselInfos, bannerImages, mAdCycleViewReadListener);
        banner.start();
    }

    public void updateMyBalance(BalanceBean results) {
        // String.valueOf turns the balance into text before it is shown.
        tvGreenMoney.setText(String.valueOf(results.getData().getBalance()));//绿色币数量
        tvCarbonCredits.setText(results.getData().getCarbon_credits());
    }

    public void updateRecycleType(WasteSmallListBean resultBean) {
        wasteSmallListAdapter.addData(resultBean.getData().getList());
    }

    /**
     * 选择地址提示框
     */
    private void showChooseAddress() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_waste_cancel);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtInfo = dialog.findViewById(R.id.txtInfo);
        TextView txtBtn = dialog.findViewById(R.id.txtBtn);
        ImageView imgHead = dialog.findViewById(R.id.imgHead);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        txtTitle.setText(R.string.home_label_position);
        txtInfo.setText(R.string.home_label_position_info);
        txtBtn.setText(R.string.home_label_choose_address);
        imgHead.setImageResource(R.mipmap.pop_place_pic);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @OnClick({R.id.ll_Green_leaf_coin, R.id.img_bottom_banner,R.id.tv_classification_treasure, R.id.tv_large_object,
            R.id.tv_recycling_exchange,
            R.id.tv_recovery_point,  R.id.rl_message, R.id.tv_appointment, R.id.ll_information,
            R.id.ll_recycle_price})
    public void OnCLickView(View view) {
        // The binding class routes each of the ten annotated views here. Each case opens one
        // screen, except img_bottom_banner, which does nothing, and tv_recovery_point, which goes
        // through checkPermission.
        switch (view.getId()) {
            case R.id.ll_Green_leaf_coin://绿色币 汇款流水

                startActivity(new Intent(getActivity(), GreenMoneyActivity.class));
                break;

            case R.id.img_bottom_banner:
                 //舍弃
                break;
            case R.id.tv_large_object:
                ActivityJumpHelper.startActivity(activity, SubstituteActivity.class);

                break;
            case R.id.tv_appointment:
                ActivityJumpHelper.startActivity(activity, BigShopActivity.class);
                break;
            case R.id.tv_recovery_point:

              checkPermission();

                break;
            case R.id.tv_classification_treasure://分类回收宝
                ActivityJumpHelper.startActivity(activity, TreasureActivity.class);
                break;
            case R.id.tv_recycling_exchange://门店积分兑换
                ActivityJumpHelper.startActivity(activity, NearbyMallPointActivity.class);
                break;
            case R.id.ll_recycle_price:
                startActivity(new Intent(context, RecyclePriceActivity.class));
                break;
            case R.id.rl_message:
                ActivityJumpHelper.startActivity(activity, MessageCenterActivity.class);
                break;

            case R.id.ll_information:
                startActivity(new Intent(getActivity(), KnowledgeActivity.class));
                break;
            default:
                break;
        }
    }

    private void checkPermission() {
        // Both fine and coarse location must be granted to open the collection point screen
        // directly. If either is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED){
            startActivity(new Intent(context, CollectionPointActivity.class));

        } else {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            // The request goes through the host activity with code 1002, so its result goes to the
            // activity, not this fragment. After a grant, this class opens the screen only through
            // the PermissionsMsg handler below.
            ActivityCompat.requestPermissions(getActivity(), permissions, 1002);

        }
    }

    /**
     * Holds the running auto-scroll subscription; it is null or disposed while stopped.
     */
    private Disposable mAutoTask;
    MainActivity.MyOnTouchListener myOnTouchListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgress();
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the handlers can set fields and
     * start activities without switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddressData(String name) {
        if (name != null && name.length() > 0) {
            islocation = true;
        } else {
            islocation = false;
        }
    }
    /**
     * Opens the collection point screen only for code 101; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//权限回调事件
    public void updateAddressData(PermissionsMsg event) {
        if (event.getCode()==101){
            startActivity(new Intent(context, CollectionPointActivity.class));
        }

    }
    private int Intervals = 5000;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the timer runs only while the fragment is started.
        startAuto();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAuto();
    }

    public void startAuto() {
        // Disposing any running timer first stops a second startAuto call from leaving two timers
        // scrolling the same list.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // interval(1, 2, SECONDS) emits 0 after 1 s, then 1, 2, 3 and so on every 2 s. Each value
        // becomes the target position, so the list steps to item 0, 1, 2 one tick at a time.
        // observeOn moves the ticks to the main thread, where RecyclerView calls are allowed.
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //设置目标值
                        mScroller.setTargetPosition(aLong.intValue());
                        //平滑滚动-它是会按照设置的速度一点点的滚动
                        priceRecycleView.getLayoutManager().startSmoothScroll(mScroller);
                    }
                });
    }

    /**
     * Jumps back to item 0 before disposing the timer. The next startAuto, whose ticks begin at 0,
     * then continues from the top.
     */
    private void stopAuto() {
        //回到第一项
        priceRecycleView.scrollToPosition(0);
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }
}
