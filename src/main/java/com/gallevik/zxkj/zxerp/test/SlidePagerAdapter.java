/*
 * PagerAdapter that pages over the presentation's ImageView list. It adds the same view instances
 * to the container and sizes them to itemWidth by itemHeight.
 */
package com.gallevik.zxkj.zxerp.test;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class SlidePagerAdapter extends PagerAdapter {
    SlidePagerAdapter(SlidePresentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public int getCount() {
        return presentation.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the ImageView itself, so an identity
        // comparison is enough.
        return view == object ;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo keeps the index inside the list; because getCount equals the list size, each
        // position maps to itself.
        ImageView imageView = presentation.images.get(position % presentation.images.size());
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.width = presentation.itemWidth ;
        lp.height = presentation.itemHeight ;
        imageView.setLayoutParams(lp);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instance that instantiateItem added for this position.
        container.removeView(presentation.images.get(position % presentation.images.size()));
    }
    final SlidePresentation presentation;
}
