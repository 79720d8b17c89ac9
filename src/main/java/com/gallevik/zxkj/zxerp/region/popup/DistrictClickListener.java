/*
 * Handles a tap on a district row by marking that row checked in the district adapter and
 * recording its id and region name as the selection the confirm button will report.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.RegionBean;

class DistrictClickListener implements AdapterView.OnItemClickListener {
    final RegionPopup popup;

    DistrictClickListener(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionBean.DataBean regionBean = (RegionBean.DataBean) parent.getAdapter().getItem(position);
        popup.districtAdapter.setSelectedPosition(position);
        popup.districtAdapter.setCheckVisible(true);
        popup.selectedId = regionBean.getId();
        popup.selectedName = regionBean.getRegion_name();
    }
}
