/*
 * Builds five items in code in the constructor: three page tabs kept in the tabs array, a centre
 * ImageView and a shop item that is never selected. Selection shows only through the selected
 * state, which a ColorStateList maps to the text and icon colours. select(page) is the one place
 * that state changes. It runs on tab taps, on the pager's page changes once setUpWithViewPager is
 * called, and at start with page 0. Shop and centre clicks go to the listener from setOnListener
 * and are dropped while none is set.
 */
package com.lib.jiabao.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's bottom bar: 首页, 身边, a round centre icon (my QR code), 商城 and 我的. The
 * three page tabs switch the ViewPager (pages 0, 1, 2) and follow it; the shop and centre icons
 * go to the listener.
 */
public class BottomNavigationBar extends LinearLayout {
    public interface onBottomNavClickListener {
        void onShopIconClick();

        void onCenterIconClick();
    }

    /**
     * ARGB colours. SELECTED is the tab highlight and the centre circle fill; NORMAL colours the
     * text and icons of unselected tabs.
     */
    private static final int SELECTED = 0xFF1AAD5F, NORMAL = 0xFF888888;
    /**
     * The index in this array equals the pager page: 0, 1 and 2 are the first, second and last
     * tabs. The shop item is not in it.
     */
    private final TextView[] tabs = new TextView[3];
    private ViewPager viewPager;
    private onBottomNavClickListener listener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        float d = getResources().getDisplayMetrics().density;
        // A 56 dp minimum height, which is 168 px on a density 3.0 screen.
        setMinimumHeight((int) (56 * d));
        tabs[0] = addItem("首页", android.R.drawable.ic_menu_compass);
        tabs[1] = addItem("身边", android.R.drawable.ic_menu_mylocation);
        ImageView center = new ImageView(context);
        center.setImageResource(android.R.drawable.ic_menu_camera);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(SELECTED);
        center.setBackground(circle);
        int pad = (int) (10 * d);
        center.setPadding(pad, pad, pad, pad);
        // The centre icon is a fixed 52 dp square with 12 dp margins on both sides. The text items
        // share the remaining width by weight.
        LayoutParams lp = new LayoutParams((int) (52 * d), (int) (52 * d));
        lp.setMargins((int) (12 * d), 0, (int) (12 * d), 0);
        addView(center, lp);
        center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCenterIconClick();
            }
        });
        addItem("商城", android.R.drawable.ic_menu_agenda).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onShopIconClick();
            }
        });
        tabs[2] = addItem("我的", android.R.drawable.ic_menu_myplaces);
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With smoothScroll false the pager jumps without animation. select also runs
                    // directly, so the tab highlights even when no pager is attached.
                    if (viewPager != null) viewPager.setCurrentItem(page, false);
                    select(page);
                }
            });
        }
        select(0);
    }

    private TextView addItem(String text, int icon) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(11);
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // The first matching state set wins. A selected view gets SELECTED, and the empty set
        // matches everything else, giving NORMAL.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{SELECTED, NORMAL});
        tv.setTextColor(colors);
        // Tints the top icon with the same colours as the text. setCompoundDrawableTintList needs
        // API 23.
        tv.setCompoundDrawableTintList(colors);
        // Width 0 with weight 1 gives each text item an equal share of the space left after the
        // centre icon.
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private void select(int page) {
        // A page from 0 to 2 selects exactly one tab, and any other value leaves none selected.
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == page);
    }

    /** Tabs switch this pager, and the selected tab follows its page. */
    public void setUpWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Matches the highlight to the pager's current page at the moment of attaching, since no
        // page-selected event fires for that page.
        select(pager.getCurrentItem());
    }

    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }
}
