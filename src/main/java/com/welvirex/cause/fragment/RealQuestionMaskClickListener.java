/*
 * Hides the mask over the real-question list when it is tapped and stores KEY_CAUSE_REAL_FIRST as
 * true, so the fragment's next successful load keeps the mask hidden.
 */
package com.welvirex.cause.fragment;

import android.view.View;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionMaskClickListener implements View.OnClickListener {
    final RealQuestionFragment fragment;

    RealQuestionMaskClickListener(RealQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mengbanRela.setVisibility(View.GONE);
        PreferenceUtils.put(PrefKeys.KEY_CAUSE_REAL_FIRST,true,true);
    }
}
