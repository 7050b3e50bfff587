/*
 * Runs the home screen: a collapsing title bar, two image banners, a scrolling price list,
 * recycling-point and carbon cards, and a news carousel, each filled by a HomeViewModel LiveData
 * observer set up in initData. A Baidu LocationClient posts each usable district as an
 * AreaResponse on the "selectLocation" bus key. The observer in initUi stores that area globally,
 * reloads the home data, requests the nearest recycling point and reverse-geocodes the point,
 * which in turn posts "aside_location". An AppBarLayout offset listener fades the toolbar and
 * switches the status bar and title colours as the header collapses. Permission and GPS prompts
 * open system settings with request code 886, and onActivityResult rebuilds location once GPS is
 * on.
 */
package com.lib.jiabao.modules.home

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.app_le.modulebase.base.BaseCommonFragment
import com.app_le.modulebase.bus.LiveDataBus
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lanlatro.httplib.model.AreaResponse
import com.lanlatro.httplib.model.HeaderBanner
import com.lanlatro.httplib.model.KnowLedgeResponse
import com.lanlatro.httplib.model.Order
import com.lanlatro.httplib.utils.SpEditor
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.infrastructure.utils.ActivityJumpHelper
import com.lib.jiabao.R
import com.lib.jiabao.engine.MainApplication
import com.lib.jiabao.modules.exchangepoint.ExchangePointActivity
import com.lib.jiabao.modules.home.location.LocationActivity
import com.lib.jiabao.ui.CustomDialog
import com.lib.jiabao.ui.CustomPopupWindow
import com.lib.jiabao.ui.view.MySwipeRefreshLayout
import com.lib.jiabao.util.DensityUtil
import com.lib.jiabao.util.GpsUtil
import com.lib.jiabao.util.StatusBarUtil1
import com.lib.jiabao.util.getStringData
import com.lib.jiabao.util.setTextForeColorAndFont
import com.lib.jiabao.view.autoscrollrecyclerview.AutoScrollRecyclerView
import com.lib.jiabao.view.common.GlideImageLoader
import com.lib.jiabao.view.login.view.OneKeyLoginActivity
import com.lib.jiabao.view.main.MainActivity
import com.lib.jiabao.view.main.business.RecyclePriceActivity
import com.lib.jiabao.view.main.business.TreasureActivity
import com.lib.jiabao.view.main.home.InformationActivity
import com.lib.jiabao.view.main.home.InformationDetailActivity
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
import com.lib.jiabao.view.main.mall.viewmodel.AsideLocationResponse
import com.lib.jiabao.view.main.mine.MessageCenterActivity
import com.lib.jiabao.view.personal.money.GreenMoneyActivity
import com.lib.jiabao.viewmodels.HomeViewModel
import com.noober.background.view.BLTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

import net.lucode.hackware.magicindicator.buildins.UIUtil

import unnamed.showToast

class HomeFragment : BaseCommonFragment() {


    /**
     * Set from the url_token field of each getTokenData response.
     */
    var url_token = ""

    /**
     * Set from the same token response; the carbon card's arrow opens it in WebActivity, and while
     * it is still empty a toast is shown instead.
     */
    private var carbon_url = ""

    /**
     * Last position seen by MyLocationListener, including the fixed fallback coordinates used when
     * GPS is off and no area has been stored yet.
     */
    private var latLng: LatLng? = null

    /**
     * Scoped to this fragment, so its LiveData outlives a recreated view; the hasObservers checks
     * in initData depend on that.
     */
    private val mViewModel by viewModels<HomeViewModel>()

    /**
     * Rebuilt on every showLocationDialog call; its button lambdas dismiss whichever instance the
     * field holds when they run.
     */
    private var locationDialog: CustomDialog? = null

    /**
     * Shown at the top of the screen while the runtime permission request is pending, and
     * dismissed in the subscriber whatever the result.
     */
    private var tipDialog: CustomDialog? = null

    /**
     * Replaced on each initMap call; every start and stop elsewhere goes through this field and
     * does nothing while it is null.
     */
    private var mLocationClient: LocationClient? = null

    /**
     * Drop-down hint under the area text. It is built only when fine location is not granted, and
     * it is dismissed when an area arrives, when the page is hidden, or when either of its buttons
     * is tapped.
     */
    private var popupWindow: CustomPopupWindow? = null

    private var scrollItemAdapter: ScrollItemAdapter2? = null

    /**
     * Assigned in initMap; destroy is guarded by isInitialized in both initMap and onDestroy.
     */
    private lateinit var geoCoder: GeoCoder

    lateinit var goodsAdapter: GoodsAdapter

    /**
     * A new instance is registered on each new client; onDestroy unregisters only the latest one.
     */
    private lateinit var myLocationListener: MyLocationListener

    /**
     * Mirrors setUserVisibleHint; OffsetListener ignores offsets while this is false, so a hidden
     * page leaves the status bar alone.
     */
    private var isVisibleToUser = false

