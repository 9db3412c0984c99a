/*
 * Handles the version-check reply for SettingsActivity by setting its hasNewVersion flag,
 * updateUrl and version text. With result code 200, data whose id exceeds
 * PasswordValidator.getVersionCode() marks an update and stores the file address. An equal or
 * lower id, another result code, or a failed request clears the flag and shows the current version
 * name.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.NewVersion;
import com.welvirex.travelTest.shenlun.utils.PasswordValidator;
import com.lzy.okgo.model.Response;

class SettingsVersionCallback extends JsonCallback<BaseResponse<NewVersion>> {
    final SettingsActivity activity;

    SettingsVersionCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<NewVersion>> response) {
        BaseResponse<NewVersion> r = response.body();
        if (r.getResultCode() == 200) {
            NewVersion d = r.getData();
            // With code 200 but null data nothing changes, so the flag and text keep their earlier
            // values.
            if (d != null) {
                // For example, an id of 12 against an installed code of 11 marks an update. An id
                // of 11 does not.
                if (PasswordValidator.getVersionCode() < d.getId()) {
                    this.activity.updateUrl = d.getFileaddress();
                    this.activity.hasNewVersion = true;
                    this.activity.tvVersionInfo.setText("有新版本，请及时更新");
                } else {
                    this.activity.hasNewVersion = false;
                    this.activity.tvVersionInfo.setText(PasswordValidator.getVersionName());
                }
            }
        } else {
            this.activity.hasNewVersion = false;
            this.activity.tvVersionInfo.setText(PasswordValidator.getVersionName());
        }
    }

    @Override
    public void onError(Response<BaseResponse<NewVersion>> response) {
        super.onError(response);
        this.activity.hasNewVersion = false;
        this.activity.tvVersionInfo.setText(PasswordValidator.getVersionName());
    }
}
