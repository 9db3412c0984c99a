/*
 * Click handler for the edit button that toggles the fragment between edit and normal mode, based
 * on its editing flag.
 */
package com.welvirex.live.base;

import android.view.View;

class EditToggleListener implements View.OnClickListener {
    final BaseDialogFragment fragment;

    EditToggleListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.editing) {
            fragment.exitEditMode();
        } else {
            fragment.enterEditMode();
        }
    }
}
