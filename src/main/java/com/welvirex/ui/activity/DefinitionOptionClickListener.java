/*
 * Click handler for a download-quality option in a popup. It sets the static qualityIndex to 2,
 * updates the three tab labels and icons, gives the activity a fresh DefinitionList and requests
 * download info for the course. It then closes the option popup and the download popup.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

class DefinitionOptionClickListener implements View.OnClickListener
    {
        final LiveDetailsActivity activity;
        final TextView firstTabText;
        final TextView secondTabText;
        final TextView thirdTabText;
        final ImageView firstTabIcon;
        final ImageView secondTabIcon;
        final ImageView thirdTabIcon;
        final PopupWindow popupWindow;
        DefinitionOptionClickListener(LiveDetailsActivity detailsActivity, TextView firstText, TextView secondText, TextView thirdText, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, PopupWindow window){
            activity=detailsActivity;
            firstTabText=firstText;
            secondTabText=secondText;
            thirdTabText=thirdText;
            firstTabIcon=firstIcon;
            secondTabIcon=secondIcon;
            thirdTabIcon=thirdIcon;
            popupWindow=window;
        }

        @Override
        public void onClick(View view) {
            // qualityIndex is static, so this choice is shared by every LiveDetailsActivity
            // instance.
            LiveDetailsActivity.qualityIndex = 2;
            // The icons are passed in tab order, matching the three text views.
            activity.updateQualityViews(firstTabText, secondTabText, thirdTabText, new ImageView[]{firstTabIcon, secondTabIcon, thirdTabIcon});
            activity.setDefinitions(new DefinitionList(this));
            // The activity's downloadQuality field is passed as it stands; this handler does not
            // change it.
            activity.requestDownloadInfo(activity.courseId, activity.downloadQuality);
            popupWindow.dismiss();
            activity.downloadPopup.dismiss();
        }
    }
