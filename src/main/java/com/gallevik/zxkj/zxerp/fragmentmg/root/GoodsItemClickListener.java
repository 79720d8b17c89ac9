/*
 * Opens the detail screen for a tapped goods row. The row's bean is taken from the list's adapter
 * at the tapped position, and its product id is passed with the fragment's activity to
 * GoodsDetailActivity.start.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.GoodsDetailActivity;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsFragment fragment;

    GoodsItemClickListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        MgGoodsBean.DataBean.ListBean item = (MgGoodsBean.DataBean.ListBean)adapter.getItem
                (position);
        String productId = item.getProduct_id();
        GoodsDetailActivity.start(this.fragment.getActivity(), productId);
    }
}
