package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;

import java.util.ArrayList;

class SkuCountUpdater implements CountUpdateCallback
{
    final GoodsDetailPopup popup;

    SkuCountUpdater(GoodsDetailPopup goodsdetailpopup)
    {
        popup = goodsdetailpopup;
    }

    // Sums the sku quantities of each first-level style group and hands the totals to the style adapter
    @Override
    public void onCartChanged()
    {
        int i = 0;
        if(popup.goods.getStyle_name().size() == 1)
        {
            popup.skuList.size();
            int l = 0;
            GoodsDetailBean.DataBean.SkuListBean skulistbean;
            for(; i < popup.skuList.size(); i++)
            {
                skulistbean = popup.skuList.get(i);
                l = (int)(l + skulistbean.getNum());
            }
        } else if(popup.goods.getStyle_name().size() == 2)
        {
            popup.skuGroups.size();
            ArrayList<Integer> arraylist = new ArrayList<>();
            for(int k = 0; k < popup.skuGroups.size(); k++)
            {
                int i1 = 0;
                for(int j1 = 0; j1 < ((ArrayList)popup.skuGroups.get(k)).size(); j1++)
                    i1 = (int)(i1 + ((GoodsDetailBean.DataBean.SkuListBean)((ArrayList)popup.skuGroups.get(k)).get(j1)).getNum());

                arraylist.add(Integer.valueOf(i1));
            }
            popup.styleAdapter1.setTotals(arraylist);
        } else if(popup.goods.getStyle_name().size() == 3)
        {
            popup.skuGroups3.size();
            ArrayList<Integer> arraylist1 = new ArrayList<>();
            for(int j = 0; j < popup.skuGroups3.size(); j++)
            {
                int k1 = 0;
                for(int l1 = 0; l1 < ((ArrayList)popup.skuGroups3.get(j)).size(); l1++)
                {
                    for(int i2 = 0; i2 < ((ArrayList)((ArrayList)popup.skuGroups3.get(j)).get(l1)).size(); i2++)
                        k1 = (int)(k1 + ((GoodsDetailBean.DataBean.SkuListBean)((ArrayList)((ArrayList)popup.skuGroups3.get(j)).get(l1)).get(i2)).getNum());

                }

                arraylist1.add(Integer.valueOf(k1));
            }
            popup.styleAdapter1.setTotals(arraylist1);
        }
    }
}
