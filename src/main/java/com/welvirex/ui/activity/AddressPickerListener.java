package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.bean.JsonBean;

import java.util.ArrayList;

class AddressPickerListener implements com.bigkoo.pickerview.d.e {
    final AddAddressActivity activity;

    AddressPickerListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        activity.province = ((JsonBean) activity.provinceList.get(options1)).getPickerViewText();
        // cityList and districtList are indexed first by province, then by city, so all three
        // lists must share the province order.
        activity.city = (String) ((ArrayList) activity.cityList.get(options1)).get(options2);
        activity.district = (String) ((ArrayList) ((ArrayList) activity.districtList.get(options1)).get(options2)).get(options3);
        activity.regionView.setText(activity.province + "," + activity.city + "," + activity.district);
    }
}
