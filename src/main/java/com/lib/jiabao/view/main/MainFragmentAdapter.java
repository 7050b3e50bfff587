/*
 * Supplies a new fragment for each of the three main tabs, choosing it by comparing the position
 * with MainActivity's tab constants.
 */
package com.lib.jiabao.view.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lib.jiabao.modules.home.HomeFragment;
import com.lib.jiabao.modules.home.WebFragment;
import com.lib.jiabao.view.main.mine.MineFragment;

/** The three main tabs: TAB_HOME home, TAB_ASIDE web page, TAB_MINE account. */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    public MainFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == MainActivity.TAB_HOME) return new HomeFragment();
        if (position == MainActivity.TAB_ASIDE) return new WebFragment();
        // Any position that matches neither TAB_HOME nor TAB_ASIDE gets MineFragment. getCount()
        // must therefore stay 3, with TAB_MINE the remaining index.
        return new MineFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
