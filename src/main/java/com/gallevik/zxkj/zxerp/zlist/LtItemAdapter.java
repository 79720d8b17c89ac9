/*
 * ListView adapter that turns each LtProductTwo.Lt entry into a row showing its sku text, price
 * and quantity. Recycled rows are reused through the LtItemViewHolder stored as the view's tag.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;

import java.util.ArrayList;

public class LtItemAdapter extends BaseAdapter {
    private ArrayList<LtProductTwo.Lt> items;
    private Context context;

    public LtItemAdapter(ArrayList<LtProductTwo.Lt> items,
                         Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's hashCode, so equal entries share an id.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LtItemViewHolder ltItemViewHolder = null;
        // A new row has its views looked up once and stored in the tag. A recycled row gets them
        // back from the tag. Both paths reach the setText calls below, which overwrite what the
        // row showed before.
        if (convertView == null) {
            ltItemViewHolder = new LtItemViewHolder(this);
            convertView = View.inflate(context, R.layout.ltitem, null);
            ltItemViewHolder.skuView = (TextView)convertView.findViewById(R.id.tv_product_sku);
            ltItemViewHolder.priceView = (TextView)convertView.findViewById(R.id.tv_product_price);
            ltItemViewHolder.quantityView = (TextView) convertView.findViewById(R.id.tv_product_quantity);
            ltItemViewHolder.subList = (ListView)convertView.findViewById(R.id.listView);

            convertView.setTag(ltItemViewHolder);
        }else{
            ltItemViewHolder = (LtItemViewHolder)convertView.getTag();
        }
        LtProductTwo.Lt lt = items.get(position);
        ltItemViewHolder.skuView.setText(lt.getSku_str());
        // For example, price 12.5 and qty 3 show as ¥12.5 and x3, because the getters' values are
        // concatenated as they are returned.
        ltItemViewHolder.priceView.setText("¥" + lt.getPrice());
        ltItemViewHolder.quantityView.setText("x" + lt.getQty());

        return convertView;
    }
}
