/*
 * Handles the exam delete dialog's buttons: the confirm id only zeroes the selection count, and
 * the concel id deletes every pressed entry. Each pressed downloaded file loses its file on disk
 * and its row, matched by URL, in a per-user table. Each pressed loading entry is removed through
 * its restore handle. The activity then reloads its lists and leaves edit mode.
 */
package com.welvirex.travelTest.activity;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ValueChangeListener;

import java.io.File;

class ExamiDeleteConfirmListener extends ValueChangeListener {
    final ExamiDeleteClickListener owner;

    ExamiDeleteConfirmListener(ExamiDeleteClickListener listener) {
        owner = listener;
    }


    @Override
    public void onValueChanged(int viewId, int newValue) {
        super.onValueChanged(viewId, newValue);
        switch (viewId) {
            case R.id.confirm:
                owner.selectedCount = 0;
                break;
            case R.id.concel:

                // This is an index loop and the list is not changed inside it; refreshList runs
                // only after both loops.
                for (int j = 0; j < owner.activity.downloadedFiles.size(); j++) {
                    if (owner.activity.downloadedFiles.get(j).isPressed()) {
                        DownloadFileBean bean = owner.activity.downloadedFiles.get(j);
                        String path = bean.getPath();
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();

                        }
                        String url = bean.getUrl();
                        // A fresh helper and database are opened and closed for each pressed file.
                        owner.activity.dbHelper = new UserExaminationDbHelper(owner.activity);
                        SQLiteDatabase db = owner.activity.dbHelper.getWritableDatabase();
                        AppPreferences appPreferences = new AppPreferences(LwgkApplication.instance);
                        String tableSuffix = String.valueOf(appPreferences.getUserId());
                        // The table name is the prefix plus the user id, so user 42 gives
                        // downexaminationfile42; the URL is bound as a parameter rather than
                        // concatenated.
                        db.execSQL("delete from downexaminationfile" + tableSuffix + " where url=?", new Object[]{url});
                        db.close();
                    }
                }
                for (int j = 0; j < owner.activity.loadingFiles.size(); j++) {
                    if (owner.activity.loadingFiles.get(j).isPressed()) {
                        owner.activity.loadingFiles.get(j).getRestore().remove(true);
                    }
                }
                owner.activity.refreshList();
                owner.activity.editMode = false;
                owner.activity.bottomLayout.setVisibility(View.GONE);
                owner.activity.editView.setText("编辑");

                owner.selectedCount = 0;
                break;
        }

    }
}