    /**
     * Null until the first setStatusBar call, so that first call is always applied; after that it
     * holds the last applied state.
     */
    private var darkBar: Boolean? = null

    override fun getLayoutID() = R.layout.fragment_new_home

    /**
     * Order matters: initUi registers the "selectLocation" observer, initMap then creates the
     * geocoder that the observer uses, and showLocationTip runs last.
     */
    override fun initView() {
        // The padding is half the action bar height at the top and 8dp at the bottom; reassigning
        // the same params object requests a new layout after the padding change.
        val lp = getFragmentView().findViewById<View>(R.id.titleBarBg).layoutParams
        getFragmentView().findViewById<View>(R.id.titleBarBg).setPadding(0, BarUtils.getActionBarHeight() / 2, 0, UIUtil.dip2px(requireContext(), 8.0))
        getFragmentView().findViewById<View>(R.id.titleBarBg).layoutParams = lp
        getFragmentView().findViewById<MySwipeRefreshLayout>(R.id.mySwipe).setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        getFragmentView().findViewById<MySwipeRefreshLayout>(R.id.mySwipe).setTouchSlop(200)
        getFragmentView().findViewById<MySwipeRefreshLayout>(R.id.mySwipe).setOnRefreshListener {
            // The spinner is hidden at once. A refresh repeats every load and restarts location,
            // and the listener stops the client again after it posts a district.
            getFragmentView().findViewById<MySwipeRefreshLayout>(R.id.mySwipe).isRefreshing = false
            loadHttpData()
            mLocationClient?.start()
        }

        initUi()
        initMap()
        showLocationTip()
    }

