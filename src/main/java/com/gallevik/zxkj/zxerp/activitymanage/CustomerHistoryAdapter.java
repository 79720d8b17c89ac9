/*
 * Lists the customer search screen's history keywords, reading historyItems from the activity on
 * every call. Each row is newly inflated, shows one keyword, carries that keyword as its tag and
 * gets a click listener that runs the search again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

class CustomerHistoryAdapter extends BaseAdapter {
    final SearchCustomerMgActivity activity;

    CustomerHistoryAdapter(SearchCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.historyItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the keyword. Code that needs the text reads the row's tag
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a fresh row and a fresh listener.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_record, parent, false);
        TextView recordView = (TextView) view.findViewById(R.id.cart_search_text_view);
        recordView.setText(activity.historyItems.get(position));
        view.setTag(activity.historyItems.get(position));
        view.setOnClickListener(new CustomerHistoryClickListener(this));

        return view;
    }
}
