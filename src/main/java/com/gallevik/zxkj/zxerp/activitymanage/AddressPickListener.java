/*
 * Turns the three indices chosen in an address picker into the matching province, city and
 * district names and ids on AddressEditMgActivity, then shows the three names in its region view.
 * The lists are nested: cities holds one list per province, and districts holds one list of lists
 * per province. Each lookup therefore walks provinceIndex first, then cityIndex, then
 * districtIndex.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.view.pickerview.OnAddressPickListener;

import java.util.ArrayList;

class AddressPickListener implements OnAddressPickListener {
    final AddressEditMgActivity activity;
    final ArrayList provinces;
    final ArrayList cities;
    final ArrayList districts;

    /**
     * The three lists are kept by reference, not copied, so changes the caller makes to them later
     * are seen on the next selection.
     */
    AddressPickListener(AddressEditMgActivity activity, ArrayList provinces, ArrayList cities, ArrayList districts) {
        this.activity = activity;
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
    }

    @Override
    public void onOptionsSelect(int provinceIndex, int cityIndex, int districtIndex) {
        // Indices provinceIndex, cityIndex and districtIndex must address the same province, city and district in all three
        // lists. A mismatch throws IndexOutOfBoundsException or pairs a name with the wrong code.
        this.activity.province = ((AllAddressBean.AllProvinceBean) this.provinces.get(provinceIndex)).getArea_name();
        // String concatenation stores each id as text, whatever type getArea_id returns.
        activity.provinceCode = "" + ((AllAddressBean.AllProvinceBean) this.provinces.get(provinceIndex)).getArea_id();
        activity.city = ((AllAddressBean.AllProvinceBean.CityBean) ((ArrayList) this.cities.get(provinceIndex)).get(cityIndex)).getArea_name();
        activity.cityCode = "" + ((AllAddressBean.AllProvinceBean.CityBean) ((ArrayList) this.cities.get(provinceIndex)).get(cityIndex)).getArea_id();
        activity.district = ((AllAddressBean.AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) this.districts.get(provinceIndex)).get(cityIndex)).get(districtIndex)).getArea_name();
        activity.districtCode = "" + ((AllAddressBean.AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) this.districts.get(provinceIndex)).get(cityIndex)).get(districtIndex)).getArea_id();
        // Names are joined with single spaces, so a province P, city C and district D show as "P C
        // D" in the region view.
        String tx = ((AllAddressBean.AllProvinceBean) this.provinces.get(provinceIndex)).getArea_name() + " " + ((AllAddressBean.AllProvinceBean.CityBean) ((ArrayList) this.cities.get(provinceIndex)).get(cityIndex)).getArea_name() + " " + ((AllAddressBean.AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) this.districts.get(provinceIndex)).get(cityIndex)).get(districtIndex)).getArea_name();
        this.activity.regionView.setText(tx);
    }
}
