/*
 * Feeds a ListView with employee rows. A row inflates item_employee only when no view is recycled,
 * and caches its five TextViews in a ViewHolder stored as the view's tag. Every getView call
 * refills those TextViews from the employee at that position. setEmployees only replaces the list
 * reference and does no refresh of its own, so the caller has to trigger one.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.EmployeeListBean;

import java.util.List;

class EmployeeListAdapter extends BaseAdapter {

    /**
     * Context used to inflate row layouts. It is passed separately from the owning
     * EmployeeListActivity.
     */
    private Activity context;

    final EmployeeListActivity activity;

    /**
     * Backing list, held by reference. getCount calls size on it, so a null list throws there.
     */
    private List<EmployeeListBean.DataBean.ListBean> employees;

    /**
     * The raw List is assigned to the typed field without a check. Its elements must be ListBean,
     * or a cast fails later when a row is read.
     */
    public EmployeeListAdapter(EmployeeListActivity employeeListActivity, List employees, Activity activity) {
        this.activity = employeeListActivity;
        this.employees = employees;
        this.context = activity;

    }

    /**
     * 获取item 条目对象;
     */
    public EmployeeListBean.DataBean.ListBean getEmployee(int position) {
        return employees.get(position);
    }

    public void setEmployees(List<EmployeeListBean.DataBean.ListBean> employees) {
        this.employees = employees;
    }

    /**
     * getCount 用于决定listview多少条item 数据决定多少条。
     */
    @Override
    public int getCount() {
        return this.employees.size();
    }

    @Override
    public Object getItem(int position) {
        return getEmployee(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows its row slot and not the employee.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // 决定每个条目的样子;
        if (convertView == null) {
            //布置每个条目的样式;
            holder = new ViewHolder(this);
            // The row is inflated with a null parent.
            convertView = View.inflate(context, R.layout.item_employee, null);
            //获取每个引用值;
            holder.nameView = (TextView) convertView.findViewById(R.id.employee_name);
            holder.departmentView = (TextView) convertView.findViewById(R.id.employee_department);
            holder.positionView = (TextView) convertView.findViewById(R.id.employee_position);
            holder.statusView = (TextView) convertView.findViewById(R.id.employee_status);
            holder.mobileView = (TextView) convertView.findViewById(R.id.employee_mobile);
            //将视图持有者保存起来;
            convertView.setTag(holder);
        } else {
            //通过传入的view参数获取先前保存的视图持有者，将新数据填入已有的view中;
            holder = (ViewHolder) convertView.getTag();
        }
        // All five fields are overwritten on every call, so a recycled row never keeps text from
        // the employee it showed before.
        EmployeeListBean.DataBean.ListBean employee = employees.get(position);
        //不断set值;
        holder.nameView.setText(employee.getReal_name());
        holder.departmentView.setText(employee.getDepartment_name());
        holder.positionView.setText(employee.getPosition());
        holder.statusView.setText(employee.getStatus_name());
        holder.mobileView.setText(employee.getMobile());
        return convertView;
    }
}
