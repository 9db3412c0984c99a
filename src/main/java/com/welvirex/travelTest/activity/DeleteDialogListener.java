/*
 * Reacts to the buttons of the delete confirm dialog. For each checked downloaded file it deletes
 * the file on disk, removes its row from the user's download table and zeroes its stored state.
 * For each checked unfinished download it removes the download task and zeroes its state. It then
 * posts a list refresh and leaves edit mode.
 */
package com.welvirex.travelTest.activity;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.utils.ValueChangeListener;

import java.io.File;

/**
 * Handles the delete dialog buttons; viewId is the clicked view id.
 */
class DeleteDialogListener extends ValueChangeListener {
   final DeleteClickListener parent;

    DeleteDialogListener(DeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        switch (viewId) {
            // This button removes the selected files and unfinished downloads
            case R.id.concel:
                // Index loops read each list in place, so every checked entry is handled before
                // the refresh rebuilds the lists.
                for (int i = 0; i < this.parent.material.downloadedFiles.size(); i++) {
                    if (this.parent.material.downloadedFiles.get(i).isPressed()) {
                        File file = new File(this.parent.material.downloadedFiles.get(i).getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                        String url = this.parent.material.downloadedFiles.get(i).getUrl();
                        // A new helper is created, and the database opened and closed, once per
                        // checked file.
                        this.parent.material.dbHelper = new DownloadFileDbHelper(this.parent.material);
                        SQLiteDatabase writableDatabase = this.parent.material.dbHelper.getWritableDatabase();
                        // The table name is downloadfile followed by the current user's alias, so
                        // only that user's table is touched. The url is bound as a parameter.
                        writableDatabase.execSQL("delete from downloadfile" + new AppPreferences(LwgkApplication.context).getAlias() + " where url=?", new Object[]{url});
                        writableDatabase.close();
                        // The preference keyed by the file name is set to 0.
                        LwgkApplication.editor.putInt(this.parent.material.downloadedFiles.get(i).getName(), 0);
                        LwgkApplication.editor.apply();
                    }
                }
                for (int i = 0; i < this.parent.material.loadingFiles.size(); i++) {
                    if (this.parent.material.loadingFiles.get(i).isPressed()) {
                        this.parent.material.loadingFiles.get(i).getRestore().remove();
                        // The title is the key LoadMaterialTask reads as the download state, with
                        // 0 as its default.
                        LwgkApplication.editor.putInt(this.parent.material.loadingFiles.get(i).getTitle(), 0);
                        LwgkApplication.editor.apply();
                    }
                }
                // The posted runnable calls refreshList on the material screen.
                ThreadUtils.post(new RefreshMaterialRunnable(this));
                this.parent.material.editMode = false;
                this.parent.material.bottomLayout.setVisibility(View.GONE);
                this.parent.material.editView.setText("编辑");
                // Reset so the next delete click counts from zero.
                this.parent.pressedCount = 0;
                return;
            // This button only resets the counter and leaves every file and check as it is.
            case R.id.confirm:
                this.parent.pressedCount = 0;
                return;
            default:
        }
    }
}
