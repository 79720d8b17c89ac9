/*
 * Returns a tapped address to whichever screen started SelectAddressActivity. It puts the bean
 * under "addressBean" in the result intent and then closes the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.AddressItemClickCallback;
import com.gallevik.zxkj.zxerp.bean.AddressList;

class AddressItemClickListener
        implements AddressItemClickCallback
{
    final AddressListCallback listener;

    AddressItemClickListener(AddressListCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View view)
    {
        // The clicked view's tag must hold an Integer index into activity.addresses; a tag of
        // another type throws ClassCastException.
        int position = ((Integer)view.getTag()).intValue();
        AddressList.DataBean.ListBean addressBean = this.listener.activity.addresses.get(position);
        Intent intent = new Intent();
        intent.putExtra("addressBean", addressBean);
        // Result code 0 is the value of Activity.RESULT_CANCELED, so the receiver must read the
        // extra without checking for RESULT_OK.
        this.listener.activity.setResult(0, intent);
        this.listener.activity.finish();
    }
}
