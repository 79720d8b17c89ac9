/*
 * Lists the SKUs of one commodity with a count field per row, keeping the chosen counts in a map
 * from SKU id to count text that the increase, decrease and typing listeners update. Each such
 * change also writes the count into the matching SKU bean, calls the popup's refreshStockCounts
 * and then notifyDataSetChanged, so getView rebinds every row from the map. The count field
 * carries the SKU id as its tag and the row position under R.id.position, and the touch listener
 * records that position so the rebind can hand focus back to the field being typed in. The stock,
 * price and order-limit lines depend on each SKU's fields and on the mode and hidePrice options.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.sku.SkuPopup;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

import java.util.HashMap;
import java.util.List;

public class SkuAdapter extends BaseAdapter {
    Context context;
    private String extra;
    private LayoutInflater inflater;
    List<CommodityDetailBean.DataBean.SkuListBean> skus;
    /**
     * Keyed by SKU id; an absent key and the text "0" both mean nothing chosen. getNumbers returns
     * this map itself, so callers see later changes.
     */
    HashMap<String,String> numbers;
    /**
     * -1 until a count field is touched; after that it is the position read from that field's
     * R.id.position tag.
     */
    int selectedPosition = -1;
    SkuPopup callback;
    private String mode;
    /**
     * A Boolean object that getView unboxes, so it has to be non-null.
     */
    private Boolean hidePrice;

    public HashMap<String, String> getNumbers() {
        return numbers;
    }

    public SkuAdapter(Context context, List<CommodityDetailBean.DataBean.SkuListBean> skus, String extra, SkuPopup callback, String mode, Boolean hidePrice) {
        numbers = new HashMap<>();
        this.context = context;
        this.extra = extra;
        this.inflater = LayoutInflater.from(context);
        this.skus = skus;
        this.callback = callback;
        this.mode = mode;
        this.hidePrice = hidePrice;
    }

    /**
     * Clears and refills the list held since construction, so the list the caller first passed
     * changes too; the counts map keeps its entries.
     */
    public void replaceSkus(List<CommodityDetailBean.DataBean.SkuListBean> skus) {
        this.skus.clear();
        this.skus.addAll(skus);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuViewHolder holder;
        if (convertView == null ) {
            holder = new SkuViewHolder(this);
            convertView = View.inflate(context, R.layout.sku_list_item, null);
            holder.styleView = (TextView) convertView.findViewById(R.id.style);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.stockLayout = (RelativeLayout) convertView.findViewById(R.id.stockLayout);
            holder.noStockLayout =  (RelativeLayout) convertView.findViewById(R.id.nostocklayout);
            holder.inStockLayout = (RelativeLayout) convertView.findViewById(R.id.instocklayout);
            holder.minBuyView = (TextView) convertView.findViewById(R.id.minbuy);
            holder.minBuyLayout = (LinearLayout) convertView.findViewById(R.id.minbuylayout);
            holder.maxBuyView = (TextView) convertView.findViewById(R.id.maxbuy);
            holder.maxBuyLayout = (LinearLayout) convertView.findViewById(R.id.maxbuylayout);
            holder.stockView = (TextView) convertView.findViewById(R.id.stock);
            holder.addView = (TextView) convertView.findViewById(R.id.add);
            holder.decreaseView = (TextView) convertView.findViewById(R.id.decrease);
            holder.increaseView = (TextView) convertView.findViewById(R.id.increase);
            holder.countEdit = (ExtendedEditText) convertView.findViewById(R.id.count_edit);
            holder.countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Set once per inflated row; it reads the position tag when the touch happens, so it
            // stays correct after the row is recycled.
            holder.countEdit.setOnTouchListener(new SkuTouchListener(this));
            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }

        CommodityDetailBean.DataBean.SkuListBean sku = skus.get(position);

        // Shows the deepest filled style level: style1 "A", style2 "B" and style3 "" give "B". An
        // empty style1 gives the default label whatever the other levels hold.
        if(sku.getStyle1_value().isEmpty()){
            holder.styleView.setText("默认");
        }else if(sku.getStyle2_value().isEmpty()){
            holder.styleView.setText(sku.getStyle1_value());
        }else if(sku.getStyle3_value().isEmpty()){
            holder.styleView.setText(sku.getStyle2_value());
        }else{
            holder.styleView.setText(sku.getStyle3_value());
        }


        final String stock = sku.getStock();
        // The parsed stock becomes the ceiling given to the increase and focus listeners below;
        // stock text that is not an int makes parseInt throw.
        final int stockNum = Integer.parseInt(stock);
        // Zero stock hides the stock and in-stock layouts and shows the no-stock one. Otherwise
        // mode "2" shows the exact stock and any other mode shows only a has-stock label.
        if (stock.equals("0")) {
            holder.stockLayout.setVisibility(View.GONE);
            holder.stockView.setText("库存: 无");
            holder.stockView.setVisibility(View.GONE);
            holder.noStockLayout.setVisibility(View.VISIBLE);
            holder.inStockLayout.setVisibility(View.GONE);
        } else {
            holder.stockLayout.setVisibility(View.VISIBLE);
            if (mode.equals("2")) {
                holder.stockView.setText("库存: "+stock);
                holder.stockView.setVisibility(View.VISIBLE);
                holder.noStockLayout.setVisibility(View.GONE);
                holder.inStockLayout.setVisibility(View.VISIBLE);
            } else {
                holder.stockView.setText("库存: 有");
                holder.stockView.setVisibility(View.VISIBLE);
                holder.noStockLayout.setVisibility(View.GONE);
                holder.inStockLayout.setVisibility(View.VISIBLE);
            }
        }

        if(hidePrice){
            holder.priceView.setVisibility(View.GONE);
        }else{
            holder.priceView.setText("¥ "+sku.getCustomer_price());
            holder.priceView.setVisibility(View.VISIBLE);
        }



        // The plain tag holds the SKU id that the listeners use as the map key; the R.id.position
        // tag is read by SkuTouchListener.
        holder.countEdit.setTag(sku.getSku_id());
        holder.countEdit.setTag(R.id.position,position);

        // Example: with {"s1":"3"} the field shows 3 next to the decrease button, while {"s1":"0"}
        // or no entry leaves the field empty with the add button.
        if(numbers.containsKey(sku.getSku_id())){
            if(numbers.get(sku.getSku_id()).equals("0")){
                holder.countEdit.setText("");
                holder.addView.setVisibility(View.VISIBLE);
                holder.decreaseView.setVisibility(View.GONE);
            }else{
                holder.countEdit.setText(numbers.get(sku.getSku_id()));
                holder.addView.setVisibility(View.GONE);
                holder.decreaseView.setVisibility(View.VISIBLE);
            }

        }else{
            holder.countEdit.setText("");
            holder.addView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
        }

        final String min_buy_num = sku.getMin_buy_num();
        // A limit of "0" hides its line; any other text is shown as given.
        if(min_buy_num.equals("0")){
            holder.minBuyLayout.setVisibility(View.GONE);
        }else{
            holder.minBuyLayout.setVisibility(View.VISIBLE);
            holder.minBuyView.setText("起订量："+min_buy_num);
        }

        final String max_buy_num = sku.getMax_buy_num();
        if(max_buy_num.equals("0")){
            holder.maxBuyLayout.setVisibility(View.GONE);
        }else{
            holder.maxBuyLayout.setVisibility(View.VISIBLE);
            holder.maxBuyView.setText("限订量："+max_buy_num);
        }

        // New listeners are set on every bind because a recycled holder must drop the SKU and the
        // stock ceiling of the row it showed before.
        holder.increaseView.setTag(sku.getSku_id());
        holder.increaseView.setOnClickListener(new SkuIncreaseListener(this, holder, stockNum));
        holder.decreaseView.setTag(sku.getSku_id());
        holder.decreaseView.setOnClickListener(new SkuDecreaseListener(this, holder));

        holder.countEdit.setOnFocusChangeListener(new SkuFocusListener(this, holder, stockNum));

        // Restore focus to the row the user last touched, since refreshing rebinds every row
        if(selectedPosition == position) {
            holder.countEdit.requestFocus();
            holder.countEdit.setSelection(holder.countEdit.getText().length());
        } else {
            holder.countEdit.clearFocus();
        }

        return convertView;
    }
}
