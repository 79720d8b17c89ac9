/*
 * Serves a list of fragments to a pager, with a title for each at the same position.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OverViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();

    public OverViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The given lists are used directly, so addFragment appends to the caller's lists; titles must
     * be at least as long as fragments or getPageTitle throws.
     */
    public OverViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Adding to both lists together keeps each title at its fragment's index.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
