/*
 * Keeps BillingActivity's scanner in step with the ViewPager. The selected index is stored in
 * currentPage, and only page 1 shows the scan panel and runs scanManager.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 页面切换监听器
 * 切换到扫码页时显示扫码面板并开始扫描，离开时停止扫描
 */
class BillingPageChangeListener implements ViewPager.OnPageChangeListener {

    final BillingActivity activity;

    BillingPageChangeListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        // Page 1 is the scan page. Entering it also makes the confirm button invisible while
        // keeping its space, and removes the barcode image from the layout.
        if (position == 1) {
            // 扫码页：显示扫码面板并开始扫描
            activity.scanPanel.setVisibility(View.VISIBLE);
            activity.scanManager.start();
            activity.confirmButton.setVisibility(View.INVISIBLE);
            activity.barcodeImage.setVisibility(View.GONE);
        } else {
            // 其他页：隐藏扫码面板并停止扫描
            activity.scanPanel.setVisibility(View.GONE);
            // Every other page stops the scanner, so it runs only while the scan page is selected.
            activity.scanManager.stop();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
