/*
 * Pager adapter for the BigPictrueMg picture viewer. It makes one page per entry in the activity's
 * picList, each a new PictrueFragmentMg built from that entry's real path and its position.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PictrueFragmentPagerAdapter extends FragmentStatePagerAdapter {
    final BigPictrueMg activity;

    public PictrueFragmentPagerAdapter(BigPictrueMg activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // picList is read on every call, so the count tracks that list whenever the pager asks
        // again.
        return activity.picList.size();
    }

    @Override
    public Fragment getItem(int position) {
        String attach = activity.picList.get(position).getReal_path();
        return new PictrueFragmentMg(attach, position);
    }
}
