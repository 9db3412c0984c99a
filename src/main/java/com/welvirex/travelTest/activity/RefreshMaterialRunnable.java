/*
 * Posted by DeleteDialogListener after a delete, this reloads the material screen through
 * refreshList, reached through the listener chain.
 */
package com.welvirex.travelTest.activity;

class RefreshMaterialRunnable implements Runnable {

   final DeleteDialogListener parent;

    RefreshMaterialRunnable(DeleteDialogListener deleteDialogListener) {
        this.parent = deleteDialogListener;
    }

    @Override
    public void run() {
        this.parent.parent.material.refreshList();
    }
}
