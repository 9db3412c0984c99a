/*
 * Shows a single image resource in its own page. newInstance stores the drawable id in the
 * arguments, onCreate reads it back, and onCreateView inflates the layout, binds the ImageView
 * through ButterKnife and sets the image. The Unbinder kept from onCreateView is released in
 * onDestroyView.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.R;

public class AppGuideFragment extends Fragment {
    private int imageResId;
    @BindView(R.id.tv_showInfo)
    ImageView tvShowInfo;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments imageResId stays 0, the int default, and that value is what
        // onCreateView passes to setImageResource.
        if (arguments != null) {
            imageResId = (int) arguments.get("fragmentShow");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvShowInfo.setImageResource(imageResId);
        return view;
    }

    public static AppGuideFragment newInstance(int imageResId) {
        AppGuideFragment fragment = new AppGuideFragment();
        Bundle b = new Bundle();
        b.putInt("fragmentShow", imageResId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field; the binding throws if unbind runs a second time for the
        // same bind.
        unbinder.unbind();
    }
}
