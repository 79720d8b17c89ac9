/*
 * Lists one product's SKU entries inside that product's row, showing each entry's SKU text, price
 * and quantity. Rows reuse a SkuViewHolder kept in the view tag, so views are looked up only once
 * per inflated row.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;

import java.util.ArrayList;

public class SkuListAdapter extends BaseAdapter {
    final GoodsListActivity activity;
    private Context context;
    private ArrayList<LtProductTwo.Lt> skus;

    public SkuListAdapter(GoodsListActivity activity, ArrayList skus, Context context)
    {
        this.activity = activity;
        this.skus = skus;
        this.context = context;
    }


    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public Object getItem(int position) {
        return skus.get(position);
    }

    /**
     * The id is the entry's hashCode, so equal entries share an id.
     */
    @Override
    public long getItemId(int position) {
        return skus.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuViewHolder viewHolder;
        String skuName;
        String price;
        String commision;
        // New rows are inflated with no parent, so the inflater does not apply the layout's root
        // size attributes.
        if (convertView == null) {
            viewHolder = new SkuViewHolder(this);
            convertView = View.inflate(context, R.layout.item_sku_list_nested, null);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.goods_sku_name);
            viewHolder.priceView = (TextView)convertView.findViewById(R.id.goods_sku_price);
            viewHolder.qtyView = (TextView)convertView.findViewById(R.id.goods_sku_qty);
            viewHolder.nestedList = (ListView)convertView.findViewById(R.id.nestedlist);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SkuViewHolder)convertView.getTag();
        }
        LtProductTwo.Lt product = skus.get(position);
        skuName = product.getSku_str();
        viewHolder.nameView.setText(skuName);
        // String concatenation turns the value into text; a number passed to setText as an int
        // would instead be read as a string resource id.
        price = "" + product.getPrice();
        viewHolder.priceView.setText(price);
        commision = "" + product.getQty();
        viewHolder.qtyView.setText(commision);
        return  convertView;
    }
}
