/*
 * Edits the customer name. Tapping save shows the progress view and posts the entered text as
 * customer_name to the signed "customer.customer.customer.update" call, with the reply going to
 * ModifyNameCallback. The back arrow closes the screen.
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

public class ModifyNameActivity extends BaseActivity {

    /**
     * Found by id in initViews rather than bound by ButterKnife; package-private, so classes in
     * this package can reach it.
     */
    View progressView;
    /**
     * ButterKnife fills these fields during ButterKnife.bind in onCreate, so they cannot be
     * private.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_back_modifyName)
    ImageView ivBackModifyName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private void initViews() {
        progressView = findViewById(R.id.progress_bar_view);
    }

    private void initData() {
    }

    private void submitName() {
        progressView.setVisibility(View.VISIBLE);

        TreeMap<String, String> map = new TreeMap<>();
        // The text is not checked, so an empty field is posted as an empty customer_name; the map
        // and the POST body must carry the same pair.
        map.put("customer_name", etName.getText().toString());
        String sign = AppHelper.buildSignedUrlWithUser(map, k, "customer.customer.customer.update", j);

        OkHttpUtils.post().url(sign)
                .addParams("customer_name", etName.getText().toString())
                .build().execute(new ModifyNameCallback(this));

    }

    @OnClick({R.id.iv_back_modifyName, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_modifyName:
                finish();
                break;
            case R.id.tv_save:
                submitName();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_name);
        // Must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
