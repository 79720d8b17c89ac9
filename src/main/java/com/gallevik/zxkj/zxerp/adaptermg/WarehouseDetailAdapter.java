/*
 * Binds each item of a warehousing detail to a row. The row shows product name, codes, expected
 * quantity, an editable scan count with plus and minus buttons, a batch number, and start and end
 * production dates. Every interactive view carries its row position in its tag. Taps on the field,
 * batch, image and dates go straight to the WarehouseDetailCallback. The plus and minus listeners
 * change the item's scan count themselves before calling onScanChanged. setCallback must be called
 * before any of these views is tapped, because the listeners read callback directly.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

import java.util.List;

public class WarehouseDetailAdapter extends BaseAdapter {

    private String logTag = "LvWareDetailAdapter";
    private Activity activity;
    /**
     * Receives all row events; the listener classes in this package read it.
     */
    WarehouseDetailCallback callback;
    /**
     * Backing list that the plus and minus listeners index by position to update scan_num.
     */
    List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> items;

    public WarehouseDetailAdapter(Activity activity, List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> items) {
        this.items = items;
        this.activity = activity;
    }

    public WarehousingDetailBean.DataBean.ItemsBean.ListBean getItemAt(int position) {
        return items.get(position);
    }

    public void setCallback(WarehouseDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WarehouseDetailHolder holder;

        // The five tap listeners are created once per inflated row. They read the position from
        // the tapped view's tag at click time instead of holding it.
        if (convertView == null) {
            holder = new WarehouseDetailHolder(this);
            convertView = View.inflate(activity, R.layout.lv_ware_detail, null);
            holder.productNameView = (TextView) convertView.findViewById(R.id.lv_ware_detail_title_tv);
            holder.productCodeView = (TextView) convertView.findViewById((R.id.lv_ware_detail_stockin));
            holder.skuCodeView = (TextView) convertView.findViewById(R.id.lv_ware_detail_out);
            holder.expectQtyView = (TextView) convertView.findViewById(R.id.expect_qty_tv);
            holder.addButton = (TextView) convertView.findViewById(R.id.lv_ware_detail_add_tv);
            holder.minusButton = (TextView) convertView.findViewById(R.id.lv_ware_detail_minus_tv);
            holder.plusButton = (TextView) convertView.findViewById(R.id.lv_ware_detail_plus_tv);
            holder.scanNumEdit = (ExtendedEditText) convertView.findViewById(R.id.number_et);
            holder.batchNumberView = (TextView) convertView.findViewById(R.id.lv_ware_detail_paihao_et);
            holder.produceImageView = (ImageView) convertView.findViewById(R.id.lv_ware_detail_date_iv);
            holder.produceStartView = (TextView) convertView.findViewById(R.id.lv_ware_detail_start_time);
            holder.produceEndView = (TextView) convertView.findViewById(R.id.lv_ware_detail_end_time);

            holder.scanNumEdit.setOnClickListener(new ItemEditClickListener(this));
            holder.batchNumberView.setOnClickListener(new BatchClickListener(this));
            holder.produceImageView.setOnClickListener(new ImageClickListener(this));
            holder.produceStartView.setOnClickListener(new StartDateClickListener(this));
            holder.produceEndView.setOnClickListener(new EndDateClickListener(this));

            convertView.setTag(holder);
        } else {
            holder = (WarehouseDetailHolder) convertView.getTag();
        }

        WarehousingDetailBean.DataBean.ItemsBean.ListBean bean = items.get(position);
        holder.productNameView.setText(bean.getProduct_name());
        holder.productCodeView.setText(bean.getProduct_code());
        holder.skuCodeView.setText(bean.getSku_code());
        holder.expectQtyView.setText(bean.getExpect_qty());

        // The field always shows the item's stored scan count, so a recycled row never keeps the
        // previous item's number.
        holder.scanNumEdit.setText(bean.getScan_num());
        // The tag is refreshed on each bind, and ItemEditClickListener reads it as the row
        // position.
        holder.scanNumEdit.setTag(position);

        String batch_number = bean.getBatch_number();
        // A null or empty batch number shows a fill-in prompt instead.
        if (batch_number != null && batch_number.length() > 0) {
            holder.batchNumberView.setText(batch_number);
        } else {
            holder.batchNumberView.setText("请填写");
        }
        holder.batchNumberView.setTag(position);
        holder.produceImageView.setTag(position);

        String startAt = bean.getProduce_at();
        // Null, empty, or the literal 0000-00-00 shows a choose prompt instead of a date.
        if (startAt != null && startAt.length() > 0 && !startAt.equals("0000-00-00")) {
            holder.produceStartView.setText(startAt);
        } else {
            holder.produceStartView.setText("请选择");
        }
        holder.produceStartView.setTag(position);
        String endAt = bean.getProduce_at_end();
        if (endAt != null && endAt.length() > 0 && !endAt.equals("0000-00-00")) {
            holder.produceEndView.setText(endAt);
        } else {
            holder.produceEndView.setText("请选择");
        }
        holder.produceEndView.setTag(position);

        // The plus and minus listeners are recreated on each bind because they hold this row's
        // holder.
        holder.minusButton.setTag(position);
        holder.minusButton.setOnClickListener(new ScanMinusListener(this, holder));
        holder.plusButton.setTag(position);
        holder.plusButton.setOnClickListener(new ScanPlusListener(this, holder));

        return convertView;
    }
}
