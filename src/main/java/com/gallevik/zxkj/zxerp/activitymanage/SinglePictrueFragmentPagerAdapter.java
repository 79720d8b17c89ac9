/*
 * Pager adapter for BigPictrueMgTwo that always reports one page: a new PictrueFragmentMg built
 * from the activity's attachment and the page position, which is 0 for that page.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class SinglePictrueFragmentPagerAdapter extends FragmentStatePagerAdapter {
    final BigPictrueMgTwo activity;

    public SinglePictrueFragmentPagerAdapter(BigPictrueMgTwo activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return new PictrueFragmentMg(activity.attachment, position);
    }
}
