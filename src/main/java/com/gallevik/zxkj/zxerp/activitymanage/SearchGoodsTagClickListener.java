/*
 * Forwards a goods click from the adapter to the activity's loadGoodsDetail, using the clicked
 * view's tag as the ID; a tag that is not a String makes the cast throw.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.GoodsClickCallback;

class SearchGoodsTagClickListener implements GoodsClickCallback {

    final SearchGoodsCallback owner;

    SearchGoodsTagClickListener(SearchGoodsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onGoodsClick(View view) {
        String ID = (String) view.getTag();

        owner.activity.loadGoodsDetail(ID);
    }

}
