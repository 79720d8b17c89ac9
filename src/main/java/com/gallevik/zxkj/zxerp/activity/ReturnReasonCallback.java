/*
 * Fills the return-reason choices on ReturnProductDetailActivity from the server reply. The reply
 * is first checked by the activity's responseChecker, then parsed into ReturnResonBean. Each
 * reason becomes a RadioButton in reasonGroup, and its click listener stores that reason's id. An
 * empty list shows reasonLayout in place of the group.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ReturnResonBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class ReturnReasonCallback extends StringCallback {
    final ReturnProductDetailActivity activity;

    ReturnReasonCallback(ReturnProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        showReasons((String) response, id);
    }

    public void showReasons(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        if(activity.responseChecker.check(response) == null){
            return;
        }

        Gson gson = new Gson();
        ReturnResonBean bean = gson.fromJson(response, ReturnResonBean.class);
        // Buttons are added without clearing reasonGroup first, so each call appends to any
        // buttons already in it.
        List<ReturnResonBean.DataBean> reasons = bean.getData();

        // With at least one reason the group is shown; with none, reasonLayout takes its place and
        // no buttons are built.
        if(reasons.size() > 0) {
            activity.reasonLayout.setVisibility(View.GONE);
            activity.reasonGroup.setVisibility(View.VISIBLE);
        } else {
            activity.reasonLayout.setVisibility(View.VISIBLE);
            activity.reasonGroup.setVisibility(View.GONE);
            return;
        }
        // scaledDensity is the factor from sp to pixels, used below to fix the text at a set pixel
        // size.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        for(int i = 0; i < reasons.size(); i++){
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,RadioGroup.LayoutParams.WRAP_CONTENT);
            // These values are raw pixels: 20 px above each button and, below, 20 px between its
            // check mark and its text.
            lp.setMargins(0, 20, 0, 0);
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setLayoutParams(lp);
            radioButton.setButtonDrawable(R.drawable.drawable_radiobutton_check);
            radioButton.setPadding(20,0,0,0);
            radioButton.setText(reasons.get(i).getReason_name());
            // setTextSize takes sp, so 40 divided by scaledDensity gives 40 pixels on any screen;
            // at scaledDensity 2 that is 20 sp.
            radioButton.setTextSize((2*20)/density);
            radioButton.setTextColor(Color.GRAY);
            // Each listener keeps its own index i, so a tapped button maps back to its entry in
            // reasons.
            radioButton.setOnClickListener(new ReasonClickListener(this, reasons, i));
            activity.reasonGroup.addView(radioButton);
        }

    }
}