    /**
     * Does nothing if fine location is already granted. The show call is posted to tvArea so that
     * showAsDropDown runs after the anchor has been laid out. The "open" button passes an empty
     * block to initOpenGps, so the permission grant is the only effect.
     */
    private fun showLocationTip() {
        val locationPermission = ContextCompat.checkSelfPermission(requireContext(), permission.ACCESS_FINE_LOCATION)
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            popupWindow = CustomPopupWindow.Builder(context).setContentView(R.layout.pop_location).setAnimationStyle(R.style.popupAnimation)
                .setOutSideCancel(false).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setHeight(DensityUtil.dip2px(46f)).builder()
            getFragmentView().findViewById<TextView>(R.id.tvArea).post {
                popupWindow?.showAsDropDown(getFragmentView().findViewById<TextView>(R.id.tvArea), 0, 0)
            }
            popupWindow?.getItemView(R.id.iv_close)?.setOnClickListener {
                popupWindow?.dismiss()
            }
            popupWindow?.getItemView(R.id.tv_open)?.setOnClickListener {
                popupWindow?.dismiss()
                initOpenGps {}
            }
        }
    }

    private fun initUi() {
        // Starts with a fully opaque toolbar; the offset listener fades it only while a header
        // banner is present.
        setBarDrawable(1F)
        initBanner(getFragmentView().findViewById<Banner>(R.id.banner))
        initBanner(getFragmentView().findViewById<Banner>(R.id.operationBanner))
        // 手动切换地区
        MainActivity.areaResponse?.let { areaResponse ->
            getFragmentView().findViewById<TextView>(R.id.tvArea).text = areaResponse.name
        }
        LiveDataBus.get().with("selectLocation", AreaResponse::class.java).observe(this) { response ->

            response?.let {
                Log.e("lllppp","执行2")
                MainActivity.areaResponse = it
                MainApplication.sharedInstance().province = response.province
                MainApplication.sharedInstance().city = response.city
                MainApplication.sharedInstance().district = response.name
                MainApplication.sharedInstance().mLatitude = response.lat.toDouble()
                MainApplication.sharedInstance().mLongitude = response.lng.toDouble()

                popupWindow?.dismiss()

                // Reloads the home data for the new area name, in the same way loadHttpData does.
                mViewModel.getHomeData(it.name)

                // Must come before requestRecyclingPoint, because that call reads this text back
                // as the area name.
                getFragmentView().findViewById<TextView>(R.id.tvArea).text = it.name

                // Longitude is passed first, matching the (lon, lat) order of
                // requestRecyclingPoint.
                requestRecyclingPoint(it.lng.toDouble(), it.lat.toDouble())

                val reverseGeoCodeOption = ReverseGeoCodeOption().apply {
                    location(LatLng(it.lat.toDouble(), it.lng.toDouble()))
                }
                // The result arrives in the listener set in initMap, which may replace tvArea with
                // the geocoded district and post "aside_location".
                geoCoder.reverseGeoCode(reverseGeoCodeOption)
            }
        }
    }

    /**
     * Alpha is 255 times percentColor, truncated; for example, 0.4 gives 102 and 1F gives 255.
     * OffsetListener clamps its value to at most 1 before calling this.
     */
    internal fun setBarDrawable(percentColor: Float) {
        val bgDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_bg_bar_top)!!.apply {
            alpha = (255 * (percentColor / 1)).toInt()//255等效第二个位置的1
        }
        getFragmentView().findViewById<Toolbar>(R.id.tlBar).background = bgDrawable
    }

    /**
     * true passes true to StatusBarUtil1.setStatusBarDarkTheme and selects dark text, a black area
     * arrow and the ic_home_img1 message icon; false selects white text and the light icons.
     */
    internal fun setStatusBar(isChange: Boolean) {
        // AppBarLayout reports its offset on every layout and this requests a layout, so an unchanged
        // state is skipped; otherwise the page would lay itself out again on every frame.
        if (darkBar == isChange) return
        darkBar = isChange
        StatusBarUtil1.setStatusBarDarkTheme(requireActivity(), isChange)
        val textColor: Int = if (isChange) {
            ContextCompat.getColor(requireContext(), R.color.black_44649)
        } else {
            ContextCompat.getColor(requireContext(), R.color.white)
        }
        val areaTextColor = if (isChange) {
            ContextCompat.getColor(requireContext(), R.color.black)
        } else {
            ContextCompat.getColor(requireContext(), R.color.white)
        }

        val msgIcon = if (isChange) {
            R.mipmap.ic_home_img1
        } else {
            R.mipmap.ic_message
        }
        val areaIcon = if (isChange) {
            R.mipmap.ic_location_down_black
        } else {
            R.mipmap.ic_location_down
        }
        getFragmentView().findViewById<TextView>(R.id.tvMsgDesc).setTextColor(textColor)
        getFragmentView().findViewById<TextView>(R.id.tvWeather).setTextColor(textColor)
        getFragmentView().findViewById<TextView>(R.id.tvArea).setTextColor(areaTextColor)
        getFragmentView().findViewById<ImageView>(R.id.ivMsg).setImageResource(msgIcon)
        getFragmentView().findViewById<TextView>(R.id.tvArea).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, areaIcon, 0)
    }

    /**
     * Stores the flag that gates OffsetListener, and closes the location hint when the page leaves
     * view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (!isVisibleToUser) {
            popupWindow?.dismiss()
        }
    }

    /**
     * onResume restarts the banner and data loads that onPause stopped, and location only while no
     * area is known, so an area chosen in LocationActivity is not replaced by the next fix.
     */
    override fun onResume() {
        super.onResume()
        getFragmentView().findViewById<ConvenientBanner<*>>(R.id.convenientBanner)?.startTurning()
        if (MainActivity.areaResponse == null) mLocationClient?.start()
        loadHttpData()
    }

    /**
     * Starts six requests; each result reaches the UI only through its observer in initData. With
     * no area known yet, the home data is requested with an empty name, and news is always
     * requested from page "1".
     */
    private fun loadHttpData() {
        mViewModel.getHomeData(MainActivity.areaResponse?.name ?: "")
        mViewModel.getHomeGoods()
        mViewModel.getTabMessage()
        mViewModel.getUrlToken()
        mViewModel.getKnowledgeList("1")
        mViewModel.getCarbonTravel()
    }

    override fun initData() {
        super.initData()
        // An observer is attached only while the LiveData has none, so a view made again keeps the
        // fragment's observers, and a fragment made again after a rotation observes the retained data.
        if (!mViewModel.getMHomeData().hasObservers()) {
            // Each banner is shown only when its list is non-empty. With a header banner, the
            // offset listener is attached and ivBg is hidden. Without one, the listener is
            // removed, the toolbar is forced opaque with the dark status bar, and ivBg is shown in
            // its place.
            mViewModel.getMHomeData().observe(this) { response ->
                response?.let { homeResponse ->
                    val hasHeader = updateBannerList(getFragmentView().findViewById<Banner>(R.id.banner), response.headerBanner)
                    getFragmentView().findViewById<View>(R.id.layoutHeaderBanner).visibility = if (!hasHeader) View.GONE else View.VISIBLE
                    if (hasHeader) {
                        getFragmentView().findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
                            override fun OnBannerClick(position: Int) {
                                checkLoginBlock {
                                    // position indexes the headerBanner list captured from this
                                    // emission; hasHeader guarantees that list is non-empty here.
                                    // A missing id is sent as an empty string.
                                    mViewModel.getGoodsDetailUrl(homeResponse.headerBanner!![position].id ?: "")
                                }
                            }

                        })
                        setAvatarChange()
                        getFragmentView().findViewById<ImageView>(R.id.ivBg).visibility = View.INVISIBLE
                    } else {
                        getFragmentView().findViewById<AppBarLayout>(R.id.appbar).removeOnOffsetChangedListener(appListener)
                        setBarDrawable(1F)
                        setStatusBar(true)
                        getFragmentView().findViewById<ImageView>(R.id.ivBg).visibility = View.VISIBLE
                    }
                    val hasOperation = updateBannerList(getFragmentView().findViewById<Banner>(R.id.operationBanner), response.specialBanner)
                    getFragmentView().findViewById<ConstraintLayout>(R.id.clOperationBanner).visibility = if (!hasOperation) View.GONE else View.VISIBLE
                    if (hasOperation) {
                        getFragmentView().findViewById<Banner>(R.id.operationBanner).setOnBannerListener(object : OnBannerListener {
                            override fun OnBannerClick(position: Int) {
                                checkLoginBlock {
                                    // The operation banner passes relationId, while the header
                                    // banner passes id.
                                    var goodsId = homeResponse.specialBanner!![position].relationId ?: ""
                                    mViewModel.getGoodsDetailUrl(goodsId)
                                }
                            }

                        })
                        getFragmentView().findViewById<ImageView>(R.id.ivOperationBg).visibility = View.INVISIBLE
                    }
                    // Each emission builds a new adapter and layout manager for the price list.
                    initPriceRecycle(response.orderList as MutableList<Order>)
                    getFragmentView().findViewById<TextView>(R.id.recycleCount).text = "近一个月回收${response.recyclingCount?.count}次，参与用户${response.recyclingCount?.user_count}位"
                }
            }
        }

        if (!mViewModel.getMHomeGoodsData().hasObservers()) {
            mViewModel.getMHomeGoodsData().observe(this){ response ->
                response?.let {
                }
            }
        }
        if (mViewModel.getMGoodsURlData().value == null) {
            mViewModel.getMGoodsURlData().observe(this) { response ->
                response?.let {
                    if (!TextUtils.isEmpty(response.url)) {
                        // Opens the goods detail URL fetched after a banner click; an empty URL is
                        // ignored.
                        WebActivity.actionStart(requireContext(), response.url, "商品详情", true)
                    }
                }
            }
        }
        if (!mViewModel.getMWeatherData().hasObservers()) {
            mViewModel.getMWeatherData().observe(this) { response ->
                response.observe?.apply {
                    // Shows the weather text followed by the degree value and ℃; nothing changes
                    // when observe is null.
                    getFragmentView().findViewById<TextView>(R.id.tvWeather).text = "${weather}${this.degree}℃"
                }
            }
        }

        if (!mViewModel.getMMessageData().hasObservers()) {
            mViewModel.getMMessageData().observe(this) {
                it.apply {
                    // A count of 0 hides the dot, counts above 99 show "99+", and any other count
                    // shows as is; for example, 120 shows "99+" and 7 shows "7".
                    if (messageUnread == 0) {
                        getFragmentView().findViewById<BLTextView>(R.id.ivDot).visibility = View.GONE
                    } else {
                        getFragmentView().findViewById<BLTextView>(R.id.ivDot).visibility = View.VISIBLE
                        if (this@apply.messageUnread!! > 99) {
                            getFragmentView().findViewById<BLTextView>(R.id.ivDot).text = "99+"
                        } else {
                            getFragmentView().findViewById<BLTextView>(R.id.ivDot).text = it.messageUnread.toString()
                        }
                    }
                }
            }
        }

        if (!mViewModel.getTokenData().hasObservers()) {
            mViewModel.getTokenData().observe(this) { response ->
                url_token = response.url_token
                carbon_url = response.carbon_url
            }
        }

        if (!mViewModel.getMLocationData().hasObservers()) {
            // Fills the recycling-point card with the start weight and the nearest distance, and
            // the exchange card with its distance and name; it also swaps in the exchange card
            // background and reveals both exchange texts.
            mViewModel.getMLocationData().observe(this) { response ->
                Log.e("lllppp","执行3")
                getFragmentView().findViewById<TextView>(R.id.tv_start_weight).text = response.startWeight + "公斤起"
                getFragmentView().findViewById<TextView>(R.id.tv_near_point).text = response.blockDistance + "公里"
                //图标切换
                getFragmentView().findViewById<RelativeLayout>(R.id.rv_exchange_point).background =
                    resources.getDrawable(R.mipmap.exchange_point_bg)
                //可兑换距离
                getFragmentView().findViewById<TextView>(R.id.tv_exchange_distance).visibility = View.VISIBLE
                getFragmentView().findViewById<TextView>(R.id.tv_exchange_distance).text = response.mallDistance + "公里"
                getFragmentView().findViewById<TextView>(R.id.tv_exchange_point).visibility = View.VISIBLE
                getFragmentView().findViewById<TextView>(R.id.tv_exchange_point).text = response.mallName

            }
        }

        if (!mViewModel.getMCarbonData().hasObservers()) {
            mViewModel.getMCarbonData().observe(this) { response ->
                if (!TextUtils.isEmpty(response.orderNum) && response.orderNum.toInt() > 0) {
                    getFragmentView().findViewById<TextView>(R.id.tv_low_first_step).visibility = android.view.View.GONE
                    getFragmentView().findViewById<ImageView>(R.id.iv_low_carbon_green).visibility = android.view.View.VISIBLE
                    getFragmentView().findViewById<ImageView>(R.id.iv_right_arrow).visibility = android.view.View.VISIBLE
                    getFragmentView().findViewById<RelativeLayout>(R.id.rv_low_empty).visibility = android.view.View.GONE
                    getFragmentView().findViewById<LinearLayout>(R.id.ll_low_data).visibility = android.view.View.VISIBLE
                    // The start and end arguments bracket the two-character unit after the number;
                    // for example, "12.5" gives "12.5公斤" with 4 and 6.
                    getFragmentView().findViewById<TextView>(R.id.tv_weight).text = setTextForeColorAndFont(
                        response.orderWeight + "公斤", response.orderWeight.length, response.orderWeight.length+2, Color.parseColor("#991478C8"), 15)

                    // The suffix " 笔" is a space plus one character, so for "3" the text is "3 笔"
                    // with 1 and 3.
                    getFragmentView().findViewById<TextView>(R.id.tv_num).text = setTextForeColorAndFont(
                        response.orderNum + " 笔", response.orderNum.length, response.orderNum.length+2, Color.parseColor("#991478C8"), 15)


                    getFragmentView().findViewById<TextView>(R.id.tv_score).text = response.carbonIntegral
                } else {
                    getFragmentView().findViewById<TextView>(R.id.tv_low_first_step).visibility = android.view.View.VISIBLE
                    getFragmentView().findViewById<ImageView>(R.id.iv_low_carbon_green).visibility = android.view.View.GONE
                    getFragmentView().findViewById<ImageView>(R.id.iv_right_arrow).visibility = android.view.View.GONE
                    getFragmentView().findViewById<RelativeLayout>(R.id.rv_low_empty).visibility = android.view.View.VISIBLE
                    getFragmentView().findViewById<LinearLayout>(R.id.ll_low_data).visibility = android.view.View.GONE
                }
            }
        }

        if (!mViewModel.getMKnowledgeData().hasObservers()) {
            // Rebuilds the carousel pages on each emission; subList takes the first five items
            // without copying them.
            mViewModel.getMKnowledgeData().observe(this) { knowLedgeResponse ->
                getFragmentView().findViewById<ConvenientBanner<KnowLedgeResponse.ListBean>>(R.id.convenientBanner).setPages(
                    object : CBViewHolderCreator {
                        override fun createHolder(itemView: View): Holder<*> {
                            return LocalImageHolderView(itemView)
                        }

                        override fun getLayoutId(): Int {
                            return R.layout.item_home_news_banner
                        }
                    },
                    // 只展示五条资讯
                    if (knowLedgeResponse.list.size > 5) knowLedgeResponse.list.subList(0, 5) else knowLedgeResponse.list
                ).setPageIndicator(intArrayOf(R.drawable.home_banner_nomal, R.drawable.home_banner_selected))
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true)

            }
        }
    }

    /**
     * initBanner creates a new instance on each call, so after initUi this holds the second one.
     * setAvatarChange adds this same instance and the no-header branch removes it.
     */
    var appListener: OffsetListener? = null

    /**
     * verticalOffset is 0 when the header is fully expanded and grows more negative as it
     * collapses. Swipe-refresh is enabled only at 0. percentColor is the absolute offset divided
     * by totalScrollRange, capped at 1; for example, -300 of 500 gives 0.6 and alpha 153. The bar
     * stays light at 0.6 because the test is strictly greater, and it turns dark at -301.
     */
    inner class OffsetListener : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            if (isVisibleToUser) {
                getFragmentView().findViewById<MySwipeRefreshLayout>(R.id.mySwipe).apply {
                    isEnabled = verticalOffset >= 0
                }
                var scrollRange = appBarLayout!!.totalScrollRange
                var percentColor = abs(verticalOffset * 1f) / scrollRange.toFloat()
                percentColor = if (percentColor > 1) 1f else percentColor
                setBarDrawable(percentColor)

                setStatusBar(percentColor > 0.6f)
            }
        }

    }

    /**
     * Both banners share this setup; they play automatically every 3000 ms with the default
     * transition and images loaded by GlideImageLoader.
     */
    private fun initBanner(banner: Banner) {
        // 设置样式
        banner.setBannerStyle(1)
        // 设置图片加载器
        banner.setImageLoader(GlideImageLoader())
        // 设置动画
        banner.setBannerAnimation(Transformer.Default)
        // 设置自动轮播
        banner.isAutoPlay(true)
        // 设置轮播间隔时间
        banner.setDelayTime(3000)
        // 设置指示器位置
        banner.setIndicatorGravity(6)

        appListener = OffsetListener()
    }

    /**
     * An empty list shows the placeholder image but is still bound. Every call replaces the layout
     * manager and adapter, then starts auto-scrolling, which onDestroy stops.
     */
    internal fun initPriceRecycle(data: List<Order>) {
        if (data.isEmpty()) {
            getFragmentView().findViewById<ImageView>(R.id.ivScrollListEmpty).visibility = View.VISIBLE
        } else {
            getFragmentView().findViewById<ImageView>(R.id.ivScrollListEmpty).visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(requireContext())
        getFragmentView().findViewById<AutoScrollRecyclerView>(R.id.scrollRv).layoutManager = layoutManager
        scrollItemAdapter = ScrollItemAdapter2(data, requireContext())
        getFragmentView().findViewById<AutoScrollRecyclerView>(R.id.scrollRv).adapter = scrollItemAdapter
        getFragmentView().findViewById<AutoScrollRecyclerView>(R.id.scrollRv).start()
    }


    /**
     * Returns true only for a non-null, non-empty list; the return inside run exits this function.
     * A null cover becomes an empty string so that image positions stay aligned with the list the
     * click handlers index.
     */
    internal fun updateBannerList(banner: Banner, headerBanner: List<HeaderBanner>?): Boolean {
        return headerBanner?.run {
            if (this.isNotEmpty()) {
                val list = ArrayList<String>()
                this.forEach {
                    list.add(it.cover ?: "")
                }
                banner.setImages(list)
                banner.start()
                return true
            }
            return false
        } ?: false
    }

    private fun initMap() {
        // This runs from initView and again from onActivityResult. Each call stops the earlier
        // client and destroys the earlier geocoder, then replaces both with new instances.
        mLocationClient?.stop()
        mLocationClient = LocationClient(requireContext())
        // Fixes come in bd09ll coordinates every 2000 ms, with address, location description and
        // POI list, until the listener stops the client.
        val option = LocationClientOption().apply {
            this.setOpenGps(true) // 打开GPS
            this.setCoorType("bd09ll") // 设置坐标类型
            this.setScanSpan(2000) // 设置请求间隔时间
            this.setIsNeedAddress(true) // 设置是否需要地址信息
            this.setIsNeedLocationDescribe(true) // 设置是否需要地址信息的语义化
            this.setNeedDeviceDirect(false) // 设置是否需要设备方向
            this.setIsNeedLocationPoiList(true) // 设置是否需要 POI 信息
        }
        mLocationClient!!.locOption = option

        myLocationListener = MyLocationListener()
        mLocationClient!!.registerLocationListener(myLocationListener)

        // Starts at once; the first fix that carries a district is posted and ends the scanning.
        mLocationClient!!.start()

        if (this::geoCoder.isInitialized) geoCoder.destroy()
        geoCoder = GeoCoder.newInstance()

        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {

            }

            // Shows the geocoded district when one is present. Province, city, district,
            // coordinates and POI list are posted on "aside_location" only when both poiList and
            // location are non-null.
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                result?.apply {
                    this?.addressDetail?.district?.let {
                        getFragmentView().findViewById<TextView>(R.id.tvArea).text = it
                    }
                    if (this?.poiList != null) {
                        if (this.location != null) {
                            LiveDataBus.get().with("aside_location").postValue(
                                AsideLocationResponse(
                                    this.addressDetail.province,
                                    this.addressDetail.city,
                                    this.addressDetail.district,
                                    this.location!!.latitude,
                                    this.location!!.longitude,
                                    this.poiList
                                )
                            )
                        }
                    }

                }
            }
        }
        )
    }

    private fun requestRecyclingPoint(lon: Double, lat: Double) {
        // The current tvArea text goes with the coordinates, so it must already name the area
        // being queried.
        mViewModel.getLocationPoint(lon, lat, getFragmentView().findViewById<TextView>(R.id.tvArea).text.toString())
    }

    /**
     * Several entries open OneKeyLoginActivity instead of their target while isLogin is false.
     */
    override fun onViewClick() {
        super.onViewClick()
        getFragmentView().findViewById<ImageView>(R.id.ivMsg).setOnClickListener {
            ActivityJumpHelper.startActivity(activity, MessageCenterActivity::class.java) //消息中心
        }

        getFragmentView().findViewById<TextView>(R.id.tvArea).setOnClickListener {
            LocationActivity.actionStart(requireContext())
        }

        // Tabs 1 to 6 map to price page positions 0 to 5 through wasteClick.
        getFragmentView().findViewById<TextView>(R.id.hTab1).setOnClickListener { wasteClick(0) }
        getFragmentView().findViewById<TextView>(R.id.hTab2).setOnClickListener { wasteClick(1) }
        getFragmentView().findViewById<TextView>(R.id.hTab3).setOnClickListener { wasteClick(2) }
        getFragmentView().findViewById<TextView>(R.id.hTab4).setOnClickListener { wasteClick(3) }
        getFragmentView().findViewById<TextView>(R.id.hTab5).setOnClickListener { wasteClick(4) }
        getFragmentView().findViewById<TextView>(R.id.hTab6).setOnClickListener { wasteClick(5) }

        getFragmentView().findViewById<TextView>(R.id.hTab7).setOnClickListener {
            // Opens a fixed guide page in WebActivity; no login is needed.
            WebActivity.actionStart(requireContext(), "http://www.recycle-app.example/h5/www/recycleguide/recycleguide.html", "回收指南", true)
        }
        getFragmentView().findViewById<TextView>(R.id.hTab8).setOnClickListener {
            ActivityJumpHelper.startActivity(activity, TreasureActivity::class.java)
        }
        getFragmentView().findViewById<TextView>(R.id.hTab9).setOnClickListener {
            // origin is put here as the Int 1, while ll_appoint_door puts the String "0".
            this.startActivity(Intent(context, AppointRecyclingActivity::class.java).apply {
                putExtra("origin", 1)
            })
        }
        // 绿色金融
        getFragmentView().findViewById<TextView>(R.id.hTab10).setOnClickListener {
            if (!this.isLogin()) {
                ActivityJumpHelper.startActivity(requireActivity(), OneKeyLoginActivity::class.java)
            } else {
                this.startActivity(Intent(requireContext(), GreenMoneyActivity::class.java))
            }
        }
        // 打开换购中心
        getFragmentView().findViewById<RelativeLayout>(R.id.rv_exchange_point).setOnClickListener {
            if (!this.isLogin()) {
                ActivityJumpHelper.startActivity(requireActivity(), OneKeyLoginActivity::class.java)
            } else {
                ExchangePointActivity.actionStart(requireContext())
            }
        }

        getFragmentView().findViewById<LinearLayout>(R.id.ll_appoint_door).setOnClickListener {
            if (!this.isLogin()) {
                ActivityJumpHelper.startActivity(requireActivity(), OneKeyLoginActivity::class.java)
            } else {
                this.startActivity(Intent(activity, AppointRecyclingActivity::class.java).apply {
                    putExtra("origin", "0")
                })
            }
        }
        getFragmentView().findViewById<LinearLayout>(R.id.ll_site_recycler).setOnClickListener(SiteRecyclerClickListener(this))
        getFragmentView().findViewById<LinearLayout>(R.id.ll_start_recycler).setOnClickListener {
            if (!this.isLogin()) {
                ActivityJumpHelper.startActivity(requireActivity(), OneKeyLoginActivity::class.java)
            } else {
                ActivityJumpHelper.startActivity(activity, AppointRecyclingActivity::class.java)
            }

        }
        // 更多资讯
        getFragmentView().findViewById<TextView>(R.id.tv_news_more).setOnClickListener {
            if (!this.isLogin()) {
                ActivityJumpHelper.startActivity(requireActivity(), OneKeyLoginActivity::class.java)
            } else {
                InformationActivity.actionStart(requireContext())
            }
        }

        // 前往低碳出行
        getFragmentView().findViewById<ImageView>(R.id.iv_right_arrow).setOnClickListener {
            // carbon_url stays empty until the token response arrives.
            if (!TextUtils.isEmpty(carbon_url)) {
                WebActivity.actionStart(requireActivity(), carbon_url, "碳积分", true)
            } else {
                "链接地址有误".showToast()
            }

        }

    }


    /**
     * Passes origin as the String "1", the tab index as currentPos, and the current area text as a
     * CharSequence.
     */
    private fun wasteClick(position: Int) {
        startActivity(Intent(context, RecyclePriceActivity::class.java).apply {
            putExtra("origin", "1")
            putExtra("currentPos", position) // 回收价格显示位置
            putExtra("area", getFragmentView().findViewById<TextView>(R.id.tvArea).text)
        })
    }

    /**
     * Logged in means a non-empty "cookie" value is returned by getStringData.
     */
    internal fun isLogin() = !TextUtils.isEmpty(requireActivity().getStringData("cookie"))

    /**
     * With GPS off, it shows the location-settings dialog. With GPS on and no stored refusal, it
     * shows the tip dialog and requests both location permissions, then runs block on grant. On
     * denial it shows the app-details dialog and saves "is_refuse", after which later calls with
     * GPS on do nothing.
     */
    internal fun initOpenGps(block: () -> Unit) {
        if (GpsUtil.isOPen(requireContext())) {
            val refuse: Boolean = SpEditor.getInstance(context).loadBooleanInfo("is_refuse")
            if (!refuse) {
                tipDialog = CustomDialog.Builder(requireContext()).view(R.layout.location_tip_dialog).style(R.style.dialog)
                    .gravity(Gravity.TOP).widthpx(ViewGroup.LayoutParams.MATCH_PARENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).build()

                tipDialog?.show()
                // context is cast to Activity; RxPermissions emits true only when every requested
                // permission is granted.
                RxPermissions(context as Activity).request(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                    .subscribe { granted ->
                        tipDialog?.dismiss()
                        if (granted) {
                            block()
                        } else {
                            showLocationDialog(2, 886)
                            SpEditor.getInstance(context).saveBooleanInfo("is_refuse", true)
                        }
                    }
            }
        } else {
            showLocationDialog(1, 886)
        }
    }

    /**
     * Each fix lacking a district is ignored, so the client keeps scanning every 2 s until one
     * arrives.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            location.apply {
                // GPS 未开启且未手动选择过位置时使用默认经纬度
                if (!GpsUtil.isOPen(requireContext()) && MainActivity.areaResponse == null) {
                    this.longitude = 119.692009
                    this.latitude = 29.794537
                }
                latLng = LatLng(latitude, longitude)
                Log.e("具体", Gson().toJson(this))
                if (!this.district.isNullOrBlank()) {
                    LiveDataBus.get().with("selectLocation").postValue(
                        AreaResponse(
                            lat = latitude.toString(),
                            lng = longitude.toString(),
                            name = district,
                            province = province,
                            city = city
                        )
                    )
                    // Stopping here ends the repeated scans once one usable district has been
                    // posted. Pull-to-refresh starts the client again.
                    mLocationClient?.stop()
                }
            }
        }

    }

    /**
     * type 1 opens the system location settings, and any other value opens this app's details
     * page. Both are started for a result with requestCode, which onActivityResult compares to
     * 886.
     */
    private fun showLocationDialog(type: Int, requestCode: Int) {
        locationDialog = CustomDialog.Builder(requireContext()).view(R.layout.location_dialog).style(R.style.dialog)
            .widthdp(320).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
            .addViewOnclick(R.id.btnCancel) { locationDialog?.dismiss() }
            .addViewOnclick(R.id.btnConfirm) {
                locationDialog?.dismiss()
                if (type == 1) {

                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, requestCode)
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, requestCode)
                }
            }.build()
        locationDialog?.show()
    }

    internal fun setAvatarChange() {
        // Adds whatever instance appListener holds; while it is null nothing is added.
        getFragmentView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(appListener)
    }


    /**
     * Pairs with onResume: stops the news carousel and location scanning while the page is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        getFragmentView().findViewById<ConvenientBanner<*>>(R.id.convenientBanner)?.stopTurning()
        mLocationClient?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the price list started in initPriceRecycle, then detaches the latest location
        // listener and frees the geocoder.
        getFragmentView().findViewById<AutoScrollRecyclerView>(R.id.scrollRv).stop()
        mLocationClient?.unRegisterLocationListener(myLocationListener)
        if (this::geoCoder.isInitialized) geoCoder.destroy()
    }

    /**
     * resultCode is ignored. When the user returns from either settings screen with GPS on, the
     * client and geocoder are rebuilt; otherwise nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 886) {
            if (GpsUtil.isOPen(requireContext())) {
                initMap()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Binds one news item to the item_home_news_banner layout: title, date, rounded cover image
     * and a click that opens the detail page.
     */
    inner class LocalImageHolderView(itemView: View) : Holder<KnowLedgeResponse.ListBean>(itemView) {
        private var iv_news_cover: ImageView? = null
        private var tv_news_title: TextView? = null
        private var tv_news_date: TextView? = null
        override fun initView(itemView: View) {
            iv_news_cover = itemView.findViewById(R.id.iv_news_cover)
            tv_news_title = itemView.findViewById(R.id.tv_news_title)
            tv_news_date = itemView.findViewById(R.id.tv_news_date)
        }

        override fun updateUI(data: KnowLedgeResponse.ListBean) {
            //数据绑定
            if (tv_news_title != null) {
                tv_news_title!!.text = data.title
            }
            // updated_at is in seconds and is multiplied by 1000 for Date, then formatted as
            // year.month.day in the default time zone; toLong throws if it is not numeric.
            val format = SimpleDateFormat("yyyy.MM.dd")
            val date = Date(data.updated_at.toLong() * 1000)
            if (tv_news_date != null) {
                tv_news_date!!.text = format.format(date)
            }
            // The load is tied to the fragment's lifecycle, uses a 20 px corner radius and shows
            // the same empty image as placeholder and on error.
            Glide.with(this@HomeFragment)
                .load(data.cover)
                .placeholder(R.mipmap.ic_good_empty)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .error(R.mipmap.ic_good_empty)
                .into(iv_news_cover!!)
            itemView.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        InformationDetailActivity::class.java
                    ).apply {
                        // The detail page receives the item id, the API host joined to the item's
                        // relative url, and an empty title.
                        putExtra("id", data.id)
                        putExtra("url", "https://apis.recycle-app.example" + data.url)
                        putExtra("title", "")
                    })
            }
        }
    }
}
