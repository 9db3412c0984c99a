/*
 * Callback handed to MicroCourseAdapter from the search result screen. When invoked, it sets the
 * filled-heart image and increments the number shown in the text view.
 */
package com.welvirex.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.MicroCourseAdapter;

class CheatsSearchCountAdapterCallback implements MicroCourseAdapter.ImageBindCallback {
    private final CheatsSearchActivity activity;

    CheatsSearchCountAdapterCallback(CheatsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(ImageView imageView, TextView textView) {
        // Show the filled heart and bump the displayed count by one
        imageView.setImageResource(R.drawable.home_hret);
        // The count lives only in the view's text, and that text must parse as an integer. For
        // example, "12" becomes "13".
        textView.setText("" + (Integer.valueOf(textView.getText().toString()).intValue() + 1));
    }
}
