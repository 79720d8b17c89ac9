package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.bean.AddressList;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

class AddressListAdapter extends BaseAdapter {
    final ReceiverAddressActivity activity;
    private List<AddressList.DataBean.ListBean> addresses;

    public AddressListAdapter(ReceiverAddressActivity paramReceiverAddressActivity, List paramList) {
        this.activity = paramReceiverAddressActivity;
        this.addresses = paramList;
    }

    @Override
    public int getCount() {
        return this.addresses.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.addresses.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        AddressViewHolder localAddressViewHolder;
        if (paramView == null) {
            localAddressViewHolder = new AddressViewHolder(this);
            paramView = View.inflate(this.activity, 2130968956, null);
            localAddressViewHolder.nameView = ((TextView) paramView.findViewById(2131689947));
            localAddressViewHolder.phoneView = ((TextView) paramView.findViewById(2131691113));
            localAddressViewHolder.addressView = ((TextView) paramView.findViewById(2131691112));
            localAddressViewHolder.editView = ((TextView) paramView.findViewById(2131691114));
            localAddressViewHolder.deleteView = ((TextView) paramView.findViewById(2131691115));
            localAddressViewHolder.defaultIcon = ((ImageView) paramView.findViewById(2131690978));
            localAddressViewHolder.setDefaultView = ((ImageView) paramView.findViewById(2131690979));
            paramView.setTag(localAddressViewHolder);
        } else {
            localAddressViewHolder = (AddressViewHolder) paramView.getTag();
        }
        AddressList.DataBean.ListBean localListBean = this.addresses.get(paramInt);

        // Address fields arrive URL-encoded
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        try {
            str6 = URLDecoder.decode(localListBean.getConsignee(), "UTF-8");
            str5 = URLDecoder.decode(localListBean.getProvince(), "UTF-8");
            str4 = URLDecoder.decode(localListBean.getCity(), "UTF-8");
            str2 = URLDecoder.decode(localListBean.getDistrict(), "UTF-8");
            str3 = URLDecoder.decode(localListBean.getAddress(), "UTF-8");
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
        localAddressViewHolder.nameView.setText(str6);
        localAddressViewHolder.phoneView.setText(localListBean.getMobile());
        localAddressViewHolder.addressView.setText(str5 + " " + str4 + " " + str2 + " " + str3);
        String str1 = localListBean.getIs_default();
        if (str1.equals("1")) {
            localAddressViewHolder.defaultIcon.setVisibility(View.VISIBLE);
            localAddressViewHolder.setDefaultView.setVisibility(View.GONE);
        } else if (str1.equals("0")) {
            localAddressViewHolder.defaultIcon.setVisibility(View.GONE);
            localAddressViewHolder.setDefaultView.setVisibility(View.VISIBLE);
        }
        localAddressViewHolder.deleteView.setOnClickListener(new DeleteAddressClickListener(this, str1, localListBean));
        localAddressViewHolder.editView.setOnClickListener(new EditAddressClickListener(this, localListBean));
        localAddressViewHolder.setDefaultView.setOnClickListener(new SetDefaultClickListener(this, localListBean));
        return paramView;
    }
}
