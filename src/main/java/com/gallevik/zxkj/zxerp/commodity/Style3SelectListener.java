/*
 * Handles a tap in the second tag row of the three-style layout. It stores the new second-level
 * index and combines it with the current first-row index to select one list from skuListByStyle2.
 * It then refreshes the SKU list adapter, the out-of-stock notice, the confirm button and the
 * product image from that list.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class Style3SelectListener implements TagSelectListener {

    final SkuPopup host;

    Style3SelectListener(SkuPopup host) {
        this.host = host;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position,boolean isSelected) {
            if (!selectedList.isEmpty()) {
                Log.d("选中了", String.valueOf(selectedList.get(0)));
                // selectedStyle3Index holds the second-row position here; an empty selection keeps
                // the previous value.
                host.selectedStyle3Index = selectedList.get(0);
            } else {
                Log.d("选null了", "twoPosition");
            }
            // Re-applies the highlight so the row matches the stored index, even when the tap
            // deselected the tag.
            host.style3Adapter.setSelectedIndex(host.selectedStyle3Index);

            ArrayList<CommodityDetailBean.DataBean.SkuListBean> sharkList = new ArrayList<>();//新建一个空的skulist
            // The grid is indexed first row then second row: with first-row tag 1 and second-row
            // tag 2 selected, this reads skuListByStyle2[1][2].
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> show  = host.skuListByStyle2.get(host.selectedStyle2Index).get(host.selectedStyle3Index);
            for(int i=0;i<show.size();i++){
                if(!show.get(i).getStock().equals("0")){
                    sharkList.add(show.get(i));
                }
            }

            if (sharkList.size()>0){
                // replaceItems needs the adapter fillAndShow created for this show. When nothing
                // is in stock the list keeps its old items but is hidden.
                host.skuListAdapter.replaceItems(sharkList);
                host.skuListView.setVisibility(View.VISIBLE);
                host.outOfStockView.setVisibility(View.GONE);
                host.confirmButton.setBackgroundResource(R.color.com_ff6800);
                host.confirmButton.setText("确定");
            }else{
                host.skuListView.setVisibility(View.GONE);
                host.outOfStockView.setVisibility(View.VISIBLE);
                host.confirmButton.setBackgroundResource(R.color.com_a6a6a6);
                host.confirmButton.setText("缺货");
            }

            if (host.skuListByStyle2.get(host.selectedStyle2Index).get(host.selectedStyle3Index).size()>0){
                // Uses the image of the pair's first SKU, taken before stock filtering. A null or
                // empty path leaves the current picture.
                String skuImgPath =  host.skuListByStyle2.get(host.selectedStyle2Index).get(host.selectedStyle3Index).get(0).getSku_img().getReal_path();
                if (skuImgPath != null && !skuImgPath.equals("")) {
                    Picasso.with(host.pager.getActivity()).load(skuImgPath).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(host.productImage);
                }
            }

    }
}
