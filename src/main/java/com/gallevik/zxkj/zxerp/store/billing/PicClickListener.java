/*
 * Opens the ShowBigPictrue screen when a banner image is tapped. It passes the tapped page's
 * position from the view tag, the product name and the whole picture list.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.ShowBigPictrue;

import java.io.Serializable;
import java.util.List;

class PicClickListener implements View.OnClickListener {
    final GoodsPicPagerAdapter adapter;
    final List picList;

    PicClickListener(GoodsPicPagerAdapter goodsPicPagerAdapter, List list) {
        this.adapter = goodsPicPagerAdapter;
        this.picList = list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ShowBigPictrue.class);
        // This relies on the Integer tag set by GoodsPicPagerAdapter; unboxing a missing tag
        // throws NullPointerException.
        intent.putExtra("position", (int) v.getTag());
        intent.putExtra("name", adapter.activity.detail.getProduct_name());
        // The list is passed as a Serializable extra, so its runtime type must be serializable for
        // the Intent to carry it.
        intent.putExtra("pic_list", (Serializable) picList);
        adapter.activity.startActivity(intent);

        Log.d("RollPagerView:position", v.getTag() + "");
    }
}
