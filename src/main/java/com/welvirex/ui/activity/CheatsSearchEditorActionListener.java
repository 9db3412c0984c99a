/*
 * Starts a cheats search when the keyboard's send action fires or Enter is pressed, hiding any old
 * no-result text first.
 */
package com.welvirex.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CheatsSearchEditorActionListener implements TextView.OnEditorActionListener {
    private final CheatsActivity activity;

    CheatsSearchEditorActionListener(CheatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the action as handled. Any other action returns false, so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware Enter key reports both key down and key up; only key down starts a search.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // The no-result text is hidden before each new search. CheatsSearchResultCallback
            // shows it again only when the new reply has no entries.
            if (activity.resultText.getVisibility() == View.VISIBLE) {
                activity.resultText.setVisibility(View.GONE);
            }
            activity.startSearch();
            return true;
        }
        return false;
    }
}
