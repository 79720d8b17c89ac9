/*
 * Edits the customer's position. Save shows the progress view and posts the entered text as
 * "position" to the signed "customer.customer.customer.update" call, with the reply going to
 * ModifyPositionCallback. The back arrow finishes the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ModifyPositionActivity extends BaseActivity {
    /**
     * ButterKnife fills these non-private fields in onCreate; etName here is bound to et_position,
     * and it supplies the value that is sent.
     */
    @BindView(R.id.iv_back_modifyPosition)
    ImageView ivBackModifyName;
    @BindView(R.id.et_position)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Found by id in initViews, not bound, and package-private so classes in this package can
     * reach it.
     */
    View progressView;

    private void initViews() {
        progressView = findViewById(R.id.progress_bar_view);
    }

    private void initData() {
    }

    private void submitPosition() {
        progressView.setVisibility(View.VISIBLE);

        TreeMap<String, String> map = new TreeMap<>();
        // The text is not validated, so an empty field sends an empty position; the map and the
        // POST body must hold the same pair.
        map.put("position", etName.getText().toString());
        String sign = AppHelper.buildSignedUrlWithUser(map, k, "customer.customer.customer.update", j);

        OkHttpUtils.post().url(sign)
                .addParams("position", etName.getText().toString())
                .build().execute(new ModifyPositionCallback(this));

    }

    @OnClick({R.id.iv_back_modifyPosition, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_modifyPosition:
                finish();
                break;
            case R.id.tv_save:
                submitPosition();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_position);
        // Must come after setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
