/*
 * Backs a list of SKU rows, each showing a style name, price, stock state, order limits and an
 * editable order count. Counts live in the quantities map, keyed by SKU id and held as strings,
 * and are mirrored into each SKU bean's num. The plus, minus and typing listeners attached per row
 * do this work, reaching into the package-private fields here. After a change they call
 * updateCallback.refreshSkuNums and refresh the list, so getView rebuilds every visible row from
 * the map.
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
import com.gallevik.zxkj.zxerp.commodity.SkuPopup;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

import java.util.HashMap;
import java.util.List;

public class SkuListAdapter2 extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    SkuPopup updateCallback;
    List<CommodityDetailBean.DataBean.SkuListBean> items;
    /**
     * Set by the touch listener to the touched input's position. -1 matches no position, so every
     * input is cleared of focus.
     */
    int selectedPosition = -1;// 选中的位置
    /**
     * Maps SKU id to a decimal count string. A "0" entry and a missing entry both show as an empty
     * input. getQuantities returns this same map.
     */
    HashMap<String, String> quantities = new HashMap<>();
    private String type, stockMode;
    private Boolean hidePrice;

    public SkuListAdapter2(Context context, List<CommodityDetailBean.DataBean.SkuListBean> items,
                           String type, SkuPopup updateCallback,
                           String stockMode,
                           Boolean hidePrice) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.updateCallback = updateCallback;
        this.stockMode = stockMode;
        this.hidePrice = hidePrice;
    }

    public HashMap<String, String> getQuantities() {
        return quantities;
    }

    /**
     * Empties and refills the list given to the constructor, so the caller's list changes too.
     * Passing that same list leaves it empty, since clear runs first. The quantities map is kept
     * as it is.
     */
    public void replaceItems(List<CommodityDetailBean.DataBean.SkuListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
        if (convertView == null) {
            // Views are looked up and the touch listener attached once per inflated row. Recycled
            // rows reuse the holder kept in the view's tag.
            holder = new SkuViewHolder(this);
            convertView = View.inflate(context, R.layout.list_sku_item, null);

            // 样式名称
            holder.styleNameView = (TextView) convertView.findViewById(R.id.tv_style_name);
            // 价格
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            // 有库存布局
            holder.stockLayout = (RelativeLayout) convertView.findViewById(R.id.rl_stock);
            // 没有库存布局
            holder.noStockLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_stock);
            // 输入框布局
            holder.inputLayout = (RelativeLayout) convertView.findViewById(R.id.rl_input);
            // 库存数量
            holder.stockView = (TextView) convertView.findViewById(R.id.tv_stock);
            // 起订量
            holder.minBuyView = (TextView) convertView.findViewById(R.id.tv_min_buy);
            // 起订量布局
            holder.minBuyLayout = (LinearLayout) convertView.findViewById(R.id.ll_min_layout);
            // 限订量
            holder.maxBuyView = (TextView) convertView.findViewById(R.id.tv_max_buy);
            // 限订量布局
            holder.maxBuyLayout = (LinearLayout) convertView.findViewById(R.id.ll_max_layout);
            // 0布局
            holder.zeroCountView = (TextView) convertView.findViewById(R.id.tv_zero_count);
            // 减号
            holder.decreaseView = (TextView) convertView.findViewById(R.id.tv_decrease);
            // 加号
            holder.increaseView = (TextView) convertView.findViewById(R.id.tv_increase);
            // 输入框
            holder.countInput = (ExtendedEditText) convertView.findViewById(R.id.et_count);
            holder.countInput.setInputType(InputType.TYPE_CLASS_NUMBER);// 输入框
            holder.countInput.setOnTouchListener(new SkuInputTouchListener(this));
            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }
        final CommodityDetailBean.DataBean.SkuListBean item = items.get(position);
        // 获取商品样式
        if (!item.getStyle1_value().isEmpty()) {
            if (!item.getStyle2_value().isEmpty()) {
                if (!item.getStyle3_value().isEmpty()) {
                    holder.styleNameView.setText(item.getStyle3_value());
                } else {
                    holder.styleNameView.setText(item.getStyle2_value());
                }
            } else {
                holder.styleNameView.setText(item.getStyle1_value());
            }
        } else {
            holder.styleNameView.setText("默认");
        }

        final String stock = item.getStock();
        // Stock is compared as text, so only exactly "0" counts as out of stock and hides the
        // count input. Stock mode "2" shows the number; any other mode shows only that stock
        // exists.
        if (stock.equals("0")) {
            // 有货/没货布局的显示隐藏
            holder.stockLayout.setVisibility(View.GONE);
            holder.stockView.setText("库存: 无");
            holder.stockView.setVisibility(View.GONE);
            holder.noStockLayout.setVisibility(View.VISIBLE);
            holder.inputLayout.setVisibility(View.GONE);
        } else {
            // 有货/没货布局的显示隐藏
            holder.stockLayout.setVisibility(View.VISIBLE);
            if (stockMode.equals("2")) {
                //显示库存数量
                holder.stockView.setText("库存: " + stock);
                holder.stockView.setVisibility(View.VISIBLE);
                holder.noStockLayout.setVisibility(View.GONE);
                holder.inputLayout.setVisibility(View.VISIBLE);
            } else {
                //显示有货
                holder.stockView.setText("库存: 有");
                holder.stockView.setVisibility(View.VISIBLE);
                holder.noStockLayout.setVisibility(View.GONE);
                holder.inputLayout.setVisibility(View.VISIBLE);
            }
        }

        if (this.hidePrice) {// 隐藏零售价
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.priceView.setText("¥ " + item.getCustomer_price());
            holder.priceView.setVisibility(View.VISIBLE);
        }

        // 数量的显示
        holder.countInput.setTag(item.getSku_id());
        // Both tags are set on every bind because the row may be recycled. The plain tag gives the
        // watcher the SKU id, and tag_first gives the touch listener the position.
        holder.countInput.setTag(R.id.tag_first, position);
        if (quantities.containsKey(item.getSku_id())) {
            if (quantities.get(item.getSku_id()).equals("0")) {
                holder.countInput.setText("");
                holder.zeroCountView.setVisibility(View.VISIBLE);
                holder.decreaseView.setVisibility(View.GONE);
            } else {
                holder.countInput.setText(quantities.get(item.getSku_id()));
                holder.zeroCountView.setVisibility(View.GONE);
                holder.decreaseView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.countInput.setText("");
            holder.zeroCountView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
        }

        // 最低的起订量
        String minBuy = item.getMin_buy_num();
        // A limit of exactly "0" hides its line. The same rule holds for the maximum below.
        if (minBuy.equals("0")) {
            holder.minBuyLayout.setVisibility(View.GONE);
        } else {
            holder.minBuyLayout.setVisibility(View.VISIBLE);
            holder.minBuyView.setText("起订量：" + minBuy);
        }

        // 最高的限订量
        String maxBuy = item.getMax_buy_num();
        if (maxBuy.equals("0")) {
            holder.maxBuyLayout.setVisibility(View.GONE);
        } else {
            holder.maxBuyLayout.setVisibility(View.VISIBLE);
            holder.maxBuyView.setText("限订量：" + maxBuy);
        }

        // The plus and minus listeners read the SKU id from the clicked view's tag.
        holder.increaseView.setTag(item.getSku_id());
        holder.decreaseView.setTag(item.getSku_id());

        // Stock must be an integer string, or parseInt throws here. It bounds both the plus button
        // and the typed count.
        final int maxStock = Integer.parseInt(stock);
        // 加号按钮的事件处理
        holder.increaseView.setOnClickListener(new IncreaseClickListener(this, holder, maxStock));
        // 减号按钮的事件处理
        holder.decreaseView.setOnClickListener(new DecreaseClickListener(this, holder));
        // New listeners are made on every bind so they hold this row's holder and stock, replacing
        // those of the item the row showed before.
        holder.countInput.setOnFocusChangeListener(new InputFocusListener(this, holder, maxStock));
        // Since every refresh rebinds rows, this puts focus and the cursor at the end of the input
        // last touched. All other inputs lose focus.
        if (selectedPosition == position) {
            holder.countInput.requestFocus();
            holder.countInput.setSelection(holder.countInput.getText().length());
        } else {
            holder.countInput.clearFocus();
        }

        return convertView;
    }
}
