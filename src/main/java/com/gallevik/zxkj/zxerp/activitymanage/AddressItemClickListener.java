package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.AddressItemClickCallback;
import com.gallevik.zxkj.zxerp.bean.AddressList;

/**
 * Returns the tapped address to the caller and closes the picker.
 */
class AddressItemClickListener
        implements AddressItemClickCallback
{
    final AddressListCallback listener;

    AddressItemClickListener(AddressListCallback paramAddressListCallback)
    {
        this.listener = paramAddressListCallback;
    }

    @Override
    public void onViewClick(View paramView)
    {
        // The row view's tag must hold its Integer position in the addresses list.
        int i = ((Integer)paramView.getTag()).intValue();
        AddressList.DataBean.ListBean localListBean = this.listener.activity.addresses.get(i);
        Intent localIntent = new Intent();
        // The bean goes into the Intent as an extra, so it has to be Parcelable or Serializable.
        localIntent.putExtra("addressBean", localListBean);
        // Result code 0 is Activity.RESULT_CANCELED, so callers must read the data whatever the
        // code.
        this.listener.activity.setResult(0, localIntent);
        this.listener.activity.finish();
    }
}
