/*
 * Banner adapter that builds one centre-cropped, full-size ImageView for each entry in the
 * product's picture list. It loads each image with Picasso, using the same placeholder while
 * loading and on error, and attaches a PicClickListener. activity.product is read on every call,
 * so it must be set before the adapter is used.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

class ProductPicPagerAdapter extends StaticPagerAdapter {
  ProductPicPagerAdapter(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public View getView(ViewGroup container, int position) {
    ImageView view = new ImageView(container.getContext());
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(params);

    CommodityDetailBean.DataBean.PicListBean picBean =
        activity.product.getPic_list().get(position);
    // Each page that is built writes its picture path into activity.skuId, so the field ends up
    // holding the path of the last page built.
    activity.skuId = picBean.getReal_path();

    Picasso.with(activity)
        .load(activity.skuId)
        .placeholder(R.mipmap.product_pic_placeholder)
        .error(R.mipmap.product_pic_placeholder)
        .into(view);

    final List<CommodityDetailBean.DataBean.PicListBean> picList = activity.product.getPic_list();

    view.setOnClickListener(new PicClickListener(this,picList));
    // The position is stored in the tag so that PicClickListener can send it as the "position"
    // extra.
    view.setTag(Integer.valueOf(position));
    return view;
  }

  @Override public int getCount() {
    // A null picture list counts as zero pages instead of failing.
    return activity.product.getPic_list() == null ? 0 :
        activity.product.getPic_list().size();
  }
}
