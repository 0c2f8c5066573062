/*
 * Serves a fixed list of fragments to a ViewPager by index and labels each page with its
 * fragment's own title, which FontTabLayout reads to name its tabs.
 */
package com.garrofen.mocha.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garrofen.mocha.app.FragmentInPager;

import java.util.List;

/**
 * Pages over a list of fragments; a page's title is its fragment's title.
 */
public class PageFragAdapter extends FragmentPagerAdapter {

    /**
     * The pager reads the items and the count from this list on each call, so the list order is
     * the page order.
     */
    private final List<Fragment> mFragments;

    public PageFragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = mFragments.get(position);
        // Only FragmentInPager pages have a title; any other fragment gets null, which leaves its
        // tab without text.
        return fragment instanceof FragmentInPager ? ((FragmentInPager) fragment).getTitle() : null;
    }
}
