/*
 * Builds one equal-width text tab per page of a ViewPager's adapter and keeps the tabs' selected
 * state and colour in step with the pager in both directions. setupWithViewPager creates the tabs
 * and the listeners, and selectTab repaints every tab whenever the pager's page changes.
 */
package com.garrofen.mocha.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager: one tab per page, labelled with the page title. Tapping a tab
 * shows its page, and changing the page selects its tab.
 */
public class FontTabLayout extends LinearLayout {

    public FontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        // Clears the old tabs so a second setup does not duplicate them, and so every child is a
        // tab that selectTab can cast.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager's adapter must already be set; its count fixes the number of tabs.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 splits the row equally; two pages get half the width
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener fires only on later changes, so the current page is marked here once.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab gets the first colour and all other tabs get the second.
            tab.setTextColor(i == position ? 0xFF43A047 : 0xFF757575);
        }
    }
}
