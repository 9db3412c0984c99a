package com.welvirex.ui.activity;

import android.view.View;


import java.util.ArrayList;

class AddressPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final AddAddressActivity activity;

    AddressPickerListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        activity.sheng = activity.options1Items.get(options1).getPickerViewText();
        // options2Items and options3Items are indexed first by province, then by city, so all three
        // lists must share the province order.
        activity.shi = (String) ((ArrayList) activity.options2Items.get(options1)).get(options2);
        activity.qu = (String) ((ArrayList) ((ArrayList) activity.options3Items.get(options1)).get(options2)).get(options3);
        activity.shengView.setText(activity.sheng + "," + activity.shi + "," + activity.qu);
    }
}
