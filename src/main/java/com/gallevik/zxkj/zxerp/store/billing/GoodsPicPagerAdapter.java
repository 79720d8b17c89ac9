/*
 * Supplies banner pages for StoreGoodsDetailActivity from the picture list in activity.detail,
 * which must be set before the adapter is used. Each page is a new full-size, centre-cropped
 * ImageView. Picasso loads its image, with the default item picture used as both placeholder and
 * error image. Each page is tagged with its position and opens the full-size viewer when tapped.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

class GoodsPicPagerAdapter extends StaticPagerAdapter {
    final StoreGoodsDetailActivity activity;

    GoodsPicPagerAdapter(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        CommodityDetailBean.DataBean.PicListBean item = activity.detail.getPic_list().get(position);
        // Each page this adapter creates overwrites the activity's productTitle with that
        // picture's path, so the field ends up holding the path of the page created most recently.
        activity.productTitle = item.getReal_path();

        Picasso.with(activity).load(activity.productTitle).placeholder(R.drawable.default_item_pic ).error(R.drawable.default_item_pic).into(imageView);

        final List<CommodityDetailBean.DataBean.PicListBean> pic_list = activity.detail.getPic_list();

        imageView.setOnClickListener(new PicClickListener(this, pic_list));
        // PicClickListener reads this position tag to tell the viewer which picture to open first.
        imageView.setTag(position);
        return imageView;
    }

    @Override
    public int getCount() {
        // A null picture list counts as zero pages, so getView is never asked for a position.
        return activity.detail.getPic_list() == null ? 0 : activity.detail.getPic_list().size();
    }
}
