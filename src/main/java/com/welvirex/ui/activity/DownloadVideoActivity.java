/*
 * Hosts two fragments, downloaded and downloading, in a pager under a sliding tab strip, with an
 * edit button that starts hidden. onCreate registers with EventBus and builds the pager. It then
 * passes the "dataJson" extra to the downloading fragment and, when a "down" extra is present,
 * opens the second tab and shows the edit button. String events posted on the bus reset the
 * button's label, and onDestroy unregisters.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.travelTest.fragment.DownLoadFragmentNew;
import com.welvirex.travelTest.fragment.DownLoadingFragmentNew;
import com.welvirex.travelTest.utils.NoScrollerViewPager;
import com.welvirex.travelTest.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

@Deprecated
public class DownloadVideoActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private NoScrollerViewPager viewPager;

    private final String[] tabTitles = {"已下载", "下载中"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    TextView editButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this,Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_download_video);

        // The isRegistered guard prevents a second registration, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        editButton=(TextView) findViewById(R.id.eidttex);
        editButton.setVisibility(View.GONE);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tablelayout);

        DownLoadFragmentNew downLoadFragmentNew = new DownLoadFragmentNew();
        DownLoadingFragmentNew downLoadingFragmentNew = new DownLoadingFragmentNew();

        fragments.add(downLoadFragmentNew);
        fragments.add(downLoadingFragmentNew);

        viewPager = (NoScrollerViewPager) findViewById(R.id.viewpager);
        PagerAdapter viewPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // This form of setViewPager takes no titles, so the adapter's getPageTitle supplies them
        // from tabTitles.
        tabLayout.setViewPager(viewPager);

        Intent intent = getIntent();
        if(intent != null){
            // Runs whenever there is an intent, even without the extra, so the fragment may
            // receive null.
            downLoadingFragmentNew.setDataJson(intent.getStringExtra("dataJson"));
            if (intent.getStringExtra("down")!=null){
                // Only whether the "down" extra is present matters, not its value.
                tabLayout.setCurrentTab(1);
                editButton.setVisibility(View.VISIBLE);
            }
        }

        tabLayout.setOnTabSelectListener(new DownloadVideoTabListener(this));
//        自定义编辑
        editButton.setOnClickListener(new DownloadVideoEditClickListener(this));
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    public void onBack(View view) {
        finish();
    }


    @Subscribe
    public void onEvent(String message) {
        if (message.equals("新的下载完成")){
            editButton.setText("编辑");
        } else if (message.equals("视频删除了")){
            editButton.setText("编辑");
        }
        if (message.equals("下载多选取消")){
            editButton.setText("编辑");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregister when this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
