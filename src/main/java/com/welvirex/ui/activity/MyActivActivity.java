/*
 * Switches between two fragments in frag_container using a pair of radio buttons: btn1 shows the
 * collected fragment and btn2 shows the registered one. Both fragments are created once in
 * initViews and reused on every switch, and each switch commits a replace transaction. The screen
 * starts on the registered fragment with btn2 checked.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.ui.fragment.AlreadycollectedFragment;
import com.welvirex.ui.fragment.AlreadyregisteredFragment;

public class MyActivActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout cheatsLayout;
    private RadioButton tab1Button;
    private RadioButton tab2Button;
    private TextView titleText;
    private RelativeLayout topLayout;
    private FrameLayout fragmentContainer;
    private LinearLayout downloadLayout;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    AlreadycollectedFragment collectedFragment;
    AlreadyregisteredFragment registeredFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activ);
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.activity_cheats_layout_back);
        cheatsLayout = (RelativeLayout) findViewById(R.id.activity_cheats_layout);
        tab1Button = (RadioButton) findViewById(R.id.btn1);
        tab2Button = (RadioButton) findViewById(R.id.btn2);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        fragmentContainer = (FrameLayout) findViewById(R.id.frag_container);
        downloadLayout = (LinearLayout) findViewById(R.id.activity_download_video);

        tab1Button.setOnClickListener(this);
        tab2Button.setOnClickListener(this);
        backButton.setOnClickListener(this);
        collectedFragment = new AlreadycollectedFragment();
        registeredFragment = new AlreadyregisteredFragment();
        fragmentManager = getSupportFragmentManager();
        // Commits the first replace right after creating the fragments, so the registered fragment
        // is shown first; the check states set next match it.
        fragmentManager.beginTransaction().replace(R.id.frag_container, registeredFragment).commit();
        tab1Button.setChecked(false);
        tab2Button.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_cheats_layout_back:
                finish();
                break;
            case R.id.btn1:
                // Both buttons' checked states are set explicitly, so the checked button always
                // matches the fragment being shown.
                tab1Button.setChecked(true);
                tab2Button.setChecked(false);
                // Replacing with the same instance keeps one fragment object per tab; tapping the
                // tab already shown still commits a replace.
                fragmentManager.beginTransaction().replace(R.id.frag_container, collectedFragment).commit();
                break;
            case R.id.btn2:
                tab2Button.setChecked(true);
                tab1Button.setChecked(false);
                fragmentManager.beginTransaction().replace(R.id.frag_container, registeredFragment).commit();
                break;
        }
    }
    public void onBack(View view){
        finish();
    }
}
