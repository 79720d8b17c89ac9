/*
 * Edits the customer's QQ field. Save shows the progress view and posts the entered text as "qq"
 * to the signed "customer.customer.customer.update" call, with the reply going to
 * ModifyQQCallback. The back arrow finishes the screen.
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

public class ModifyQQActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these fields stay non-private; etName is bound to
     * et_qq.
     */
    @BindView(R.id.iv_back_modifyQQ)
    ImageView ivBackModifyName;
    @BindView(R.id.et_qq)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Looked up in initViews instead of bound; package-private so classes in this package can use
     * it.
     */
    View progressView;

    private void initViews() {
        progressView = findViewById(R.id.progress_bar_view);
    }

    private void initData() {
    }

    private void submitQq() {
        progressView.setVisibility(View.VISIBLE);

        TreeMap<String, String> map = new TreeMap<>();
        // No format or empty check is made; whatever is typed goes into both the signed map and
        // the POST body, and the two must match.
        map.put("qq", etName.getText().toString());
        String sign = AppHelper.buildSignedUrlWithUser(map, k, "customer.customer.customer.update", j);

        OkHttpUtils.post().url(sign)
                .addParams("qq", etName.getText().toString())
                .build().execute(new ModifyQQCallback(this));

    }

    @OnClick({R.id.iv_back_modifyQQ, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_modifyQQ:
                finish();
                break;
            case R.id.tv_save:
                submitQq();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_qq);
        // Runs after setContentView so the bound ids exist in the layout.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
