/*
 * Shows account audit records in a list, one row per record with six text columns: pay type,
 * amount, audit number, creation time, creator and status. Rows reuse recycled views through a
 * holder kept in the view's tag, so findViewById runs only when a row view is first inflated.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.AccountAuditListBean;

import java.util.List;

public class AccountAuditAdapter extends BaseAdapter {
    private List<AccountAuditListBean.DataBean.ListBean> accounts;
    private Context context;

    public AccountAuditAdapter(Context context, List<AccountAuditListBean.DataBean.ListBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    public AccountAuditListBean.DataBean.ListBean getAccount(int position) {
        return accounts.get(position);
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setAccounts(List<AccountAuditListBean.DataBean.ListBean> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return getAccount(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when records are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnListViewHolder holder;
        // A new view is inflated and its six fields looked up only when no recycled view is given;
        // the holder is stored as the tag for later reuse.
        if (convertView == null) {
            holder = new ReturnListViewHolder(this);
            convertView = View.inflate(context, R.layout.item_layout_account, null);
            holder.firstText = (TextView) convertView.findViewById(R.id.first_account);
            holder.secondText = (TextView) convertView.findViewById(R.id.second_account);
            holder.thirdText = (TextView) convertView.findViewById(R.id.third_account);
            holder.fourthText = (TextView) convertView.findViewById(R.id.fourth_account);
            holder.fifthText = (TextView) convertView.findViewById(R.id.fifth_account);
            holder.sixthText = (TextView) convertView.findViewById(R.id.sixth_account);
            convertView.setTag(holder);
        } else {
            holder = ((ReturnListViewHolder) convertView.getTag());
        }

        // All six fields are set on each call, so a recycled view never keeps text from the record
        // it showed before.
        AccountAuditListBean.DataBean.ListBean account = accounts.get(position);

        holder.firstText.setText(account.getPay_type_name());
        holder.secondText.setText(account.getTrade_money());
        holder.thirdText.setText(account.getAudit_sn());
        holder.fourthText.setText(account.getCreated_at());
        holder.fifthText.setText(account.getCreated_by());
        holder.sixthText.setText(account.getStatus_name());

        return convertView;
    }
}
