/*
 * Lists the offline payment accounts in activity.offlineBeans as single-choice rows. Each row
 * shows bank name, card holder and card number, with a radio button checked only on the row at
 * selectedIndex. OfflineAccountItemClickListener moves the selection through setSelectedPosition,
 * which redraws the list. The activity's list is read on every call, so a replaced list shows up
 * at the next redraw.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.PayAccountBean;

class OfflineAccountAdapter extends BaseAdapter {
    final PayOrderOffLineActivity activity;

    OfflineAccountAdapter(PayOrderOffLineActivity activity) {
        this.activity = activity;
    }
    /**
     * Defaults to 0, so the first row shows as checked before any tap.
     */
    private int selectedIndex;
    public PayAccountBean.DataBean.OfflineBean getOfflineBean(int position) {
        return activity.offlineBeans.get(position);
    }
    public void setSelectedPosition(int position) {
        selectedIndex = position;
        // Makes the list call getView again, so the old row unchecks and the new one checks.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return activity.offlineBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return getOfflineBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfflineAccountViewHolder viewHolder;
        // A row is inflated and its child views cached in a holder tag only when no recycled view
        // is given. Otherwise the holder is read back from the recycled view's tag.
        if (convertView == null) {
            viewHolder = new OfflineAccountViewHolder(activity);
            convertView = View.inflate(activity, R.layout.item_offline_account, null);
            viewHolder.bankNameView = (TextView) convertView.findViewById(R.id.bankName);
            viewHolder.cardHolderView = (TextView) convertView.findViewById(R.id.cardHolder);
            viewHolder.cardNoView = (TextView) convertView.findViewById(R.id.cardNo);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radioBtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OfflineAccountViewHolder) convertView.getTag();
        }
        // The radio button cannot be clicked, so taps reach the list item and its state comes only
        // from selectedIndex.
        viewHolder.radioButton.setClickable(false);
        PayAccountBean.DataBean.OfflineBean bean = activity.offlineBeans.get(position);
        String bankName = bean.getBank_name();
        String cardHolder = bean.getCard_holder();
        String cardNo = bean.getCard_no();

        // Both branches set the state because a recycled row may still carry the check from the
        // row it showed before.
        if (selectedIndex == position) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        viewHolder.bankNameView.setText(bankName + "—-");
        viewHolder.cardHolderView.setText(cardHolder);
        viewHolder.cardNoView.setText(cardNo);
        return convertView;
    }

}
