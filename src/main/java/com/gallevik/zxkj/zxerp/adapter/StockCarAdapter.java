/*
 * Drives an expandable cart list in which each group is a product (ListBean) and each child is one
 * of its SKUs. getGroupView shows the product's name, picture, a single price or a price range, a
 * struck-through whole price and the product selection marker. getChildView shows each SKU's
 * price, stock, quantity controls and selection marker. Clicks go to small listener objects built
 * on each bind with that row's current values, and these report through the CartActionListener
 * given to setListener. None of them changes groups here.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo.DataBean.ListBean.SkuBean;
import com.gallevik.zxkj.zxerp.holder.CartViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StockCarAdapter extends BaseExpandableListAdapter{

    /**
     * Written by getGroupView with the value of the last bound group. It is null until a group has
     * been bound once.
     */
    private String showStockNum;

    /**
     * Shared with the caller. setData refills this same list object, so the list must be mutable.
     */
    private List<ListBean> groups;  //要显示的商品数据
    /**
     * Must be set through setListener before the first click. Every listener reads it at click
     * time through adapter.listener.
     */
    CartActionListener listener;  //购物车上的行为监听器
    Activity activity;
    /**
     * Holds only the child index, not the group, so the same value can refer to rows in different
     * products. A value of -1 means no field has been touched yet.
     */
    int touchedPosition = -1;  //textView获取焦点时的position

    public StockCarAdapter(Activity activity, List<ListBean> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    //展示商品列表
    public void setData(List<ListBean> list) {
        // Refills the list in place instead of replacing the reference. Nothing here notifies the
        // list view, so the caller has to trigger the redraw.
        this.groups.clear();
        this.groups.addAll(list);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSku().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the index within the group. For example, the first SKU of every
        // product has id 0.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        // Rows are recycled. Inflation, view lookup and the touch listener happen once for each
        // new row, and the holder is kept in the tag for reuse.
        if (convertView == null) {
            holder = new CartViewHolder();
            convertView = View.inflate(activity, R.layout.item_stock_car_two_child, null);
            //商品信息
            holder.titleView = (TextView) convertView.findViewById(R.id.name_text);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.sub_title);
            holder.skuStrView = (TextView) convertView.findViewById(R.id.sku_str_text);
            holder.stockView = (TextView) convertView.findViewById(R.id.stock_text);
            holder.quantityEdit = (EditText) convertView.findViewById(R.id.quantity_edit);
            holder.quantityView = (TextView) convertView.findViewById(R.id.quantity_label);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_text);
            holder.emptyView = (TextView) convertView.findViewById(R.id.show_stock_text);
            //商品操作
            holder.deleteView = (ImageView) convertView.findViewById(R.id.delete_view_button);
            holder.checkedView = (ImageView) convertView.findViewById(R.id.check_view);
            holder.uncheckedView = (ImageView) convertView.findViewById(R.id.uncheck_view);
            holder.decreaseDisabledView = (TextView) convertView.findViewById(R.id.decrease_disabled_button);
            holder.decreaseView = (TextView) convertView.findViewById(R.id.decrease_button);
            holder.increaseView = (TextView) convertView.findViewById(R.id.increase_button);

            // Attached only once per inflated row. It reads the tag when touched, so it follows
            // whichever child the row currently shows.
            holder.quantityEdit.setOnTouchListener(new EditTouchListener(this));
            convertView.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
        }
        // Every value comes from the SKU at this position. Quantity and stock are strings, so a
        // non-numeric qty throws at the parseInt just below.
        final SkuBean cartItem = groups.get(groupPosition).getSku().get(childPosition);
        String stuk_id = ""+cartItem.getSku_id();
        String  quntity = cartItem.getQty();
        String skuStr = cartItem.getStock();
        String price = cartItem.getPrice();
        String price_type = cartItem.getPrice_type();
        String sku_str = cartItem.getSku_str();
        // A quantity above 1 shows the active minus button; otherwise the disabled one is shown.
        // For example, "1" shows the disabled view, which has no listener set here.
        if (Integer.parseInt(quntity) > 1){
            holder.decreaseDisabledView.setVisibility(View.GONE);
            holder.decreaseView.setVisibility(View.VISIBLE);
        }else {
            holder.decreaseDisabledView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
        }
        //展示商品信息
        holder.priceView.setText("¥" + price);
        // Cleared on every bind so a recycled row does not keep text from an earlier item.
        holder.emptyView.setText("");
        //设置数量
        holder.quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Stores the child position for EditTouchListener to read back.
        holder.quantityEdit.setTag(childPosition);
        holder.quantityEdit.setText(quntity);
        holder.quantityView.setText(quntity);
        if (sku_str ==null||sku_str.equals("")) {
            holder.skuStrView.setText(cartItem.getSku_str());
        }else {
            holder.skuStrView.setText(cartItem.getSku_str());
        }
        // Uses this child's own group flag. When the flag is "2" the
        // actual stock figure is shown; any other value shows only that stock exists.
        if ("2".equals(groups.get(groupPosition).getShow_stock_num())){
            holder.stockView.setText("库存: " + skuStr);
        }else {
            holder.stockView.setText("库存: " + "有");
        }
       // An is_select of "1" shows the checked marker, and any other value shows the unchecked
       // one. Exactly one marker is visible, which is the condition the select and deselect
       // listeners test.
       if(cartItem.getIs_select().equals("1")){
           holder.checkedView.setVisibility(View.VISIBLE);
           holder.uncheckedView.setVisibility(View.GONE);
       } else {
           holder.uncheckedView.setVisibility(View.VISIBLE);
           holder.checkedView.setVisibility(View.GONE);
       }
        //设置购物车上面的事件监听
        String rowId = ""+cartItem.getSku_id();
        String productId = ""+cartItem.getSku_id();
       String group_buy_id = ""+cartItem.getSku_id();
        String row_id = cartItem.getRow_id();
        // New listeners are created on every bind with this bind's quantity, stock and row_id,
        // replacing those of the item the recycled row showed before. Quantity and delete actions
        // are keyed by row_id, not by sku_id.
        holder.quantityView.setOnClickListener(new QuantityClickListener(this, quntity,skuStr, row_id));
        holder.increaseView.setOnClickListener(new IncreaseQuantityListener(this,quntity, skuStr, row_id));
        // This listener gets the holder so it can switch the minus views itself when the quantity
        // is already 1.
        holder.decreaseView.setOnClickListener(new DecreaseQuantityListener(this,quntity, holder, row_id));

        // Removal goes through a confirmation dialog before deleteItem is called.
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, row_id));

        // The unchecked marker selects the row and the checked marker deselects it. Each listener
        // acts only while its own marker is visible.
        holder.uncheckedView.setOnClickListener(new SelectSkuListener(this, holder, row_id));
        holder.checkedView.setOnClickListener(new DeselectSkuListener(this, holder, row_id));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes getSku() is non-null for every product.
        return groups.get(groupPosition).getSku().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        if (convertView == null) {
            holder = new CartViewHolder();
            convertView = View.inflate(activity, R.layout.item_stock_car_two_group, null);
            // Group rows use the same CartViewHolder class but fill a different set of its fields
            // than child rows.
            holder.groupView = convertView.findViewById(R.id.group_layout);
            holder.selectedView = (ImageView) convertView.findViewById(R.id.selected_image_view);
            holder.unselectedView = (ImageView) convertView.findViewById(R.id.unselected_image_view);
            holder.picView = (ImageView) convertView.findViewById(R.id.pic_image_view);
            holder.productNameView = (TextView) convertView.findViewById(R.id.product_name_text_view);
            holder.wholePriceView = (TextView) convertView.findViewById(R.id.whole_price_text);
            holder.priceLabelView=(TextView)convertView.findViewById(R.id.price_label_text_view);
            holder.priceIntView=(TextView)convertView.findViewById(R.id.price_int_text_view);
            holder.priceDecimalView=(TextView)convertView.findViewById(R.id.price_decimal_text_view);
            holder.maxPriceIntView=(TextView)convertView.findViewById(R.id.max_price_int_text_view);
            holder.maxPriceDecimalView=(TextView)convertView.findViewById(R.id.max_price_decimal_text_view);
            holder.leftIconView=(ImageView) convertView.findViewById(R.id.left_icon);
            holder.rightIconView=(ImageView) convertView.findViewById(R.id.right_icon);

            convertView.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
        }

        final ListBean cartStore = groups.get(groupPosition);
        // Despite its name, this holds the product id, which is later passed to the select and
        // deselect listeners.
        String name = cartStore.getProduct_id();
        holder.productNameView.setText(cartStore.getProduct_name());
        //载入商品图片
        Picasso.with(activity)
                    .load(cartStore.getMain_pic())
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .into(holder.picView);
        Boolean isShowWholePrice = false;
        //获取阶梯价格
        String minPrice;
        String maxPrice;
        // Step prices take precedence when they exist. The step1 price becomes the upper end and
        // the step3 price the lower end. Without step prices, the purchase price's min and max are
        // used.
        if (cartStore.getStep_price()!=null) {//采购阶梯价
            holder.priceLabelView.setText("批发价：");
            isShowWholePrice = true;//阶梯价时，显示对比
            maxPrice = cartStore.getStep_price().getStep1_price();
            String step2Price = cartStore.getStep_price().getStep2_price();
            minPrice = cartStore.getStep_price().getStep3_price();
            String step2_num = cartStore.getStep_price().getStep2_num();
            String step3_num = cartStore.getStep_price().getStep3_num();
            //以下判断价格为0，赋值为能获取价格的
            if (maxPrice.equals("0")||step2Price.equals("0")||minPrice.equals("0")){
                if (!maxPrice.equals("0")&&!step2Price.equals("0")){
                    minPrice = step2Price;
                }else if (!maxPrice.equals("0")){
                    minPrice = maxPrice;
                }else {
                    minPrice = "0";
                    maxPrice = "0";
                }
            }

        }else {//采购价格区间
            holder.priceLabelView.setText("进货价：");
            isShowWholePrice = false;
            // When step_price is null, getPur_price() must be non-null.
            minPrice= cartStore.getPur_price().getMin_price();
            maxPrice = cartStore.getPur_price().getMax_price();
        }
        // Matching ends are compared as strings, so "10" and "10.00" count as a range. For equal
        // ends, "12.50" shows as "¥12." and "50" in separate views. The max views are blanked
        // because a recycled row may still show an earlier range.
        if (minPrice.equals(maxPrice)){
            if (minPrice.contains(".")){
                // The part before the first "." is the integer and the part after it is the
                // decimal. A price without "." shows whole, with an empty decimal view.
                String minPriceInt = minPrice.substring(0,minPrice.indexOf("."));
                holder.priceIntView.setText("¥"+minPriceInt+".");
                //去除能到金额前面的货币符号和小数部分
                String minPriceDecimal = minPrice.substring(minPrice.indexOf(".")+1,minPrice.length());//去除小数前面的”.“号
                holder.priceDecimalView.setText(minPriceDecimal);

                holder.maxPriceIntView.setText("");
                holder.maxPriceDecimalView.setText("");
            }else {
                holder.priceIntView.setText("¥"+minPrice);
                holder.priceDecimalView.setText("");
                holder.maxPriceIntView.setText("");
                holder.maxPriceDecimalView.setText("");
            }
        }else {
            // Different ends form a range. For example, min "8.5" and max "10" show "¥8.", "5",
            // then "~¥10" with an empty max decimal.
            if (minPrice.contains(".")){
                String minPriceInt = minPrice.substring(0,minPrice.indexOf("."));
                holder.priceIntView.setText("¥"+minPriceInt+".");
                //去除能到金额前面的货币符号和小数部分
                String minPriceDecimal = minPrice.substring(minPrice.indexOf(".")+1,minPrice.length());//去除小数前面的”.“号
                holder.priceDecimalView.setText(minPriceDecimal);
            }else {
                holder.priceIntView.setText("¥"+minPrice);
                holder.priceDecimalView.setText("");
            }
            if (maxPrice.contains(".")){
                String maxPriceInt = maxPrice.substring(0,maxPrice.indexOf("."));
                holder.maxPriceIntView.setText("~"+"¥"+maxPriceInt+".");
                //去除能到金额前面的货币符号和小数部分
                String maxPriceDecimal = maxPrice.substring(maxPrice.indexOf(".")+1,maxPrice.length());//去除小数前面的”.“号
                holder.maxPriceDecimalView.setText(maxPriceDecimal);
            }else {
                holder.maxPriceIntView.setText("~"+"¥"+maxPrice);
                holder.maxPriceDecimalView.setText("");
            }

        }
            //展示批发价
        String whole_price = cartStore.getWhole_price();
            // The whole price is shown on every bind and drawn struck through by setting the
            // strike flag on the view's Paint.
            holder.wholePriceView.setText("¥" + whole_price);
            holder.wholePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //展示选中，未选中的按钮

            if (cartStore.getIs_select().equals("1")){
                holder.selectedView.setVisibility(View.VISIBLE);
                holder.unselectedView.setVisibility(View.GONE);
            }else {
                holder.selectedView.setVisibility(View.GONE);
                holder.unselectedView.setVisibility(View.VISIBLE);
            }
        //设置购物车上面的事件监听
        final String product_id = name;
        // Product-level clicks report the product id rather than a row id, so a single click
        // covers the whole product.
        holder.unselectedView.setOnClickListener(new SelectProductListener(this, holder, product_id));
        holder.selectedView.setOnClickListener(new DeselectProductListener(this, holder, product_id));
          //是否展示可用库存
        showStockNum = cartStore.getShow_stock_num();
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
