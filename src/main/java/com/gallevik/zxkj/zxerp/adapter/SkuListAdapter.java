/*
 * Renders SKU beans into item_list_sku rows with style, stock state, price, order limits and a
 * quantity editor. Each quantity is kept as text in the quantities map keyed by SKU id and as num
 * on the matching bean. SkuPlusListener, SkuMinusListener and SkuQuantityWatcher update both, then
 * call changeListener.refreshCounts and notifyDataSetChanged, which re-runs getView.
 * selectedPosition, set by SkuTouchListener2, makes that rebind return focus to the edited field.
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
import com.gallevik.zxkj.zxerp.cart.dialog.SkuSelectPopup;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

import java.util.HashMap;
import java.util.List;

public class SkuListAdapter extends BaseAdapter {


    /**
     * Only "2" displays the stock figure; other values display presence only. It is compared with
     * equals for each in-stock row, so null fails.
     */
    private String stockMode;
    /**
     * Held by reference; updateData refills this same list and the listeners set num on its beans,
     * so the caller's list reflects both.
     */
    List<CommodityDetailBean.DataBean.SkuListBean> skuList;
    private LayoutInflater inflater;
    Context context;
    SkuSelectPopup changeListener;
    private String tag;
    /**
     * A null here throws NullPointerException when getView unboxes it.
     */
    private Boolean hidePrice;
    /**
     * Position taken from the last touched field's position tag; -1 means no row keeps focus on
     * rebind.
     */
    int selectedPosition = -1;

    public SkuListAdapter(Context context, List<CommodityDetailBean.DataBean.SkuListBean> skuList, String tag, SkuSelectPopup changeListener, String stockMode, Boolean hidePrice) {
        this.context = context;
        this.tag = tag;
        inflater = LayoutInflater.from(context);
        this.skuList = skuList;
        this.changeListener = changeListener;
        this.stockMode = stockMode;
        this.hidePrice = hidePrice;
    }

    /**
     * SKU id to quantity text, written by the listeners and watcher and read by getView; a missing
     * key and "0" look the same. updateData leaves it untouched.
     */
    HashMap<String, String> quantities = new HashMap<>();

    public HashMap<String, String> getQuantities() {
        return quantities;
    }


    /**
     * Pass a list other than the adapter's own: clear runs before addAll, so the same object would
     * end up empty.
     */
    public void updateData(List<CommodityDetailBean.DataBean.SkuListBean> sku_list) {
        skuList.clear();
        skuList.addAll(sku_list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return skuList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        //查找控件
        SkuViewHolder holder;
        // Views are looked up once per inflated row and cached in a SkuViewHolder on the view's
        // tag. SkuTouchListener2 is attached only here since it reads the position tag when
        // touched.
        if (null == convertView) {
            holder = new SkuViewHolder(this);
            convertView = View.inflate(context, R.layout.item_list_sku, null);
            holder.styleText = (TextView) convertView.findViewById(R.id.item_list_sku_style);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_list_sku_price);
            holder.stockContainer = (RelativeLayout) convertView.findViewById(R.id.item_list_sku_stock_container);
            holder.outOfStockView = (RelativeLayout) convertView.findViewById(R.id.out_of_stock);
            holder.inStockView = (RelativeLayout) convertView.findViewById(R.id.in_stock);
            holder.stockText = (TextView) convertView.findViewById(R.id.item_list_sku_stock);
            holder.minBuyText = (TextView) convertView.findViewById(R.id.sku_min_buy);
            holder.minBuyContainer = (LinearLayout) convertView.findViewById(R.id.sku_min_buy_container);
            holder.maxBuyText = (TextView) convertView.findViewById(R.id.sku_max_buy);
            holder.maxBuyContainer = (LinearLayout) convertView.findViewById(R.id.sku_max_buy_container);
            holder.zeroHint = (TextView) convertView.findViewById(R.id.zero_hint);
            holder.minusButton = (TextView) convertView.findViewById(R.id.minus);
            holder.plusButton = (TextView) convertView.findViewById(R.id.plus);
            holder.quantityEdit = (ExtendedEditText) convertView.findViewById(R.id.quantity_edit);
            holder.quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.quantityEdit.setOnTouchListener(new SkuTouchListener2(this));
            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }

        //填充数据
        final CommodityDetailBean.DataBean.SkuListBean bean = skuList.get(position);
        //规格
        if (!bean.getStyle1_value().isEmpty()) {
            // Picks the deepest style level reached without a gap: style3 needs styles 1 and 2.
            // For example, style1 "Red", style2 "", style3 "XL" shows "Red".
            if (!bean.getStyle2_value().isEmpty()) {
                if (!bean.getStyle3_value().isEmpty()) {
                    holder.styleText.setText(bean.getStyle3_value());
                } else {
                    holder.styleText.setText(bean.getStyle2_value());
                }
            } else {
                holder.styleText.setText(bean.getStyle1_value());
            }
        } else {
            holder.styleText.setText("默认");
        }
        //库存
        final String stock = bean.getStock();
        // Non-numeric stock text throws NumberFormatException here; the count caps SkuPlusListener
        // and, through SkuFocusListener2, the watcher.
        final int stockCount = Integer.parseInt(stock);
        // Out of stock is decided on the text, so "00" parses to 0 yet shows as in stock.
        if (stock.equals("0")) {
            holder.stockContainer.setVisibility(View.GONE);
            holder.stockText.setText("库存: " + "无");
            holder.stockText.setVisibility(View.GONE);
            holder.outOfStockView.setVisibility(View.VISIBLE);
            holder.inStockView.setVisibility(View.GONE);
        } else {
            holder.stockContainer.setVisibility(View.VISIBLE);
            if (stockMode.equals("2")) {
                holder.stockText.setText("库存: " + stock);
                holder.stockText.setVisibility(View.VISIBLE);
                holder.outOfStockView.setVisibility(View.GONE);
                holder.inStockView.setVisibility(View.VISIBLE);
            } else {
                holder.stockText.setText("库存: " + "有");
                holder.stockText.setVisibility(View.VISIBLE);
                holder.outOfStockView.setVisibility(View.GONE);
                holder.inStockView.setVisibility(View.VISIBLE);
            }
        }
        //价格
        if (hidePrice) {
            holder.priceText.setVisibility(View.GONE);
        } else {
            holder.priceText.setText("¥ " + bean.getCustomer_price());
            holder.priceText.setVisibility(View.VISIBLE);
        }
        //数量
        holder.quantityEdit.setTag(bean.getSku_id());
        // Both tags are rewritten per bind for the recycled view: SkuQuantityWatcher reads the SKU
        // id tag as the map key, and SkuTouchListener2 reads the position tag.
        holder.quantityEdit.setTag(R.id.changedPosition, position);
        // No entry or "0" gives an empty field with the zero hint and no minus; other text is
        // shown with minus visible.
        if (quantities.containsKey(bean.getSku_id())) {
            if (quantities.get(bean.getSku_id()).equals("0")) {
                holder.quantityEdit.setText("");
                holder.zeroHint.setVisibility(View.VISIBLE);
                holder.minusButton.setVisibility(View.GONE);
            } else {
                holder.quantityEdit.setText(quantities.get(bean.getSku_id()));
                holder.zeroHint.setVisibility(View.GONE);
                holder.minusButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.quantityEdit.setText("");
            holder.zeroHint.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        //最小购买量
        String minBuy = bean.getMin_buy_num();
        // A "0" minimum hides its line; otherwise e.g. "起订量：10" appears. The maximum below follows
        // the same rule.
        if (minBuy.equals("0")) {
            holder.minBuyContainer.setVisibility(View.GONE);
        } else {
            holder.minBuyContainer.setVisibility(View.VISIBLE);
            holder.minBuyText.setText("起订量：" + minBuy);
        }
        //最大购买量
        String maxBuy = bean.getMax_buy_num();
        if (maxBuy.equals("0")) {
            holder.maxBuyContainer.setVisibility(View.GONE);
        } else {
            holder.maxBuyContainer.setVisibility(View.VISIBLE);
            holder.maxBuyText.setText("限订量：" + maxBuy);
        }

        //下面的都是设置监听，不用看
        //加号监听
        holder.plusButton.setTag(bean.getSku_id());
        // Fresh listeners capture this row's holder and stockCount, replacing those left from the
        // row the recycled view showed earlier.
        holder.plusButton.setOnClickListener(new SkuPlusListener(this, holder, stockCount));
        //减号监听
        holder.minusButton.setTag(bean.getSku_id());
        holder.minusButton.setOnClickListener(new SkuMinusListener(this, holder));
        //输入框监听
        holder.quantityEdit.setOnFocusChangeListener(new SkuFocusListener2(this,holder,stockCount));

        // After notifyDataSetChanged, the touched row regains focus with the cursor after its
        // text. All other rows clear focus, so a recycled view does not carry it to another
        // position.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.quantityEdit.requestFocus();
            holder.quantityEdit.setSelection(holder.quantityEdit.getText().length());
        } else {
            holder.quantityEdit.clearFocus();
        }

        return convertView;
    }





}
