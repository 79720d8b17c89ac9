/*
 * Feeds the receiver address list, one row per address, each showing the consignee, mobile, a full
 * address line and whether the address is the default. Rows are recycled through an
 * AddressViewHolder kept in the view tag, so child views are looked up only when a row is first
 * inflated. Each bind attaches new delete, edit and set-default click listeners that carry the
 * row's address bean and call back into the owning ReceiverAddressActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.AddressList;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

class AddressListAdapter extends BaseAdapter {
    final ReceiverAddressActivity activity;
    /**
     * Arrives as a raw List and is held, not copied. getCount, getItem and getView all index it
     * directly, so changes made by the caller show on the next redraw.
     */
    private List<AddressList.DataBean.ListBean> addresses;

    public AddressListAdapter(ReceiverAddressActivity activity, List addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return this.addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return this.addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        // A null convertView means there is no recycled row: inflate one, find its views once and
        // store the holder in the tag. Otherwise reuse the stored holder.
        if (convertView == null) {
            holder = new AddressViewHolder(this);
            convertView = View.inflate(this.activity, R.layout.item_address_list, null);
            holder.nameView = ((TextView) convertView.findViewById(R.id.tv_address_name));
            holder.phoneView = ((TextView) convertView.findViewById(R.id.tv_address_phone));
            holder.addressView = ((TextView) convertView.findViewById(R.id.tv_address_detail));
            holder.editView = ((TextView) convertView.findViewById(R.id.tv_address_edit));
            holder.deleteView = ((TextView) convertView.findViewById(R.id.tv_address_delete));
            holder.defaultIcon = ((ImageView) convertView.findViewById(R.id.iv_address_default));
            holder.setDefaultView = ((ImageView) convertView.findViewById(R.id.iv_set_default));
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        AddressList.DataBean.ListBean address = this.addresses.get(position);

        // Address fields arrive URL-encoded
        String district = null;
        String detail = null;
        String city = null;
        String province = null;
        String consignee = null;
        // Fields are decoded in this order, and if one throws, the fields not yet decoded stay
        // null.
        try {
            consignee = URLDecoder.decode(address.getConsignee(), "UTF-8");
            province = URLDecoder.decode(address.getProvince(), "UTF-8");
            city = URLDecoder.decode(address.getCity(), "UTF-8");
            district = URLDecoder.decode(address.getDistrict(), "UTF-8");
            detail = URLDecoder.decode(address.getAddress(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        holder.nameView.setText(consignee);
        holder.phoneView.setText(address.getMobile());
        // The parts are joined with single spaces, so province, city, district and detail A, B, C
        // and D become "A B C D".
        holder.addressView.setText(province + " " + city + " " + district + " " + detail);
        String isDefault = address.getIs_default();
        // "1" shows the default badge and hides the set-default button, and "0" does the reverse.
        // Any other value leaves both as the recycled row had them.
        if (isDefault.equals("1")) {
            holder.defaultIcon.setVisibility(View.VISIBLE);
            holder.setDefaultView.setVisibility(View.GONE);
        } else if (isDefault.equals("0")) {
            holder.defaultIcon.setVisibility(View.GONE);
            holder.setDefaultView.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so that a recycled row acts on its current address,
        // not on the one it showed before.
        holder.deleteView.setOnClickListener(new DeleteAddressClickListener(this, isDefault, address));
        holder.editView.setOnClickListener(new EditAddressClickListener(this, address));
        holder.setDefaultView.setOnClickListener(new SetDefaultClickListener(this, address));
        return convertView;
    }
}
