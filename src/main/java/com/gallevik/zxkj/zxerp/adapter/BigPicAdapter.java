/*
 * Pages through a product's pictures, making a PictrueFragment from each picture's real path when
 * the pager asks for that position.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gallevik.zxkj.zxerp.PictrueFragment;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

import java.util.List;

public class BigPicAdapter extends FragmentStatePagerAdapter {

    private List<CommodityDetailBean.DataBean.PicListBean> pictures;

    public BigPicAdapter(FragmentManager fm, List<CommodityDetailBean.DataBean.PicListBean> pictures) {
        super(fm);
        this.pictures=pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        String real_path = pictures.get(position).getReal_path();
        return new PictrueFragment(real_path);
    }

}
