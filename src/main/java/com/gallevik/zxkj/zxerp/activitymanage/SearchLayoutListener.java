package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.ViewTreeObserver;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final GoodsSearchActivity activity;

          SearchLayoutListener(GoodsSearchActivity goodssearchactivity)
    {
        activity = goodssearchactivity;

    }





    public void onGlobalLayout() {
        activity.searchEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.animateIn();
    }

}
