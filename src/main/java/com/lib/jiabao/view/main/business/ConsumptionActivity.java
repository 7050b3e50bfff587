/*
 * Shows two pages in a swipeable pager, a nearby-point list and a mall page, under a tab strip
 * whose titles come from a string array and whose selected tab is marked by a line. onCreate
 * builds the fragment list through updateUI, then reads the titles, hands the list to the adapter
 * and last wires the indicator. The indicator's adapter reads titles, so this order must hold. A
 * back tap from the toolbar or from the system goes first to the mall page when it is showing, and
 * the screen closes only if that page does not consume it.
 */
package com.lib.jiabao.view.main.business;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatro.httplib.utils.HAccountManager;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.FragmentPageAdapter;
import com.lib.jiabao.presenter.main.business.ConsumptionPresenter;
import com.lib.jiabao.util.statusbar.StatusBarUtil;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.mall.MallFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

@RequiresPresenter(ConsumptionPresenter.class)
public class ConsumptionActivity extends BaseActivity<ConsumptionPresenter> {


    @BindView(R.id.m_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private List<Fragment> fragmentList;
    /**
     * Starts at -100 so that the first updateUI call builds the fragment list, unless the status
     * itself is -100.
     */
    private int currentStatus = -100;
    private FragmentPageAdapter adapter;
    /**
     * Tabs and pages match by index, so titles[i] labels page i, and the array's length sets both
     * the tab count and the offscreen limit.
     */
    String[] titles ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(activity);
        setContentView(R.layout.activity_consumption);
        unbinder = ButterKnife.bind(this);
        // Must run before the adapter is created, because it builds fragmentList.
        updateUI();
        titles = getResources().getStringArray(R.array.consumption_title);
        adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // With the limit equal to the tab count, every page stays alive off screen. With two
        // titles, a limit of 2 covers both pages.
        viewPager.setOffscreenPageLimit(titles.length);

        initIndicator();

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Page 1 is the MallFragment that updateUI adds second, so the cast holds. The
                // fragment gets the back first, and a false return means it did not consume it, so
                // the screen closes. If the fragment is null, nothing happens.
                if (viewPager.getCurrentItem() == 1) {
                    MallFragment mallFragment = (MallFragment) adapter.instantiateItem(viewPager, 1);
                    if (mallFragment != null) {
                        boolean canBackPress = mallFragment.onBackPressed();
                        if (!canBackPress) {
                            finish();
                        }
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Normal and selected colours are both white, so only the line indicator marks the
                // selected tab.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each tab's listener jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });


                // Wraps the title so a badge can be attached, though no badge is set here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(UIUtil.dip2px(context, 22));
                indicator.setColors(getResources().getColor(R.color.white));
                // MODE_EXACTLY draws the line at the fixed 64 dp width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 64));
                indicator.setLineHeight(UIUtil.dip2px(getApplicationContext(), 3));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A colourless drawable used only for its 87 dp intrinsic width, which LinearLayout uses
        // as the gap between tabs. With two tabs there is one such gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context.getApplicationContext(), 87);
            }
        });
        // Links page scrolls to the indicator so the line follows swipes.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    /**
     * Rebuilds the fragments only when the account status has changed since the last call. On a
     * rebuild it resets the pager to page 0 if the pager is bound.
     */
    public void updateUI() {
        int status = HAccountManager.sharedInstance().getStatus();
        if (currentStatus != status) {
            currentStatus = status;
            fragmentList = new ArrayList<>();
            NearbyMallPointFragment nearbyMallPointFragment = new NearbyMallPointFragment();
            fragmentList.add(nearbyMallPointFragment);

            MallFragment mallFragment = new MallFragment();
            fragmentList.add(mallFragment);

            if (viewPager != null){
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the back view in onViewClicked, except that when the fragment
        // does not consume the press, the default handling runs instead of finish.
        if (viewPager.getCurrentItem() == 1) {
            MallFragment mallFragment = (MallFragment) adapter.instantiateItem(viewPager, 1);
            if (mallFragment != null) {
                boolean canBackPress = mallFragment.onBackPressed();
                if (!canBackPress) {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }


}
