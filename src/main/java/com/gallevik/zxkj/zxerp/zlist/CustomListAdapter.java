/*
 * RecyclerView adapter that shows one row per ProductGroup. Each bind sets the row's title, shows
 * or hides its expand bar, and gives the row's nested ListView a new ProductTwoAdapter over the
 * group's expandedProducts. Clicks on the bar reach the ExpandListener, through
 * ExpandClickListener, as the row's layout position. The adapter only reads group state, so the
 * toggle handler has to change the group and rebind the row for anything to change on screen.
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
import com.gallevik.zxkj.zxerp.bean.ProductTwo;

import java.util.ArrayList;

public class CustomListAdapter extends RecyclerView.Adapter {
    ExpandListener expandListener;
    private ArrayList<ProductGroup> groups;
    private Context context;
    /**
     * On every bind this is replaced by the bound group's own expandedProducts list, so it ends up
     * pointing at the group bound most recently.
     */
    public ArrayList<ProductTwo> currentProducts = new ArrayList<>();
    public ProductTwoAdapter childAdapter;

    public CustomListAdapter(ArrayList<ProductGroup> groups, Context context){
        this.groups = groups;
        this.context = context;
        // Each bind gives its group row a child adapter of its own; this field holds the one made
        // by the most recent bind.
        childAdapter = new ProductTwoAdapter(currentProducts, context);
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType){
        View view= LayoutInflater.from(context).inflate(R.layout.listgroup,null);
        final  GroupViewHolder holder = new GroupViewHolder(this, view);
        holder.childList = (ListView)view.findViewById(R.id.child_list);
        holder.title = (TextView)view.findViewById(R.id.group_name);
        holder.expandLayout = (LinearLayout) view.findViewById(R.id.expand_layout);
        holder.expandText = (TextView) view.findViewById(R.id.expand_text);
        holder.expandIcon = (ImageView) view.findViewById(R.id.expand_icon);
        return  holder;
    }

    public void bindGroupHolder(GroupViewHolder holder, int position){
        int someInt=holder.getLayoutPosition();
        holder.title.setText(groups.get(someInt).name);

        // With 3 or more products the bar is shown. With 2 or fewer it is set to GONE, which takes
        // no space in the row.
        if (groups.get(position).products.size()>2){

            // When expanded is true the bar shows the down icon and the more text; when it is
            // false it shows the up icon and the collapse text.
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
        childAdapter = new ProductTwoAdapter(currentProducts, context);

        // The click listener is attached only while an ExpandListener is set. Each bind replaces
        // the one from the holder's previous use.
        if (expandListener != null)
            holder.expandLayout.setOnClickListener(new ExpandClickListener(this, holder));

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
        // Every holder comes from onCreateViewHolder below, so the cast holds for all view types.
        bindGroupHolder((GroupViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }


}
