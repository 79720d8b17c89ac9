/*
 * Shows the offline transfer accounts held in the activity's offlinePay bean, one row per data
 * entry, with a radio button marking one selected row. selectedPosition starts at 0, so the first
 * row is checked until setSelectedPosition moves the mark and redraws. Each bind also writes the
 * checked state into the row's bean through setSeletedStatus. Tapping a row's remark opens its
 * image through ImagePreviewClickListener.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;

class OfflineAccountAdapter extends BaseAdapter
{
    private int selectedPosition;
    final RechargeUnderLineActivity activity;
    
    OfflineAccountAdapter(RechargeUnderLineActivity activity) {
        super();
        this.activity = activity;
    }
    
    public OfflinePayBean.DataBean getAccount(final int n) {
        return activity.offlinePay.getData().get(n);
    }
    
    @Override
    public int getCount() {
        return activity.offlinePay.getData().size();
    }
    
    @Override
    public Object getItem(final int n) {
        return this.getAccount(n);
    }
    
    @Override
    public long getItemId(final int n) {
        return n;
    }
    
    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        OfflineAccountViewHolder tag;
        if (inflate == null) {
            tag = new OfflineAccountViewHolder(activity);
            inflate = View.inflate(activity, R.layout.item_offline_pay_account, (ViewGroup)null);
            tag.bankName = (TextView)inflate.findViewById(R.id.bank_name);
            tag.cardHolder = (TextView)inflate.findViewById(R.id.holder_name);
            tag.cardNo = (TextView)inflate.findViewById(R.id.card_no);
            tag.remark = (TextView)inflate.findViewById(R.id.remark);
            tag.radioButton = (RadioButton)inflate.findViewById(R.id.radio_button);
            // The holder is kept as the view's tag so recycled rows skip the findViewById lookups.
            inflate.setTag((Object)tag);
        }
        else {
            tag = (OfflineAccountViewHolder)inflate.getTag();
        }
        // Touches on the radio button are ignored, so the list's item click is the only way to
        // change the selection.
        tag.radioButton.setClickable(false);
        final OfflinePayBean.DataBean dataBean = activity.offlinePay.getData().get(n);
        final String bank_name = dataBean.getBank_name();
        final String card_holder = dataBean.getCard_holder();
        final String card_no = dataBean.getCard_no();
        final String img_url = dataBean.getImg_url();
        // Beans are updated only as rows are bound, so off-screen beans keep their previous status
        // until they are drawn.
        if (this.selectedPosition == n) {
            tag.radioButton.setChecked(true);
            dataBean.setSeletedStatus(true);
        }
        else {
            tag.radioButton.setChecked(false);
            dataBean.setSeletedStatus(false);
        }
        tag.bankName.setText((CharSequence)(bank_name + "\u2014-"));
        tag.cardHolder.setText((CharSequence)card_holder);
        tag.cardNo.setText((CharSequence)card_no);
        // An empty img_url hides the remark view, which also carries the preview listener, so such
        // rows offer no preview; a null img_url would throw here.
        if (img_url.equals("")) {
            tag.remark.setVisibility(View.GONE);
        }
        else {
            tag.remark.setVisibility(View.VISIBLE);
        }
        tag.remark.setText((CharSequence)dataBean.getRemark());
        tag.remark.setOnClickListener((View.OnClickListener)new ImagePreviewClickListener(OfflineAccountAdapter.this, img_url));
        return inflate;
    }
    
    public void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }
}
