/*
 * Recomputes per-group quantity totals for the goods detail popup when the cart changes. The
 * number of style names decides the shape of the data. With two styles, skuGroups holds a list of
 * sku lists; with three, skuGroups3 holds lists of lists of sku lists, and each outer entry yields
 * one total. Totals are added in outer-group order, so index k of the list given to styleAdapter1
 * matches group k.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;

import java.util.ArrayList;

class SkuCountUpdater implements CountUpdateCallback
{
    final GoodsDetailPopup popup;

    SkuCountUpdater(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    // Sums the sku quantities of each first-level style group and hands the totals to the style adapter
    @Override
    public void onCartChanged()
    {
        int i = 0;
        // The count of style names picks the branch; counts other than 1, 2 or 3 change nothing.
        if(popup.goods.getStyle_name().size() == 1)
        {
            popup.skuList.size();
            int total = 0;
            GoodsDetailBean.DataBean.SkuListBean sku;
            for(; i < popup.skuList.size(); i++)
            {
                sku = popup.skuList.get(i);
                total = (int)(total + sku.getNum());
            }
        } else if(popup.goods.getStyle_name().size() == 2)
        {
            popup.skuGroups.size();
            ArrayList<Integer> totals = new ArrayList<>();
            // One total per first-level group, built in group order.
            for(int k = 0; k < popup.skuGroups.size(); k++)
            {
                int total = 0;
                // Adds the getNum of every sku in group k, narrowing the sum to int after each
                // addition; for example, nums 2, 0 and 3 give 5.
                for(int j = 0; j < ((ArrayList)popup.skuGroups.get(k)).size(); j++)
                    total = (int)(total + ((GoodsDetailBean.DataBean.SkuListBean)((ArrayList)popup.skuGroups.get(k)).get(j)).getNum());

                totals.add(Integer.valueOf(total));
            }
            // The adapter receives a fresh list on each cart change rather than an update in
            // place.
            popup.styleAdapter1.setTotals(totals);
        } else if(popup.goods.getStyle_name().size() == 3)
        {
            popup.skuGroups3.size();
            ArrayList<Integer> totals = new ArrayList<>();
            // Each j is one first-style group, whose total spans every second-style sublist
            // beneath it.
            for(int j = 0; j < popup.skuGroups3.size(); j++)
            {
                int total = 0;
                for(int k = 0; k < ((ArrayList)popup.skuGroups3.get(j)).size(); k++)
                {
                    // Sums every sku m in sublist k of group j; for example, sublists with nums 1
                    // and 2, then 4, give group j a total of 7.
                    for(int m = 0; m < ((ArrayList)((ArrayList)popup.skuGroups3.get(j)).get(k)).size(); m++)
                        total = (int)(total + ((GoodsDetailBean.DataBean.SkuListBean)((ArrayList)((ArrayList)popup.skuGroups3.get(j)).get(k)).get(m)).getNum());

                }

                totals.add(Integer.valueOf(total));
            }
            popup.styleAdapter1.setTotals(totals);
        }
    }
}
