/*
 * Hosts three course tab pages, a filter popup for subject, price range and exam area, and a
 * course popup. One basic-data request fills the three option lists and resets each to its "全部"
 * entry. Taps in the filter popup change selection flags and selectedIdList; confirm snapshots the
 * choice into selectedIdsText and selectedIdsArray and pushes the three filter values to every tab
 * fragment through setFilter. The course list is requested when the view is created, on start
 * while visible, and on becoming visible. The course popup appears only when pendingCourseShow is
 * set and the list is non-empty.
 */
package com.welvirex.ui.fragment;

import android.view.WindowManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.welvirex.R;
import com.welvirex.adapter.ListenerCourseAdapter;
import com.welvirex.adapter.SubjectAdapter;
import com.welvirex.bean.JiChuBean;
import com.welvirex.bean.JiChuBean.DataBean.ExamAreaBean;
import com.welvirex.bean.JiChuBean.DataBean.PriceRangeBean;
import com.welvirex.bean.JiChuBean.DataBean.SubjectBean;
import com.welvirex.bean.RecommendCourseBean;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.live.activity.LiveRoomActivity;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.MyCourseActivity;
import com.welvirex.utils.RequestBodies;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 听课模块
 */
public class ListenerFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Items shown in the course popup; onCourseItemClick casts each entry to RecommendCourseBean,
     * so any other type put here fails on click.
     */
    List      courses;

    private SubjectAdapter             subjectAdapter;
    private ListenerCourseAdapter      courseAdapter;
    private ArrayList<SubjectBean>     subjects;
    private ArrayList<PriceRangeBean>  priceRanges;
    @BindView(R.id.head)
    RelativeLayout                     relativeLayout;
    private ArrayList<ExamAreaBean>    examAreas;
    private PopupWindow                conditionPopup;
    private PopupWindow                coursePopup;
    /**
     * Tab fragments keyed by page index 0 to 2; TabPagerAdapter replaces these entries with the
     * instances the pager actually attaches.
     */
    private SparseArray<Fragment>      fragments;
    private TabPagerAdapter            pagerAdapter;
    /**
     * Filter values sent to the tab fragments; an empty string means no restriction, which is what
     * each "全部" entry maps to.
     */
    private String                     selectedIdsText = "";
    private String                     priceRangeId    = "";
    private String                     examAreaId      = "";
    /**
     * Subject ids, kept as strings and toggled while the popup is open; it can hold unconfirmed
     * changes, which restoreSubjectSelection replaces with the last snapshot.
     */
    private ArrayList<String> selectedIdList = new ArrayList<>();
    /**
     * Snapshot of selectedIdList, taken on load and on confirm. It stays null until basic data
     * arrives; restoreSubjectSelection then does nothing.
     */
    private String[]                   selectedIdsArray;
    private Object[]                   selectedObjects;
    /**
     * Set when the page becomes visible while the course popup exists but is hidden;
     * showCoursePopup shows the popup only while this is set and then clears it.
     */
    private boolean                    pendingCourseShow = false;

    /**
     * Its length is the pager's page count, so it must match the three fragments created in
     * initViews.
     */
    private String[] tabTitles = {"精品课", "VIP课", "拼团课"};

    @Override
    public void initViews() {
        super.initViews();

        courses = new ArrayList();
        subjects = new ArrayList();
        priceRanges = new ArrayList();
        examAreas = new ArrayList();
        fragments = new SparseArray<>();
        fragments.put(0, ListenerOneFragment.newInstance("精品课"));
        fragments.put(1, ListenerTwoFragment.newInstance("VIP课"));
        fragments.put(2, ListenerThreeFragment.newInstance("拼团课"));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // With three tabs, a limit of 3 keeps every page's fragment alive, so setFilter reaches
        // all of them and not just the visible one.
        viewpager.setOffscreenPageLimit(3);
        tablayout.setViewPager(viewpager, tabTitles);

    }

    @Override
    public void initData() {
        super.initData();

        requestBasicData();
    }

    //网络请求基础数据
    private void requestBasicData() {
        HttpClient.getInstance().request(AppConfig.BASE_URL + "app/basicdata/all", this, RequestBodies.emptyBody());
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Once isViewDestroyed is set, the response is ignored and no list is touched.
        if (isViewDestroyed) return;
        JiChuBean jiChuBean = JsonStorageUtils.fromJson(result, JiChuBean.class);

        // Only result code "200" fills the lists; any other code leaves them unchanged.
        if ("200".equals(jiChuBean.getResultCode())) {
            JiChuBean.DataBean data = jiChuBean.getData();
             // Entries are appended rather than replaced; each list is then reset so only its "全部"
             // entry is selected.
             subjects.addAll(data.getSubject());
             clearSubjectSelection();

             priceRanges.addAll(data.getPriceRange());
             resetPriceRangeSelection();

             examAreas.addAll(data.getExamArea());
             resetExamAreaSelection();

             // clearSubjectSelection has just emptied selectedIdList, so the snapshot is an empty
             // array and restoreSubjectSelection will mark only "全部".
             selectedObjects = selectedIdList.toArray();
             selectedIdsArray = new String[selectedObjects.length];
             System.arraycopy(selectedObjects, 0, selectedIdsArray, 0, selectedObjects.length);
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        super.onError(message, errorCode);
        if (isViewDestroyed) return;
    }

    @OnClick({R.id.fragment_listener_myclass, R.id.tv_condition})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_listener_myclass:

                // Closes the filter popup before leaving the screen; a missing token sends the
                // user to login instead of the course list.
                if (conditionPopup != null && conditionPopup.isShowing()) {
                    conditionPopup.dismiss();
                }

                if (TextUtils.isEmpty(loginChecker.getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));

                } else {
                    MobclickAgent.onEvent(getContext(),"lsitioningMyLession");
                    startActivity(new Intent(getContext(), MyCourseActivity.class));
                }
                break;
            case R.id.tv_condition:

                // The same view toggles the filter popup, so a second tap closes it.
                if (conditionPopup != null && conditionPopup.isShowing()) {
                    conditionPopup.dismiss();

                }else {
                    showConditionPopup();
                }

                break;
        }
    }
    //筛选
    private void showConditionPopup() {
        // Each call inflates a fresh layout and rebuilds the price and area adapters, while the
        // subject adapter and the PopupWindow are created once and then reused.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.condition_popupwindow, null);
        RecyclerView subjectRecycler = (RecyclerView) view.findViewById(R.id.subject_recyclerview);

        FlexboxLayoutManager subjectLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        subjectLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        subjectRecycler.setLayoutManager(subjectLayoutManager);

        // Resets the flags and selectedIdList to the last confirmed snapshot, so taps that were
        // never confirmed in an earlier opening are discarded.
        restoreSubjectSelection();

        if(subjectAdapter==null){

            subjectAdapter = new SubjectAdapter(getContext(), subjects);
            subjectRecycler.setAdapter(subjectAdapter);
        }else {

            subjectAdapter.notifyDataSetChanged();
        }

        subjectAdapter.setOnItemClickListener((subjectView, position) -> {
          onSubjectSelected(subjectView, position);

        });

        // -1 is MATCH_PARENT for both width and height, and the popup is created non-focusable.
        if(conditionPopup==null){

            conditionPopup = new PopupWindow(view, -1, -1,false);
        }
        // From API 24 the popup is placed under the header by hand. Example: a header top at y 72
        // with height 120 gives location 192; with heightPixels 1920 the height is 1728, and on a
        // notched screen a navigation bar of 126 makes it 1854.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Activity activity = getActivity();
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int[] position = new int[2];
            relativeLayout.getLocationInWindow(position);            //绝对坐标，控件左上角所在点
            int location = position[1] + relativeLayout.getHeight(); //标题栏底部的纵坐标(像素)

            int subHeight = displayMetrics.heightPixels - location;  //屏幕高度(像素)减去标题栏底部的纵坐标

            int height  = subHeight;
            if (ScreenUtils.hasNotch(getContext())) {
                int i = subHeight + ScreenUtils.getNavigationBarHeight(getContext());
                height = i;
            }

            conditionPopup.setHeight(height); //需要从高度中扣除顶部的排出控件
            conditionPopup.showAtLocation(relativeLayout, Gravity.NO_GRAVITY, 0, location);

        } else {
            // Older versions anchor the popup directly below the header and keep its MATCH_PARENT
            // height.
            conditionPopup.showAsDropDown(relativeLayout);
        }


        RecyclerView priceRecycler = view.findViewById(R.id.price_recyclerview);
        SubjectAdapter priceAdapter = new SubjectAdapter(getContext(), priceRanges);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        priceRecycler.setLayoutManager(layoutManager);
        priceRecycler.setAdapter(priceAdapter);
        // Price and area taps change the bean flags and the id fields at once, but the tabs see
        // them only after tv_ok is pressed.
        priceAdapter.setOnItemClickListener((priceView, position) -> onPriceRangeSelected(priceAdapter, priceView, position));

        RecyclerView placeRecycler = view.findViewById(R.id.place_recyclerview);
        SubjectAdapter placeAdapter = new SubjectAdapter(getContext(), examAreas);
        FlexboxLayoutManager placeLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        placeLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        placeRecycler.setLayoutManager(placeLayoutManager);
        placeRecycler.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener((placeView, position) -> onExamAreaSelected(placeAdapter, placeView, position));

        // Reset changes only the choices in the popup; the tabs keep their old filter until
        // confirm.
        view.findViewById(R.id.tv_reset).setOnClickListener(resetView -> onResetConditions(priceAdapter, placeAdapter, resetView));

        view.findViewById(R.id.tv_ok).setOnClickListener(okView -> onConfirmConditions(okView));

    }

    // 课程科目选择处理方法
    private void onSubjectSelected(View subjectView, int position) {
        if (subjectView instanceof TextView) {
            TextView textView = (TextView) subjectView;
            // Position 0 is treated as the "全部" entry, so choosing it drops every subject id.
            if (position == 0) {  // 选择"全部"选项
                clearSubjectSelection();
                subjectAdapter.notifyDataSetChanged();
            } else {
                // 取消"全部"的选中状态
                subjects.get(0).setSelected(false);
                subjectAdapter.notifyItemChanged(0);

                // 更新当前选中项状态
                subjectAdapter.setSelected(!textView.isSelected());
                subjectAdapter.notifyItemChanged(position);  // 局部刷新当前项

                // 更新数据源
                subjects.get(position).setSelected(!textView.isSelected());

                // 更新选中ID列表
                int currentId = subjects.get(position).getId();
                // Because ids are strings, remove("" + id) removes the matching object rather than
                // an index. Example: tapping subject 5 twice first adds "5" and then removes it.
                if (selectedIdList.contains("" + currentId)) {
                    selectedIdList.remove("" + currentId);
                } else {
                    selectedIdList.add("" + subjects.get(position).getId());
                }

                // 处理特殊情况
                if (selectedIdList.size() == 0) {
                    clearSubjectSelection();

                }

                // 如果都查询全部，就清空Id集合
                if (isAllSubjectsSelected()) {
                    clearSubjectSelection();
                    subjectAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    // 课程价格范围选择处理方法
    private void onPriceRangeSelected(SubjectAdapter priceAdapter, View priceView, int position) {
        // Single choice: every flag is cleared before the tapped entry is set, and the "全部" text
        // maps to an empty id.
        for (PriceRangeBean price : priceRanges) {

            price.setSelected(false);
        }
        priceRanges.get(position).setSelected(true);
        priceAdapter.notifyDataSetChanged();

        if (priceRanges.get(position).getText().equals("全部")) {

            priceRangeId = "";

        } else {

            priceRangeId = priceRanges.get(position).getId() + "";
        }
    }
    // 考试地区选择处理方法
    private void onExamAreaSelected(SubjectAdapter placeAdapter, View placeView, int position) {
        // Same single-choice rule as for price ranges, here keyed on the area name.
        for (ExamAreaBean area : examAreas) {
            area.setSelected(false);

        }
        examAreas.get(position).setSelected(true);
        placeAdapter.notifyDataSetChanged();

        if (examAreas.get(position).getName().equals("全部")) {

            examAreaId = "";
        } else {

            examAreaId = examAreas.get(position).getId() + "";
        }
    }
    // 重置所有筛选条件处理方法
    private void onResetConditions(SubjectAdapter priceAdapter, SubjectAdapter placeAdapter, View resetView) {
        clearSubjectSelection();
        subjectAdapter.notifyDataSetChanged();

        resetPriceRangeSelection();
        priceRangeId = "";
        priceAdapter.notifyDataSetChanged();

        resetExamAreaSelection();
        examAreaId = "";
        placeAdapter.notifyDataSetChanged();
    }

    // 应用筛选条件处理方法
    private void onConfirmConditions(View okView) {
        // Drops a leading "0" id before the ids are joined.
        removeZeroSubjectId();

        // Example: ids ["3", "5"] print as "[3, 5]" and become "3, 5" here, space included; an
        // empty list gives an empty string.
        selectedIdsText = selectedIdList.toString().replace("[", "").replace("]", "");
        // This snapshot is what restoreSubjectSelection restores the next time the popup opens.
        selectedObjects = selectedIdList.toArray();
        selectedIdsArray = new String[selectedIdList.size()];
        System.arraycopy(selectedObjects, 0, selectedIdsArray, 0, selectedObjects.length);

        Fragment fragment = fragments.get(tablayout.getCurrentTab());

        notifyFragmentsFilter();

        conditionPopup.dismiss();
    }
    // 通知Fragment更新筛选条件并请求数据
    private void notifyFragmentsFilter() {
        // Each of the three stored fragments gets the same three values; any entry that is neither
        // ListenerOneFragment nor ListenerTwoFragment is cast to ListenerThreeFragment.
        for ( int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ListenerOneFragment) {

                ((ListenerOneFragment) fragment).setFilter(selectedIdsText, priceRangeId, examAreaId);
            } else if (fragment instanceof ListenerTwoFragment) {

                ((ListenerTwoFragment) fragment).setFilter(selectedIdsText, priceRangeId, examAreaId);
            } else {

                ((ListenerThreeFragment) fragment).setFilter(selectedIdsText, priceRangeId, examAreaId);
            }
        }
    }

    // 第一个ID为"0"时将其移除
    private void removeZeroSubjectId() {
        // A single id is left alone even if it is "0". Otherwise only the first element is
        // checked: ["0", "3"] becomes ["3"], while ["3", "0"] is unchanged; an empty list is
        // untouched.
        if (selectedIdList.size() == 1) return;
        Iterator<String> iterator = selectedIdList.iterator();
        if (iterator.hasNext()) {
            String id = iterator.next();
            if (id.equals("0")) {
                selectedIdList.remove(id);
            }
        }
    }

    private void restoreSubjectSelection() {
        // Before basic data has arrived there is no snapshot and no subject to mark.
        if (selectedIdsArray == null) {
            return;
        }
        // selectedIdList is rebuilt from the snapshot, so later toggles start from the confirmed
        // state.
        selectedIdList.clear();
        Collections.addAll(selectedIdList, selectedIdsArray);
        for (SubjectBean subject : subjects) {
            subject.setSelected(false);

            // An empty snapshot means no subject filter, which is shown by selecting "全部".
            if (selectedIdsArray.length == 0 && "全部".equals(subject.getName())) {
                subject.setSelected(true);
            }

            for (String selectedId : selectedIdsArray) {
                // Snapshot ids come from int ids, so Integer.valueOf parses them back; a
                // non-numeric entry would throw NumberFormatException.
                if (subject.getId() == Integer.valueOf(selectedId)) {
                    subject.setSelected(true);
                    break;
                }
            }
        }
    }

    //听课直播间条目
    final void showCoursePopup() {
        // Inflates a new course layout on each call, but the adapter and the PopupWindow are
        // created only on the first call and reused after that.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.course_popupwindow, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recyclerview);
        view.findViewById(R.id.tv).setOnClickListener(tvView -> dismissCoursePopup(tvView));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        if(courseAdapter==null){

            courseAdapter = new ListenerCourseAdapter(getContext(), courses);
            recycler.setAdapter(courseAdapter);
        }else {

            courseAdapter.notifyDataSetChanged();
        }

        // The item listener is set again on each call and sends taps to onCourseItemClick.
        courseAdapter.setListener((courseView, position) -> onCourseItemClick(courseView, position));

        if(coursePopup==null){
            // The true flag makes the popup focusable, so it receives key events such as back
            // while shown.
            coursePopup = new PopupWindow(view, -1, -1, true);
        }

        view.setOnClickListener(backgroundView -> onPopupBackgroundClick(backgroundView));
        // On notched screens the height is the display height plus the status bar height, plus the
        // navigation bar height when hasNavigationBar reports none. Example: 1920 + 72 = 1992, or
        // 1992 + 126 = 2118.
        if (ScreenUtils.hasNotch(getContext())) {
            Activity activity = getActivity();
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
            int heightWithStatusBar = displayMetrics.heightPixels + statusBarHeight;


            if (!ScreenUtils.hasNavigationBar(getContext(), getActivity().getWindow())) {
                heightWithStatusBar += ScreenUtils.getNavigationBarHeight(getContext());
            }

            coursePopup.setHeight(heightWithStatusBar );
        }
        // Turning clipping off lets the popup extend past the screen edges, which the enlarged
        // height needs.
        coursePopup.setClippingEnabled(false);
        coursePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is shown only for a pending request with at least one course. The flag is
        // cleared either way, so a later call without a new visibility change does not show it.
        if (pendingCourseShow) {
            if (courses.size() > 0) {
                if (!ScreenUtils.hasNavigationBar(getContext(), getActivity().getWindow())) {
                    coursePopup.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
                } else {
                    // When a navigation bar is present, the popup is raised by its height so it
                    // sits above the bar.
                    coursePopup.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight(getContext()));
                }
            }
            pendingCourseShow = false;
        }

    }

    //关闭弹框
    private void dismissCoursePopup(View tvView) {

        coursePopup.dismiss();
    }

    private void onCourseItemClick(View courseView, int position) {
        RecommendCourseBean recommendCourseBean = (RecommendCourseBean) courses.get(position);
        // A user who is not logged in goes to login, whatever the course state.
        if (TextUtils.isEmpty(loginChecker.getToken())) {
            startActivity(new Intent(getContext(), LoginActivity.class));

        } else {
            // A live course opens the live room only when getIsBuy is not 0; an unbought live
            // course, and any course that is not live, opens the details page with flag false.
            if ("正在直播".equals(recommendCourseBean.getRemarks())) {
                if (recommendCourseBean.getIsBuy() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", recommendCourseBean.getId());
                    intent.putExtra("type", recommendCourseBean.getType());
                    intent.putExtra("flag", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LiveRoomActivity.class);
                    String phone = loginChecker.getPhone();
                    // Masks characters 3 to 6 of the phone, so "abcdefghijk" becomes
                    // "abc****hijk". The phone needs at least 7 characters, otherwise substring
                    // throws.
                    String phoneNumber = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                    intent.putExtra("name", phoneNumber);
                    intent.putExtra("code", recommendCourseBean.getCode());
                    intent.putExtra("courseId", recommendCourseBean.getId());
                    // The avatar extra is added only when an avatar URL is present.
                    if (!TextUtils.isEmpty(loginChecker.getAvatarUrl())) {
                        intent.putExtra("avatar", loginChecker.getAvatarUrl());
                    }
                    startActivity(intent);
                }


            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), LiveDetailsActivity.class);
                intent.putExtra("id", recommendCourseBean.getId());
                intent.putExtra("type", recommendCourseBean.getType());
                intent.putExtra("flag", false);
                startActivity(intent);
            }

        }

    }

    private void onPopupBackgroundClick(View backgroundView) {
        coursePopup.dismiss();
    }


    @Override
    public void onDestroyView() {
        // Both popups are dismissed before the view is torn down, so neither outlives the
        // fragment's view.
        if (conditionPopup != null && conditionPopup.isShowing()) {
            conditionPopup.dismiss();
        }
        if (coursePopup != null && coursePopup.isShowing()) {
            coursePopup.dismiss();
        }
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();

        // On start, the course list is requested only while this page is the visible one.
        if (getUserVisibleHint()) {
            requestCourseList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible marks a pending show and re-requests the list only when the popup
        // already exists and is hidden.
        if (isVisibleToUser && coursePopup != null && !coursePopup.isShowing()) {
            pendingCourseShow = true;
            requestCourseList();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Also requests the list as soon as the view exists, whatever the visibility.
        requestCourseList();
    }
    //请求听课的数据
    private void requestCourseList() {
        // The response goes to ListenerResponseCallback with this fragment, not to this fragment's
        // onSuccess, which parses basic data.
        HttpClient.getInstance().request(ApiUrls.APPLYING_NOTICE_URL, new ListenerResponseCallback(this),
                RequestBodies.emptyBody());


    }

    /**
     * Empties the chosen ids and leaves only subjects named "全部" selected; every reset of the
     * subject filter goes through here.
     */
    private void clearSubjectSelection() {
        selectedIdList.clear();
        for (SubjectBean subject : subjects) {
            subject.setSelected(false);
            if ("全部".equals(subject.getName())) {
                subject.setSelected(true);
            }
        }
    }

    private void resetPriceRangeSelection() {
        for (PriceRangeBean price : priceRanges) {
            price.setSelected(false);

            if ("全部".equals(price.getText())) {

                price.setSelected(true);
            }
        }
    }

    private void resetExamAreaSelection() {
        for (ExamAreaBean area : examAreas) {

            area.setSelected(false);

            if ("全部".equals(area.getName())) {

                area.setSelected(true);
            }
        }
    }

    /**
     * True when every subject other than "全部" is selected; a list holding only "全部", or an empty
     * list, also yields true.
     */
    private boolean isAllSubjectsSelected() {
        for (SubjectBean subject : subjects) {
            if (!"全部".equals(subject.getName()) && !subject.isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_listener;
    }

	//Tab适配器
    class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the pre-built fragment for the page; FragmentPagerAdapter calls this only
            // when it has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the FragmentManager already holds, for example after
            // state restore, so the map is updated to the instance actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }
    }

}
