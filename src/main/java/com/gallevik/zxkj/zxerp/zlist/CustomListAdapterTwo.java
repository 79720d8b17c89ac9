/*
 * RecyclerView adapter that shows one row per LtProductGroup, in the same shape as
 * CustomListAdapter but with Lt types. Binding a row sets its title, shows or hides the expand bar
 * from the group's product count and expanded flag, and hands the nested ListView an
 * LtProductTwoAdapter over expandedProducts. Clicks on the bar go through ExpandClickListenerTwo
 * to the ExpandListener set by setExpandListener. Group state is only read here, so a toggle
 * handler must update the group and then rebind the row.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;

import java.util.ArrayList;

public class CustomListAdapterTwo extends RecyclerView.Adapter {
    /**
     * Left package-private so that ExpandClickListenerTwo can read it when a click arrives.
     */
    ExpandListener expandListener;
    private ArrayList<LtProductGroup> groups;
    private Context context;
    /**
     * Reassigned on each bind to the bound group's expandedProducts list itself, not to a copy.
     */
    public ArrayList<LtProductTwo> currentProducts = new ArrayList<>();
    public LtProductTwoAdapter childAdapter;

    public CustomListAdapterTwo(ArrayList<LtProductGroup> groups, Context context){
        this.groups = groups;
        this.context = context;
        // Each bind gives its group row a child adapter of its own; this field holds the one made
        // by the most recent bind.
        childAdapter = new LtProductTwoAdapter(currentProducts, context);
    }

    public GroupViewHolderTwo createGroupHolder(ViewGroup parent, int viewType){
        // Because it is inflated with no parent, layout params on the listgroup root are not
        // resolved against the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.listgroup,null);
        final GroupViewHolderTwo holder = new GroupViewHolderTwo(this, view);
        holder.childList = (ListView)view.findViewById(R.id.child_list);
        holder.title = (TextView)view.findViewById(R.id.group_name);
        holder.expandLayout = (LinearLayout) view.findViewById(R.id.expand_layout);
        holder.expandText = (TextView) view.findViewById(R.id.expand_text);
        holder.expandIcon = (ImageView) view.findViewById(R.id.expand_icon);
        return  holder;
    }

    public void bindGroupHolder(GroupViewHolderTwo holder, int position){
        int someInt=holder.getLayoutPosition();
        holder.title.setText(groups.get(someInt).name);

        // The bar appears only when the group holds more than two products, for example 3. At 2 or
        // fewer it is GONE.
        if (groups.get(position).products.size()>2){

            if (groups.get(position).expanded) {
                holder.expandLayout.setVisibility(View.VISIBLE);
                holder.expandText.setText("展开查看更多");
                holder.expandIcon.setImageResource(R.mipmap.icon_expand_down);
            } else {
                holder.expandLayout.setVisibility(View.VISIBLE);
                holder.expandText.setText("收起");
                holder.expandIcon.setImageResource(R.mipmap.icon_expand_up);
            }
        }else{
            holder.expandLayout.setVisibility(View.GONE);
        }
        currentProducts = groups.get(position).expandedProducts;
        childAdapter = new LtProductTwoAdapter(currentProducts, context);

        // The listener captures this holder and reads its layout position when clicked. It is set
        // only when an ExpandListener exists.
        if (expandListener != null)
            holder.expandLayout.setOnClickListener(new ExpandClickListenerTwo(this, holder));

        // The child list is rebuilt from this row's own adapter, which holds this group's
        // products.
        holder.childList.setAdapter(childAdapter);
    }
    public void setExpandListener(ExpandListener expandListener){
        this.expandListener = expandListener;
    }

    @Override
    public int getItemCount() {
        return groups.size() == 0 ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only GroupViewHolderTwo, so this cast cannot fail.
        bindGroupHolder((GroupViewHolderTwo)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

}
