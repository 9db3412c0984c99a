/*
 * Hosts four fragment pages in a ViewPager and keeps them in step with a four-button RadioGroup. A
 * tab check moves the pager, and a page change checks the matching tab. Both paths recolour the
 * tabs through highlightTab and show contentLayout only on the first page. A search edit submits a
 * keyword through an editor-action listener that calls startSearch. The back key first hides the
 * search panel when searchPanelShown is set.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.CheatsAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.ui.fragment.ActiveFragment;
import com.welvirex.ui.fragment.CheatsFragment;
import com.welvirex.ui.fragment.MListenerFragment;
import com.welvirex.ui.fragment.MyFragment;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

public class CheatsActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton radioTab1;
    private RadioButton radioTab2;
    private RadioButton radioTab4;
    private RadioButton radioTab3;
    private RelativeLayout searchEntry;
    private List<Fragment> fragments;
    /**
     * Filled in findViews in rg1..rg4 order, and highlightTab walks this list to recolour the
     * tabs.
     */
    private List<RadioButton> tabButtons = new ArrayList<>();
    private RelativeLayout contentLayout;
    RelativeLayout searchPanel;
    EditText searchEdit;
    /**
     * Read by onKeyDown to decide whether back closes the panel, and this class itself only ever
     * clears it.
     */
    boolean searchPanelShown = false;
    TextView resultText;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheats);
        findViews();
        setupViewPager();
        bindListeners();
    }

    private void bindListeners() {
        tabGroup.setOnCheckedChangeListener(this);
        viewPager.setOnPageChangeListener(this);
        searchEntry.setOnClickListener(this);
        radioTab1.setOnClickListener(this);
        radioTab2.setOnClickListener(this);
        radioTab3.setOnClickListener(this);
        radioTab4.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
    }

    /**
     * Page index 0..3 here must match rg1..rg4, because onCheckedChanged and onPageSelected map
     * between them by position.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new CheatsFragment());
        fragments.add(new ActiveFragment());
        fragments.add(new MListenerFragment());
        fragments.add(new MyFragment());
        CheatsAdapter pagerAdapter = new CheatsAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void findViews() {
        searchEntry = findViewById(R.id.fragment_cheats_iv1);
        searchPanel = findViewById(R.id.fragment_cheats_search);
        contentLayout = findViewById(R.id.activity_cheats_layout);
        resultText = findViewById(R.id.result_tv);
        viewPager = findViewById(R.id.cheats_vp);
        searchEdit = findViewById(R.id.activity_cheats_et);
        // The listener gets this activity so that a submit action can call startSearch.
        searchEdit.setOnEditorActionListener(new CheatsSearchEditorActionListener(this));
        tabGroup = findViewById(R.id.group);
        radioTab1 = findViewById(R.id.rg1);
        radioTab2 = findViewById(R.id.rg2);
        radioTab3 = findViewById(R.id.rg3);
        radioTab4 = findViewById(R.id.rg4);
        tabButtons.add(radioTab1);
        tabButtons.add(radioTab2);
        tabButtons.add(radioTab3);
        tabButtons.add(radioTab4);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rg1:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rg2:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rg3:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rg4:
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the radio buttons are the group's first children in page order, because the
        // child at index position is taken as that page's tab.
        tabGroup.check(tabGroup.getChildAt(position).getId());
        // The first page shows contentLayout and every other page hides it. onClick below applies
        // the same rule when a tab is tapped.
        switch (position) {
            case 0:
                highlightTab(radioTab1);
                contentLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                highlightTab(radioTab2);
                contentLayout.setVisibility(View.GONE);
                break;
            case 2:
                highlightTab(radioTab3);
                contentLayout.setVisibility(View.GONE);
                break;
            case 3:
                highlightTab(radioTab4);
                contentLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Tab taps repeat the visibility and colour changes directly, and the search entry opens
        // SearchActivity instead of showing the in-page panel.
        switch (v.getId()) {
            case R.id.fragment_cheats_iv1:
                startActivity(new Intent(CheatsActivity.this, SearchActivity.class));
                break;
            case R.id.rg1:
                contentLayout.setVisibility(View.VISIBLE);
                highlightTab(radioTab1);
                break;
            case R.id.rg2:
                contentLayout.setVisibility(View.GONE);
                highlightTab(radioTab2);
                break;
            case R.id.rg3:
                contentLayout.setVisibility(View.GONE);
                highlightTab(radioTab3);
                break;
            case R.id.rg4:
                contentLayout.setVisibility(View.GONE);
                highlightTab(radioTab4);
                break;
            default:
                break;
        }
    }

    final void startSearch() {
        String searchText = searchEdit.getText().toString().trim();
        // Trimmed input that is empty shows a toast, and no request is sent.
        if (TextUtils.isEmpty(searchText)) {
            showToast("搜索内容不能为空");
        } else {
            requestSearch(searchText);
        }
    }

    private void requestSearch(String searchText) {
        String BASE_URL = AppConfig.BASE_URL;
        // The keyword is posted to the search endpoint, and CheatsSearchResultCallback gets the
        // activity to act on the result.
        HttpClient.getInstance().post(BASE_URL + "app/index/search",
                new CheatsSearchResultCallback(this), RequestBodies.keywordBody(searchText));
    }

    private void highlightTab(View view) {
        // The tapped tab gets the select colour and the other three get noselect, so exactly one
        // tab stands out when the id matches.
        for (int i = 0; i < tabButtons.size(); i++) {
            if (view.getId() == tabButtons.get(i).getId()) {
                tabButtons.get(i).setTextColor(getResources().getColor(R.color.select));
            } else {
                tabButtons.get(i).setTextColor(getResources().getColor(R.color.noselect));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the panel open, back hides it, clears the flag and returns true so the activity
        // stays. Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchPanelShown) {
                searchPanel.setVisibility(View.GONE);
                searchPanelShown = false;
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
