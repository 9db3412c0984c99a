/*
 * When the edit dialog is confirmed, copies the chosen address from the activity's list into
 * intent extras and opens AddAddressActivity with them.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.bean.AddressListBean;
import com.welvirex.travelTest.utils.ValueChangeListener;

class AddressEditConfirmListener extends ValueChangeListener {
    final AddressItemActionListener parent;
    final int position;

    AddressEditConfirmListener(AddressItemActionListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (viewId == R.id.confirm) {
            Intent intent = new Intent(parent.activity, AddAddressActivity.class);
            AddressListBean.DataBean dataBean = parent.activity.list.get(position);
            // Province, city and area are joined with commas, for example A, B and C become
            // "A,B,C". This is the same shape AddressPickerListener writes into its text view.
            String numbers = dataBean.getProvince() + "," +
                    dataBean.getCity() + "," +
                    dataBean.getArea();
            intent.putExtra("name", dataBean.getNickName());
            intent.putExtra("phone", dataBean.getPhone());
            intent.putExtra("pro", numbers);
            intent.putExtra("address", dataBean.getAddress());
            // A type of true marks the launch as an edit. The id is sent as a string because an
            // empty string is appended to it.
            intent.putExtra("type", true);
            intent.putExtra("id", dataBean.getId() + "");
            parent.activity.startActivity(intent);
        }
    }
}
