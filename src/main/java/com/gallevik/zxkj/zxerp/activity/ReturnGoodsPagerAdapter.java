/*
 * Pager adapter that serves the activity's fragments list as pages, titled from tabTitles. The
 * page count comes from tabTitles alone, so fragments must hold at least that many entries in
 * matching order, or getItem fails for the later pages.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ReturnGoodsPagerAdapter extends FragmentPagerAdapter {
  final ReturnGoodsActivity activity;

  ReturnGoodsPagerAdapter(ReturnGoodsActivity returnGoodsActivity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = returnGoodsActivity;
  }

  @Override
  public int getCount() {
    return this.activity.tabTitles.length;
  }

  @Override
  public Fragment getItem(int position) {
    return this.activity.fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.activity.tabTitles[position];
  }
}
