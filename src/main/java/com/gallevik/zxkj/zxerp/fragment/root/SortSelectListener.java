/*
 * Applies a choice from the member sort wheel to VipFragment. It shows the chosen label, resets
 * pageIndex to 1, sets sortType and sortItem, and reloads the list from the fragment's page.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;

import com.gallevik.zxkj.zxerp.utils.OnWheelItemSelectedListener;

class SortSelectListener implements OnWheelItemSelectedListener
{
    private final VipFragment vipFragment;

    SortSelectListener(VipFragment vipFragment)
    {
        this.vipFragment = vipFragment;
    }

    @Override
    public void onItemSelected(View view, int position)
    {
        vipFragment.sortText.setText(vipFragment.sortItems.get(position));
        vipFragment.pageIndex = 1;
        // Positions follow the order of sortItems built in VipFragment.initData. Position 0 clears
        // both fields, 1 and 2 sort order_num descending and then ascending, and 3 and 4 do the
        // same for total_pay_money. Any other position changes only the label and pageIndex.
        switch (position)
        {
            case 0:
                vipFragment.sortType = "";
                vipFragment.sortItem = "";
                vipFragment.loadCustomers(vipFragment.page + "");
                break;
            case 1:
                vipFragment.sortType = "desc";
                vipFragment.sortItem = "order_num";
                vipFragment.loadCustomers(vipFragment.page + "");
                break;
            case 2:
                vipFragment.sortType = "asc";
                vipFragment.sortItem = "order_num";
                vipFragment.loadCustomers(vipFragment.page + "");
                break;
            case 3:
                vipFragment.sortType = "desc";
                vipFragment.sortItem = "total_pay_money";
                vipFragment.loadCustomers(vipFragment.page + "");
                break;
            case 4:
                vipFragment.sortType = "asc";
                vipFragment.sortItem = "total_pay_money";
                vipFragment.loadCustomers(vipFragment.page + "");
                break;
        }
    }
}
