/*
 * Shows a warehouse receipt as an expandable list. Each group is a location with expected and
 * actual inbound quantities, and its children are products with SKU text and received quantity.
 * Group and child counts come straight from the caller's list and from each group's getList, which
 * must therefore be non-null. Group and child rows use different layouts but share
 * WarehousingViewHolder, and each kind fills only its own fields.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.WarehousingComDetailBean;

import java.util.List;

public class WarehousingExpandableAdapter extends BaseExpandableListAdapter{

    private Activity activity;
    private List<WarehousingComDetailBean.DataBean.GroupListBean> groups;

    public WarehousingExpandableAdapter (Activity activity, List<WarehousingComDetailBean.DataBean.GroupListBean> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the same bean that getChildView binds; an index out of range throws from
        // List.get.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WarehousingViewHolder holder;

        if (convertView == null) {
            holder = new WarehousingViewHolder();
            convertView = View.inflate(activity, R.layout.item_warehousing_child, null);
            holder.childNameText = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.childSkuText = (TextView) convertView.findViewById(R.id.sku_str);
            holder.childQtyText = (TextView) convertView.findViewById(R.id.inout_qty);
            convertView.setTag(holder);
        } else {
            holder = (WarehousingViewHolder) convertView.getTag();
        }

        WarehousingComDetailBean.DataBean.GroupListBean.ListBean child = groups.get(groupPosition)
                .getList().get(childPosition);

        String productName = child.getProduct_name();
        String skuString = child.getSku_str();
        String inoutQty = child.getInout_qty();

        holder.childNameText.setText(productName);
        holder.childSkuText.setText(skuString);
        // The child quantity gets the received-inbound label in front, so "5" is shown as 实入库：5.
        holder.childQtyText.setText("实入库：" + inoutQty);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count follows the caller's list size at each call, so edits to that list
        // appear once notifyDataSetChanged runs.
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        WarehousingViewHolder holder;

        if (convertView == null) {
            holder = new WarehousingViewHolder();
            convertView = View.inflate(activity, R.layout.item_warehousing_group, null);
            holder.locateText = (TextView) convertView.findViewById(R.id.locate);
            holder.expectText = (TextView) convertView.findViewById(R.id.expect_qty);
            holder.actualText = (TextView) convertView.findViewById(R.id.inout_qty);
            holder.actualText = (TextView) convertView.findViewById(R.id.inout_qty);
            holder.indicatorImage = (ImageView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (WarehousingViewHolder) convertView.getTag();
        }

        WarehousingComDetailBean.DataBean.GroupListBean group = groups.get(groupPosition);
        String locate = group.getLocate();
        String expectText = group.getExpect_qty();
        String actualText = group.getInout_qty();

        holder.locateText.setText(locate);
        // Group lines are labelled as expected and actual inbound, with the values appended as
        // given.
        holder.expectText.setText("预计入库：" + expectText);
        holder.actualText.setText("实际入库：" + actualText);

        // The indicator is a background resource swapped on every bind, so a recycled group row
        // always shows its current expanded state.
        if (isExpanded) {
            holder.indicatorImage.setBackgroundResource(R.mipmap.group_expanded);
        } else {
            holder.indicatorImage.setBackgroundResource(R.mipmap.group_collapsed);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Declares the ids stable; because getGroupId and getChildId return positions, the groups
        // list should not be reordered in place while it is on screen.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children accept selection and clicks, so the list's child click listener is invoked for
        // them.
        return true;
    }
}
