package com.welvirex.travelTest.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Toast;

import com.welvirex.R;

/**
 * Enables or disables the submit button and caps feedback at 500 characters.
 */
class FeedbackTextWatcher implements TextWatcher {
    private CharSequence lastText = null;
    final FeedbackActivity activity;
    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This checks the changed range, not the total length. Typing the first character gives
        // 0+1 > 0, so the button is enabled. Clearing from the start gives 0+0, so it is disabled.
        if (start + count > 0) {
            activity.mFeedbackComiteBtn.setEnabled(true);
            activity.mFeedbackComiteBtn.setBackgroundResource( R.drawable.added_item_bg);
        } else {
            activity.mFeedbackComiteBtn.setEnabled(false);
            activity.mFeedbackComiteBtn.setBackgroundResource(R.drawable.no_text_comite_bg);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int limit = 500;
        // The filter is reinstalled on every change and blocks input past 500 characters.
        activity.mFeedbackEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        // lastText is the sequence seen in beforeTextChanged; the toast shows once it reaches the
        // limit.
        if (lastText.length() >= limit) {
            Toast.makeText(activity, "最多输入500字", Toast.LENGTH_SHORT).show();
        }

    }
}
