/*
 * Takes the three wheel indexes chosen in the address picker and writes the matching province,
 * city and district names into NewAddAddressActivity. It also shows the three names joined by
 * spaces in the activity's region view. The lists are nested in parallel: cities is indexed by
 * province, then city, and districts by province, city, then district.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.view.pickerview.OnAddressPickListener;

import java.util.ArrayList;

class AddressPickerListener implements OnAddressPickListener {
  final NewAddAddressActivity activity;
  final ArrayList provinces;
  final ArrayList cities;
  final ArrayList districts;

  AddressPickerListener(NewAddAddressActivity activity, ArrayList provinces, ArrayList cities, ArrayList districts) {
      this.activity = activity;
      this.provinces = provinces;
      this.cities = cities;
      this.districts = districts;
  }

  @Override
  public void onOptionsSelect(int provinceIndex, int cityIndex, int districtIndex) {
    activity.province = ((AllAddressBean.AllProvinceBean) provinces.get(provinceIndex)).getArea_name();
    activity.city = ((AllAddressBean.AllProvinceBean.CityBean) ((ArrayList) cities.get(provinceIndex)).get(cityIndex)).getArea_name();
    activity.district = ((AllAddressBean.AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) districts.get(provinceIndex)).get(cityIndex)).get(districtIndex)).getArea_name();
    // Repeats the lookups above. For example, indexes 0, 2, 1 give the name of provinces[0] + " "
    // + cities[0][2] + " " + districts[0][2][1].
    final String fullRegion = ((AllAddressBean.AllProvinceBean) provinces.get(provinceIndex)).getArea_name() + " " + ((AllAddressBean.AllProvinceBean.CityBean) ((ArrayList) cities.get(provinceIndex)).get(cityIndex)).getArea_name() + " " + ((AllAddressBean.AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) districts.get(provinceIndex)).get(cityIndex)).get(districtIndex)).getArea_name();
    activity.regionView.setText(fullRegion);
  }
}
