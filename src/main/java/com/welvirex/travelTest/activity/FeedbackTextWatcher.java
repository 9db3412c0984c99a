/*
 * Watches the feedback EditText. While the field holds text the submit button is enabled with its
 * active background. Input is capped at 500 characters by a LengthFilter, and a toast appears once
 * that limit is reached.
 */
package com.welvirex.travelTest.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Toast;

import com.welvirex.R;

class FeedbackTextWatcher implements TextWatcher {
    /**
     * Null until the first edit. Android calls beforeTextChanged before afterTextChanged, so this
     * is set by the time it is read.
     */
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
        // This checks the total length, so the button is enabled whenever the field holds text
        // and disabled once it is empty.
        if (s.length() > 0) {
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
        // The filter is installed again on every change; once in place it rejects characters past
        // 500.
        activity.mFeedbackEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        // Checks the text captured in beforeTextChanged: with 500 characters already typed, one
        // more key press shows the toast.
        if (lastText.length() >= limit) {
            Toast.makeText(activity, "最多输入500字", Toast.LENGTH_SHORT).show();
        }

    }
}
