/*
 * Sets PayActivity.stayChoice to 0, hides singleDescText and gives yesIcon the xingbie drawable
 * and noIcon xingbien. ShowSectionClickListener does exactly the reverse, so together the two keep
 * the choice, the text and the icons in step.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;

class HideSectionClickListener implements View.OnClickListener {


    final PayActivity activity;

    HideSectionClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.stayChoice = 0;
        activity.singleDescText.setVisibility(View.GONE);
        activity.yesIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbie));
        activity.noIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbien));

    }
}
