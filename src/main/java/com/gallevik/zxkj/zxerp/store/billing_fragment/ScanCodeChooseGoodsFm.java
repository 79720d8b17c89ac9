/*
 * Only inflates its layout and keeps no state or listeners; any scanning behaviour belongs to the
 * cashier screen rather than this fragment.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;

/**
 * 收银的“扫码选择”页：扫码面板在收银页自己的布局里，切到这一页时由 BillingPageChangeListener 显示并开始扫描，
 * 这一页只是它下面的空白页。
 */
public class ScanCodeChooseGoodsFm extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container's owner, as onCreateView
        // expects.
        return inflater.inflate(R.layout.fragment_scan_code_choose_goods, container, false);
    }
}
