package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class SpecTagListener implements TagSelectListener {
    final GoodsDetailPopup popup;

    SpecTagListener(GoodsDetailPopup goodsdetailpopup) {
        popup = goodsdetailpopup;
    }

    @Override
    public void onTagSelected(FlowTagLayout flowtaglayout, List<Integer> list, int i, boolean flag)
    {
        if(!list.isEmpty())
        {
            Log.d("", (new StringBuilder()).append("").append(String.valueOf(list.get(0))).toString());
            popup.selectedStyle2Index = list.get(0).intValue();
        } else
        {
            Log.d("", "twoPosition");
        }
        popup.styleAdapter2.setSelectedPosition(popup.selectedStyle2Index);
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist2;
        arraylist2 = (ArrayList)((ArrayList)popup.skuGroups3.get(popup.selectedStyle1Index)).get(popup.selectedStyle2Index);
        for( int k = 0; k < arraylist2.size(); k++)
        {
            if(!((GoodsDetailBean.DataBean.SkuListBean)arraylist2.get(k)).getStock().equals("0")) {
                arraylist.add(arraylist2.get(k));
            }
        }

        if(arraylist.size() > 0) {
            popup.skuAdapter.updateSkus(arraylist);
            popup.skuListView.setVisibility(View.VISIBLE);
            popup.emptyText.setVisibility(View.GONE);
        } else {
            popup.skuListView.setVisibility(View.GONE);
            popup.emptyText.setVisibility(View.VISIBLE);
        }

        if(((ArrayList)((ArrayList)popup.skuGroups3.get(popup.selectedStyle1Index)).get(popup.selectedStyle2Index)).size() > 0) {
            String img = ((GoodsDetailBean.DataBean.SkuListBean)((ArrayList)((ArrayList)popup.skuGroups3.get(popup.selectedStyle1Index)).get(popup.selectedStyle2Index)).get(0)).getSku_img().getReal_path();
            if(img != null && !img.equals("")) {
                Picasso.with(popup.activity).load(img).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(popup.productImage);
            }
        }
    }
}
