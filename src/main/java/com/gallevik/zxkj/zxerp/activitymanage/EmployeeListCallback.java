/*
 * Loads one page of employees into EmployeeListActivity and sets how the pull-to-refresh list may
 * be dragged next. Each accepted reply is appended to activity.employees, and the adapter is
 * created once and refreshed on later replies. The server's count is then compared with the number
 * of loaded rows to choose the list mode that EmployeeRefreshListener relies on.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.EmployeeListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class EmployeeListCallback extends StringCallback {

  final EmployeeListActivity activity;

  EmployeeListCallback(EmployeeListActivity activity) {
    this.activity = activity;
  }

  /**
   * Ends the refresh indicator so the list can be pulled again after a failure.
   */
  @Override public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    activity.loadingView.setVisibility(View.GONE);
    activity.listView.onRefreshComplete();
  }

  @Override public void onResponse(Object response, int id) {
    handleEmployeeListResponse((String) response, id);
  }

  public void handleEmployeeListResponse(String response, int id) {
    Log.d("", response);
    activity.loadingView.setVisibility(View.GONE);
    String data = activity.responseHelper.checkResponse(response);
    if (data != null) {
      Gson gson = new Gson();
      // Unlike the other callbacks here, this one parses the checked data string rather than the
      // raw reply.
      EmployeeListBean bean = gson.fromJson(data, EmployeeListBean.class);
      List<EmployeeListBean.DataBean.ListBean> list = bean.getData().getList();
      // Appending keeps the rows from earlier pages, so a full reload must clear the list first,
      // as EmployeeReloadTask does.
      activity.employees.addAll(list);
      if (activity.employees.size() == 0) {
        activity.emptyLayout.setVisibility(View.VISIBLE);
      } else {
        activity.emptyLayout.setVisibility(View.GONE);
      }
      if (activity.employeeAdapter == null) {
        activity.employeeAdapter =
            new EmployeeListAdapter(activity, activity.employees, activity);
        activity.listView.setAdapter(activity.employeeAdapter);
      } else {
        activity.employeeAdapter.setEmployees(activity.employees);
        activity.employeeAdapter.notifyDataSetChanged();
      }

      String count = bean.getData().getCount();
      // A count that is not a number makes Integer.parseInt throw NumberFormatException.
      activity.totalCount = Integer.parseInt(count);
      activity.totalPages = activity.employees.size();
      if (activity.totalPages == 0) {
        activity.listView.onRefreshComplete();
        activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
      }
      // Example: a count of 25 with 20 rows loaded gives BOTH, so pulling up fetches more rows; at
      // 25 of 25 only pulling down stays enabled.
      if (activity.totalPages == activity.totalCount) {
        activity.listView.onRefreshComplete();
        activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      } else {
        activity.listView.onRefreshComplete();
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
      }
    }
  }
}
