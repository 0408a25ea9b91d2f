/*
 * Serves a fixed list of fragments to a ViewPager, with a title per page for a tab strip.
 */
package com.renrerio.tiyo.arms.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrerio.tiyo.arms.base.MvpBaseFragment;

import java.util.ArrayList;

/**
 * Pages of fragments with a title each; titles and fragments are read by the same index.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<MvpBaseFragment> fragments;

    public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<MvpBaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the given instance itself rather than creating a new one.
        return fragments.get(position);
    }
}
