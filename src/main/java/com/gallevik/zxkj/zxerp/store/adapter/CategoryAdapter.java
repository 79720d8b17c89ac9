/*
 * Expandable list adapter for a two-level goods category menu. Groups are the top categories and
 * children are their subclasses, both read from the list passed in. The adapter keeps a single
 * selected group and child position. select stores that pair and redraws, and getGroupView and
 * getChildView paint each row highlighted or plain by comparing the row's own positions with it.
 * Row views are recycled through CategoryViewHolder tags.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ChooseGoodsMenuBean.DataBean;
import com.gallevik.zxkj.zxerp.bean.ChooseGoodsMenuBean.DataBean.SubclassBean;

import java.util.List;

public class CategoryAdapter extends BaseExpandableListAdapter {

    private List<DataBean> groups;
    private Activity activity;
    /**
     * Both default to 0, so before any select call the first group and its first child are drawn
     * highlighted.
     */
    private int selectedGroup;
    private int selectedChild;

    public CategoryAdapter(Activity activity, List<DataBean> groups){
        this.activity = activity;
        this.groups =groups;
    }

    /**
     * Stores the new selection and calls notifyDataSetChanged so visible rows repaint. A null list
     * view makes the call do nothing, and the view is not otherwise used. For example, select(1,
     * 2, v) highlights group 1 and child 2 of group 1, while child 2 of group 0 stays plain.
     */
    public void select(int parent, int child, ExpandableListView expandableListView){
        if (expandableListView != null){
            this.selectedGroup = parent;
            this.selectedChild = child;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSubclass().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryViewHolder holder = null;
        if (convertView == null){
            holder = new CategoryViewHolder(this);
            // Child and group rows inflate different layouts, so a holder made here has only
            // childText filled.
            convertView = View.inflate(activity, R.layout.goods_category_list_item2, null);
            holder.childText = (TextView) convertView.findViewById(R.id.subcategory_name);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        SubclassBean childBean = groups.get(groupPosition).getSubclass().get(childPosition);
        String childName = childBean.getCat_name();
        holder.childText.setText(childName);

        // A child is highlighted only when both its group and child positions match the selection.
        // The plain state uses the same gray at alpha 0x55 with semi-transparent black text.
        if (selectedGroup == groupPosition && selectedChild == childPosition){
            holder.childText.setBackgroundColor(Color.parseColor("#C0C0C0"));
            holder.childText.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.childText.setBackgroundColor(Color.parseColor("#55C0C0C0"));
            holder.childText.setTextColor(Color.parseColor("#88000000"));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getSubclass().size();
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
        CategoryViewHolder holder = null;
        if (convertView == null){
            holder = new CategoryViewHolder(this);
            convertView = View.inflate(activity, R.layout.goods_category_list_item1, null);
            holder.groupText = (TextView) convertView.findViewById(R.id.category_name);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        // A group is highlighted whenever it holds the selected child, whatever the child index.
        if (selectedGroup == groupPosition){
            holder.groupText.setBackgroundColor(Color.parseColor("#C0C0C0"));
            holder.groupText.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.groupText.setBackgroundColor(Color.parseColor("#55C0C0C0"));
            holder.groupText.setTextColor(Color.parseColor("#000000"));
        }

        DataBean group = groups.get(groupPosition);
        String groupName = group.getCat_name();
        holder.groupText.setText(groupName);
        return convertView;
    }

    /**
     * Ids are plain positions, so they stay tied to a row only while the lists keep their order.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
