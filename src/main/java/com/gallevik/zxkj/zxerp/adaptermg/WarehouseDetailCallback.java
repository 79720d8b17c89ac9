/*
 * Events a WarehouseDetailAdapter row reports to its host; each click method receives the row
 * position of the tapped view.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

public interface WarehouseDetailCallback {
    void onScanChanged();
    void onScanEditClick(int position);
    void onBatchClick(int position);
    void onImageClick(int position);
    void onStartDateClick(int position);
    void onEndDateClick(int position);
}
