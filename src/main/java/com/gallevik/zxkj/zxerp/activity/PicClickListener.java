/*
 * Opens ShowBigPictrue for a tapped banner picture, passing the tapped position, the product name
 * and the whole picture list as extras. The position comes from the view's tag, which
 * ProductPicPagerAdapter sets to an Integer. The list is cast to Serializable so putExtra accepts
 * it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.ShowBigPictrue;

import java.io.Serializable;
import java.util.List;

class PicClickListener implements View.OnClickListener {
  PicClickListener(final ProductPicPagerAdapter adapter,
      final List picList) {
    this.adapter = adapter;
    this.picList = picList;
  }

  final ProductPicPagerAdapter adapter;

  final List picList;

  @Override public void onClick(View v) {
    Intent intent = new Intent(adapter.activity, ShowBigPictrue.class);
    intent.putExtra("position", (int) v.getTag());
    intent.putExtra("name", adapter.activity.product.getProduct_name());
    intent.putExtra("pic_list", (Serializable) picList);
    adapter.activity.startActivity(intent);
  }
}
