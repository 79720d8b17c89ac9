/*
 * Feeds OffLinePayActivity's account list from its offlinePayBean data and marks one row as
 * chosen. The activity's item click listener calls setSelectedPosition, which redraws the list.
 * getView then checks the matching radio button and copies the choice into each drawn bean's
 * selected flag. Tapping a row's remark opens that row's image through ImageClickListener.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean.DataBean;

class OfflinePayAccountAdapter extends BaseAdapter {
    /**
     * An int field starts at 0, so the first account is drawn checked until a row is tapped,
     * matching the first account id that OfflinePayAccountCallback stores.
     */
    private int selectedPosition;
    final OffLinePayActivity activity;

    OfflinePayAccountAdapter(OffLinePayActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the activity's list live, so the adapter always reflects whatever offlinePayBean
     * currently holds.
     */
    public OfflinePayBean.DataBean getBean(int position) {
        return this.activity.offlinePayBean.getData().get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.activity.offlinePayBean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AccountViewHolder accountViewHolder;
        if (convertView == null) {
            accountViewHolder = new AccountViewHolder(this.activity);
            convertView = View.inflate(this.activity, R.layout.item_offline_account, null);
            accountViewHolder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
            accountViewHolder.holderName = (TextView) convertView.findViewById(R.id.holder_name);
            accountViewHolder.cardNo=(TextView) convertView.findViewById(R.id.card_no);
            accountViewHolder.remark = (TextView) convertView.findViewById(R.id.remark);
            accountViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
            convertView.setTag(accountViewHolder);
        } else {
            accountViewHolder = (AccountViewHolder) convertView.getTag();
        }
        // Making the radio button non-clickable lets a tap reach the list row and its item click
        // listener instead of toggling the button alone.
        accountViewHolder.radioButton.setClickable(false);
        DataBean dataBean = this.activity.offlinePayBean.getData().get(position);
        String bankName = dataBean.getBank_name();
        String holderName = dataBean.getCard_holder();
        String cardNo=dataBean.getCard_no();
        final String imageUrl = dataBean.getImg_url();
        // Both branches run on every bind, so a recycled row never keeps the check mark of the row
        // it showed before. Beans are only flagged when their row is drawn.
        if (this.selectedPosition == position) {
            accountViewHolder.radioButton.setChecked(true);
            dataBean.setSeletedStatus(true);
        } else {
            accountViewHolder.radioButton.setChecked(false);
            dataBean.setSeletedStatus(false);
        }
        accountViewHolder.bankName.setText(bankName + "—-");
        accountViewHolder.holderName.setText(holderName);
        accountViewHolder.cardNo.setText(cardNo);
        // The remark is hidden when the image URL is the empty string, but its text and click
        // listener are set in either case.
        if (imageUrl.equals("")) {
            accountViewHolder.remark.setVisibility(View.GONE);
        } else {
            accountViewHolder.remark.setVisibility(View.VISIBLE);
        }
        accountViewHolder.remark.setText(dataBean.getRemark());
        accountViewHolder.remark.setOnClickListener(new ImageClickListener(this, imageUrl));
        return convertView;
    }
}
