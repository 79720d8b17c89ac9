/*
 * Supplies picture pages to a ViewPager from a list of picture beans so the pager appears endless.
 * getCount multiplies the list size by a million, and instantiateItem wraps the requested position
 * back into the list. It then builds a full-size ImageView, starts a Picasso load with a
 * placeholder, adds the view to the container and returns it as the page key. destroyItem removes
 * that same view.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdViewPagerAdapter extends PagerAdapter{
    private List<GoodsDetailBean.DataBean.PicListBean> picList;
    private Activity activity;


    public AdViewPagerAdapter(List<GoodsDetailBean.DataBean.PicListBean> picList, Activity activity){
        this.picList = picList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With 3 pictures this reports 3,000,000 pages; an empty list reports zero.
        return picList.size()*10000*100;//设置成最大，使用户看不到边界
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {

        container.removeView((View)object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the pager position onto the list: with 3 pictures, position 7 becomes 7 % 3 = 1,
        // the second picture.
        position %= picList.size();

        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置ImageView的scaleType属性
        GoodsDetailBean.DataBean.PicListBean bean = picList.get(position);
        Picasso.with(activity).load(bean.getReal_path()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(imageView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // The tag holds the wrapped list index, not the pager position.
        imageView.setTag(position);
        container.addView(imageView,params);
        return imageView;
    }
}
