/*
 * Sets PayActivity.stayChoice to 1, shows singleDescText and gives yesIcon xingbien and noIcon
 * xingbie. HideSectionClickListener reverses all three steps.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;

class ShowSectionClickListener implements View.OnClickListener {


    final PayActivity activity;
    
    ShowSectionClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.stayChoice = 1;
        activity.singleDescText.setVisibility(View.VISIBLE);
        activity.yesIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbien));
        activity.noIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbie));
    }
}
