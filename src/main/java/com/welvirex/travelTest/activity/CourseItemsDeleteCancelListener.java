/*
 * Zeroes the delete click listener's selection count when the confirmation dialog is cancelled, so
 * the next delete click counts from zero.
 */
package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

class CourseItemsDeleteCancelListener implements DialogInterface.OnCancelListener {
    final CourseItemsDeleteClickListener owner;

    CourseItemsDeleteCancelListener(CourseItemsDeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.selectedCount = 0;
    }
}
