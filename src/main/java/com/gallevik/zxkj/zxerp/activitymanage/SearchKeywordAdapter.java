/*
 * Shows the activity's saved search keywords as a list. Each row carries its keyword as the view
 * tag and gets a SearchKeywordClickListener that reruns the search with that keyword.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

 class SearchKeywordAdapter extends BaseAdapter {
    final SearchAuditedCustomerMgActivity activity;

    SearchKeywordAdapter(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.historyItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the keyword. The click listener reads the keyword from
        // the row's tag instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and the recycled convertView is not reused.
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_keyword, parent, false);
        TextView textView = (TextView)convertView.findViewById(R.id.itemText);
        textView.setText(activity.historyItems.get(position));
        convertView.setTag(activity.historyItems.get(position));

        convertView.setOnClickListener(new SearchKeywordClickListener(this));

        return convertView;
    }
}
