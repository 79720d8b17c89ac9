/*
 * Shows one row per SKU of a goods item, with its style label, price, stock and a quantity editor,
 * and keeps the chosen quantity for each sku_id. getView binds each recycled row and gives it
 * fresh listeners: plus and minus clicks, a focus listener that attaches a text watcher while the
 * input is focused, and a touch listener that records the row. Those listeners write the new count
 * into quantities and into the matching SKU's num, call handler.updateNumbers and then
 * notifyDataSetChanged. getView then redraws the rows from quantities and refocuses the row that
 * was touched.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.region.popup.SkuPickerPopup;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

import java.util.HashMap;
import java.util.List;

public class CartAdapter extends BaseAdapter {

    /**
     * Row whose quantity input was last touched, set by SkuTouchListener; -1 means none, and
     * getView gives focus only to this row.
     */
    int selectedPosition = -1;
    Context context;
    List<GoodsDetailBean.DataBean.SkuListBean> skus;
    private String sourceId;
    private LayoutInflater inflater;
    /**
     * Receives updateNumbers from the row listeners after every stored count change.
     */
    SkuPickerPopup handler;
    /**
     * Counts for each sku_id, stored as strings; a missing key or "0" is drawn as an empty input
     * with the add button shown.
     */
    HashMap<String, String> quantities = new HashMap<>();

    public CartAdapter(Context context, List<GoodsDetailBean.DataBean.SkuListBean> skus, String sourceId, SkuPickerPopup handler) {
        this.context = context;
        this.sourceId = sourceId;
        this.inflater = LayoutInflater.from(context);
        this.skus = skus;
        this.handler = handler;
    }

    public HashMap<String, String> getQuantities() {
        return this.quantities;
    }

    /**
     * Refills the list given to the constructor in place, so the caller's list object sees the new
     * contents, then redraws.
     */
    public void setSkuList(List<GoodsDetailBean.DataBean.SkuListBean> skus) {
        this.skus.clear();
        this.skus.addAll(skus);
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SkuViewHolder holder;
        if (convertView == null) {
            holder = new SkuViewHolder();
            convertView = View.inflate(context, R.layout.item_cart_sku, null);
            holder.styleText = (TextView) convertView.findViewById(R.id.style_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.whole_price_text);
            holder.outOfStockLayout = (RelativeLayout) convertView.findViewById(R.id.out_of_stock_layout);
            holder.inStockLayout = (RelativeLayout) convertView.findViewById(R.id.in_stock_layout);
            holder.stockText = (TextView) convertView.findViewById(R.id.stock_text);
            holder.addButton = (TextView) convertView.findViewById(R.id.add_button);
            holder.minusButton = (TextView) convertView.findViewById(R.id.minus_button);
            holder.plusButton = (TextView) convertView.findViewById(R.id.plus_button);
            holder.quantityInput = (ExtendedEditText) convertView.findViewById(R.id.quantity_input);
            // Digit-only keyboard; the listeners read this text back with Integer.parseInt.
            holder.quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.quantityInput.setOnTouchListener(new SkuTouchListener(this));
            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }
        final GoodsDetailBean.DataBean.SkuListBean sku = skus.get(position);

        // The label is the deepest filled style among three levels. For example, style1 "Red",
        // style2 "L" and an empty style3 show "L". An empty style1 shows the default label
        // whatever the other two hold.
        if (sku.getStyle1_value().isEmpty()) {
            holder.styleText.setText("默认");
        } else {
            if (sku.getStyle2_value().isEmpty()) {
                holder.styleText.setText(sku.getStyle1_value());
            } else {
                if (sku.getStyle3_value().isEmpty()) {
                    holder.styleText.setText(sku.getStyle2_value());
                } else {
                    holder.styleText.setText(sku.getStyle3_value());
                }
            }
        }

        String stock = sku.getStock();
        // Stock must be a decimal integer string, or parseInt throws here; the parsed value
        // becomes the upper limit handed to the plus and focus listeners.
        int maximum = Integer.parseInt(stock);
        if (stock.equals("0")) {
            holder.stockText.setText("库存: 无");
            holder.stockText.setVisibility(View.GONE);
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
            holder.inStockLayout.setVisibility(View.GONE);
        } else {
            holder.stockText.setText("库存: " + stock);
            holder.stockText.setVisibility(View.VISIBLE);
            holder.outOfStockLayout.setVisibility(View.GONE);
            holder.inStockLayout.setVisibility(View.VISIBLE);
        }
        holder.priceText.setText("¥ " + sku.getWhole_price());
        // The plain tag carries the sku_id that the text watcher reads; the keyed tag carries the
        // row position that SkuTouchListener reads.
        holder.quantityInput.setTag(sku.getSku_id());
        holder.quantityInput.setTag(R.id.HOLDER_KEY, position);

        if (quantities.containsKey(sku.getSku_id())) {
            if (quantities.get(sku.getSku_id()).equals("0")) {
                holder.quantityInput.setText("");
                holder.addButton.setVisibility(View.VISIBLE);
                holder.minusButton.setVisibility(View.GONE);
            } else {
                holder.quantityInput.setText(quantities.get(sku.getSku_id()));
                holder.addButton.setVisibility(View.GONE);
                holder.minusButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.quantityInput.setText("");
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind because a recycled holder may now show a different
        // SKU; the button tags name the SKU each button acts on.
        holder.plusButton.setTag(sku.getSku_id());
        holder.plusButton.setOnClickListener(new SkuIncreaseListener(this, holder, maximum));

        holder.minusButton.setTag(sku.getSku_id());
        holder.minusButton.setOnClickListener(new SkuDecreaseListener(this, holder));

        holder.quantityInput.setOnFocusChangeListener(new SkuFocusListener(this, holder, maximum));

        // Restores focus after notifyDataSetChanged redraws the list, with the cursor after the
        // last character, so typing continues in the touched row; every other row drops focus.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.quantityInput.requestFocus();
            holder.quantityInput.setSelection(holder.quantityInput.getText().length());
        } else {
            holder.quantityInput.clearFocus();
        }

        return convertView;
    }
}
