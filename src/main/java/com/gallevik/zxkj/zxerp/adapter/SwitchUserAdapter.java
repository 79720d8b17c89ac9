/*
 * Lists the accounts a user can switch to, one row for each ListBean. Each row is inflated once
 * and its three text views are cached in a SwitchUserHolder kept as the tag. Every bind shows the
 * supplier company, an optional customer name, and the username prefixed by a label chosen from
 * the account type code.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.SwitchUserBean.DataBean.ListBean;

import java.util.List;

public class SwitchUserAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<ListBean> users;

    public SwitchUserAdapter(Context context, List<ListBean> users) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.users = users;
    }

    public ListBean getUser(int position) {
        return users.get(position);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they are not tied to a particular account.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwitchUserHolder holder;
        if (convertView == null) {
            holder = new SwitchUserHolder(this);
            convertView = View.inflate(context, R.layout.item_switch_user, null);
            holder.companyNameView = (TextView) convertView.findViewById(R.id.company_name_text);
            holder.accountView = (TextView) convertView.findViewById(R.id.account_text);
            holder.customerNameView  = (TextView) convertView.findViewById(R.id.customer_name_text_view);
            convertView.setTag(holder);
        } else {
            holder = (SwitchUserHolder) convertView.getTag();
        }
        ListBean bean = users.get(position);
        String supplierCompanyName = bean.getSupplier_company_name();
        String username = bean.getUsername();
        String customerName = bean.getCustomer_name();
        holder.companyNameView.setText(supplierCompanyName);
        // The customer name must be non-null, because length() is called on it. An empty name
        // hides the view with INVISIBLE, which keeps its space in the layout.
        if(customerName.length()>0){
            holder.customerNameView.setText("名称：" + customerName);
            holder.customerNameView.setVisibility(View.VISIBLE);
        }else {
            holder.customerNameView.setVisibility(View.INVISIBLE);
        }
        // Codes "1" to "5" each pick a label; for example, "3" gives the distributor-account
        // prefix. Any other code sets no text on accountView for this bind.
        if (bean.getUser_type().equals("1")){
            holder.accountView.setText("主体账号：" + username);
        }else if (bean.getUser_type().equals("2")){
            holder.accountView.setText("供应商账号：" + username);
        }else if (bean.getUser_type().equals("3")){
            holder.accountView.setText("分销商账号：" + username);
        }else if (bean.getUser_type().equals("4")){
            holder.accountView.setText("供应商子账号：" + username);
        }else if (bean.getUser_type().equals("5")){
            holder.accountView.setText("门店账号：" + username);
        }
        return convertView;
    }
}
