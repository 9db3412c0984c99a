/*
 * Shows the search results from the launching intent's "data" extra in four sections: micro
 * courses in a grid, and materials, news and notices in lists. bindData replaces the list fields
 * with the result's lists and hides any section whose list is empty. setupAdapters then wraps
 * those lists. The order in onCreate matters because bindData needs the views from findViews, and
 * the adapters must see the replaced lists. Each "more" button opens MoreGfzlActivity with its own
 * title, path and type, and the video button opens VideoActivity.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvirex.R;
import com.welvirex.adapter.MaterialAdapter;
import com.welvirex.adapter.MicroCourseAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.MiJiBean;
import com.welvirex.bean.MiJiBean.DataBean.MaterialsBean;
import com.welvirex.bean.MiJiBean.DataBean.MicroCourseBean;
import com.welvirex.common.glide.DisplayUtils;
import com.welvirex.view.MyGridView;
import com.welvirex.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CheatsSearchActivity extends BaseActivity implements View.OnClickListener {
    private MyGridView microCourseGrid;
    private MyListView materialsListView;
    private MyListView noticeListView;
    private MyListView newsListView;
    /**
     * These empty lists are placeholders that bindData overwrites, so any adapter built before
     * bindData would hold the old empty list.
     */
    List<MaterialsBean> materials = new ArrayList<>();
    List<MicroCourseBean> microCourses = new ArrayList<>();
    List<MaterialsBean> news = new ArrayList<>();
    List<MaterialsBean> notices = new ArrayList<>();
    RelativeLayout microCourseLayout;
    RelativeLayout materialsLayout;
    RelativeLayout newsLayout;
    RelativeLayout noticeLayout;
    View microCourseDivider;
    View materialsDivider;
    View newsDivider;
    private ImageView videoButton;
    private ImageView materialsMoreButton;
    private ImageView noticeMoreButton;
    private ImageView newsMoreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheats_search);
        // Looked up here rather than in findViews, but still before bindData, which uses both
        // views.
        this.noticeLayout = findViewById(R.id.layout_four);
        this.microCourseDivider = findViewById(R.id.view1);
        findViews();
        bindData();
        setupAdapters();
        bindListeners();
    }

    private void bindListeners() {
        this.videoButton.setOnClickListener(this);
        this.materialsMoreButton.setOnClickListener(this);
        this.noticeMoreButton.setOnClickListener(this);
        this.newsMoreButton.setOnClickListener(this);
    }

    private void setupAdapters() {
        MicroCourseAdapter microCourseAdapter = new MicroCourseAdapter(this, microCourses);
        // The grid adapter gets a callback that holds this activity for binding item images.
        microCourseAdapter.setImageBindCallback(new CheatsSearchCountAdapterCallback(this));
        MaterialAdapter materialsAdapter = new MaterialAdapter(this, materials);
        MaterialAdapter newsAdapter = new MaterialAdapter(this, news);
        MaterialAdapter noticeAdapter = new MaterialAdapter(this, notices);
        this.microCourseGrid.setAdapter(microCourseAdapter);
        this.materialsListView.setAdapter(materialsAdapter);
        this.newsListView.setAdapter(newsAdapter);
        this.noticeListView.setAdapter(noticeAdapter);
    }

    private void bindData() {
        // Requires a serializable "data" extra, because a missing one would fail at getMaterials
        // below.
        MiJiBean.DataBean result = (MiJiBean.DataBean) getIntent().getSerializableExtra("data");
        this.materials = result.getMaterials();
        // Each section is hidden together with its divider when its list is empty. For example,
        // results with zero news and three materials show the materials block and hide the news
        // block and its line.
        if (this.materials.size() == 0) {
            this.materialsLayout.setVisibility(View.GONE);
            this.materialsDivider.setVisibility(View.GONE);
        } else {
            this.materialsLayout.setVisibility(View.VISIBLE);
            this.materialsDivider.setVisibility(View.VISIBLE);
        }
        this.microCourses = result.getMicroCourse();
        if (this.microCourses.size() == 0) {
            this.microCourseLayout.setVisibility(View.GONE);
            this.microCourseDivider.setVisibility(View.GONE);
        } else {
            this.microCourseLayout.setVisibility(View.VISIBLE);
            this.microCourseDivider.setVisibility(View.VISIBLE);
        }
        this.news = result.getNews();
        if (this.news.size() == 0) {
            this.newsLayout.setVisibility(View.GONE);
            this.newsDivider.setVisibility(View.GONE);
        } else {
            this.newsLayout.setVisibility(View.VISIBLE);
            this.newsDivider.setVisibility(View.VISIBLE);
        }
        // Notices have no divider, so only the layout is toggled.
        this.notices = result.getNotices();
        if (this.notices.size() == 0) {
            this.noticeLayout.setVisibility(View.GONE);
        } else {
            this.noticeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void findViews() {
        DisplayUtils.adaptViewTree((RelativeLayout) findViewById(R.id.fragment_cheats));
        this.microCourseGrid = findViewById(R.id.fragment_cheats_gv);
        this.materialsListView = findViewById(R.id.fragment_cheats_lv1);
        this.newsListView = findViewById(R.id.fragment_cheats_lv2);
        this.noticeListView = findViewById(R.id.fragment_cheats_lv3);
        this.videoButton = findViewById(R.id.fragment_cheats_iv3);
        this.materialsMoreButton = findViewById(R.id.fragment_cheats_iv5);
        this.noticeMoreButton = findViewById(R.id.fragment_cheats_iv7);
        this.newsMoreButton = findViewById(R.id.fragment_cheats_iv9);
        this.microCourseLayout = findViewById(R.id.layout_one);
        this.materialsLayout = findViewById(R.id.layout_two);
        this.newsLayout = findViewById(R.id.layout_three);
        this.materialsDivider = findViewById(R.id.view2);
        this.newsDivider = findViewById(R.id.view3);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Each "more" case passes a title, a relative path and a type number (1 materials, 2
        // notices, 3 news) to the same list screen.
        switch (v.getId()) {
            case R.id.fragment_cheats_iv3:
                intent.setClass(this, VideoActivity.class);
                break;
            case R.id.fragment_cheats_iv5:
                intent.setClass(this, MoreGfzlActivity.class);
                intent.putExtra("title", "备考干货");
                intent.putExtra("url", "app/materials/more");
                intent.putExtra("type", 1);
                break;
            case R.id.fragment_cheats_iv7:
                intent.setClass(this, MoreGfzlActivity.class);
                intent.putExtra("title", "最新公告");
                intent.putExtra("url", "app/notice/more");
                intent.putExtra("type", 2);
                break;
            case R.id.fragment_cheats_iv9:
                intent.setClass(this, MoreGfzlActivity.class);
                intent.putExtra("title", "相关资讯");
                intent.putExtra("url", "app/news/more");
                intent.putExtra("type", 3);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
