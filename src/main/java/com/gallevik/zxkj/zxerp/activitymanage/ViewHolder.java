/*
 * Caches the five TextViews of one employee row, so EmployeeListAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.TextView;

class ViewHolder{

    public TextView nameView;

    public TextView departmentView;

    public TextView positionView;

    public TextView statusView;

    public TextView mobileView;

    final EmployeeListAdapter adapter;

    ViewHolder(EmployeeListAdapter adapter) {
        this.adapter = adapter;
    }
}
