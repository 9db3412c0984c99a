/*
 * Shows a paged list of exam papers that can be narrowed by area, paper type and year. initData
 * wires the views and picks the starting type: 0 when the intent carries a "key" bundle, otherwise
 * 1, with an optional area id and title. It then posts the first page request and fetches filter
 * data with a GET, and applyFilterData turns that data into name lists and reloads from page 1.
 * The three radio buttons share one PopupWindow: showSelectPopup lists areas or years in a
 * three-column grid, and showTaojuanPopup lists types in a ListView. popupShowing and the gray
 * overlay track whether that window is open. Every request is tagged with the activity so
 * onDestroy can cancel it.
 */
package com.welvirex.travelTest.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.shenlun.adapter.ExamListAdapter;
import com.welvirex.travelTest.shenlun.adapter.FilterAdapter;
import com.welvirex.travelTest.shenlun.adapter.MultiSelectAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.bean.BasicBean;
import com.welvirex.travelTest.shenlun.bean.IndexExam;
import com.welvirex.travelTest.shenlun.utils.AnimationFactory;
import com.welvirex.travelTest.shenlun.utils.MyLinearLayoutManager;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.shenlun.utils.ViewMeasureUtils;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 相关套卷
 */
public class RelaTestPaperActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView titleText;
    LinearLayout topLayout;
    View grayLayout;
    RadioButton guokaoButton;
    RadioButton allTypeButton;
    RadioButton allYearButton;
    PopupWindow filterPopup;
    /**
     * Set true at the end of each show method. It is set false in onPopupDismissed, the dismiss
     * listener of the area/year popup. onClick reads it so that tapping any filter button while
     * the popup is open closes the popup instead of opening another.
     */
    boolean popupShowing = false;

    /**
     * Raw lists from the latest BasicBean. When the server sends null, the matching name list
     * stays empty and its popup has no options.
     */
    List<BasicBean.Areas> areas;
    List<BasicBean.Types> types;
    List<BasicBean.Years> years;
    /**
     * Labels shown in the popups: areas use getName, while types and years use getKey.
     */
    private List<String> areaNames = new ArrayList<>();
    List<String> typeNames = new ArrayList<>();
    private List<String> yearNames = new ArrayList<>();

    private View errorView;
    View loadingView;
    SmartRefreshLayout refreshLayout;
    ExamListAdapter examAdapter;
    TextView pageTitleView;

    /**
     * page is 1-based. applyFilterData sets pageSize back to 10 each time it runs.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * The same list instance is handed to examAdapter in initData, so the adapter shows whatever
     * this list holds.
     */
    ArrayList<IndexExam.IndexExamItem> examItems = new ArrayList<>();
    //默认传参值
    int areaId = 0;
    /**
     * -1 is sent when no type or year is chosen. initData always replaces typeValue with 0 or 1
     * before the first request, while yearValue stays -1.
     */
    int typeValue = -1;
    int yearValue = -1;
    private AppPreferences session;
    private String token;

    /**
     * A static entry that only forwards the bean to applyFilterData on the given activity.
     */
    static void deliverFilterData(RelaTestPaperActivity activity, BasicBean dataBean) {
        activity.applyFilterData(dataBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rela_test_paper;
    }

    @Override
    public void initTheme() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColorCompat(this,
                getResources().getColor(R.color.white));
        session = new AppPreferences(this);
        // token is read once here, but loadExamList reads the token from the session again for
        // each request.
        token=session.getToken();

        guokaoButton = findViewById(R.id.btn_guokao);
        allTypeButton = findViewById(R.id.btn_all_type);
        allYearButton = findViewById(R.id.btn_all_year);
        recyclerView = findViewById(R.id.rv_multi);
        titleText = findViewById(R.id.tv_multi);
        topLayout = findViewById(R.id.ll_top_layout);
        grayLayout = findViewById(R.id.gray_layout);
        findViewById(R.id.back_icon).setOnClickListener(new RelaTestFinishListener(this));

        // Inflated without a parent so it can be set as the adapter's empty view when there is no
        // network; its reload button is routed to onClick.
        errorView = LayoutInflater.from(this).inflate(R.layout.error_view, null);
        errorView.findViewById(R.id.mReload_btn).setOnClickListener(this);
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, null);

        guokaoButton.setOnClickListener(this);
        allTypeButton.setOnClickListener(this);
        allYearButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        examAdapter = new ExamListAdapter(examItems);
        recyclerView.setAdapter(examAdapter);
        examAdapter.setOnItemClickListener(new RelaTestExamItemClickListener(this));
        initRefreshLayout();
        // A non-null "key" bundle selects mock-paper mode, with a fixed title and type 0.
        // Otherwise the type is 1, and areaId and title come from the intent only if it has an
        // "areaId" extra, so areaId stays 0 without one.
        if (getIntent().getBundleExtra("key") != null) {
            titleText.setText("模拟试卷");
            typeValue=0;
            loadExamList(areaId, typeValue, yearValue, page, pageSize);
        } else {
            if (getIntent().hasExtra("areaId")) {
                areaId = getIntent().getIntExtra("areaId", 0);
                titleText.setText(getIntent().getStringExtra("title"));
            }
            typeValue = 1;
            loadExamList(areaId, typeValue, yearValue, page, pageSize);
        }
        // Filter data is requested after the first list request. Once applyFilterData receives the
        // data, it issues another page-1 request with the same filters.
        loadFilterData();
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.autoRefresh();
        // Pull-to-refresh and load-more are handled by listener objects that are given the
        // activity.
        refreshLayout.setOnRefreshListener(new RelaTestRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new RelaTestLoadMoreListener(this));
    }

    /**
     * Fetches the shared area, type and year data. The result goes to RelaTestPaperCallback, and
     * the tag lets onDestroy cancel the request.
     */
    private void loadFilterData() {
        ((GetRequest) OkGo.get(ApiUrls.BASIC_DATA_URL)
                .tag(this))
                .execute(new RelaTestPaperCallback(this));
    }

    /**
     * Rebuilds all three name lists from scratch. A null list from the server leaves its names
     * empty. The method then reloads from page 1 with the filters the screen was opened with.
     */
    void applyFilterData(BasicBean dataBean) {
        areas = dataBean.getAreas();
        types = dataBean.getTypes();
        years = dataBean.getYears();

        areaNames.clear();
        typeNames.clear();
        yearNames.clear();
        if (areas != null) {
            for (BasicBean.Areas area : areas) {
                areaNames.add(area.getName());
            }
        }
        if (types != null) {
            for (BasicBean.Types type : types) {
                typeNames.add(type.getKey());

            }
        }
        if (years != null) {
            for (BasicBean.Years year : years) {
                yearNames.add(year.getKey());
            }
        }
        page = 1;
        pageSize = 10;
        loadExamList(areaId, typeValue, yearValue, page, pageSize);
    }

    /**
     * The parameters shadow the fields of the same names, so callers pass current values
     * explicitly. The page index is also handed to ExamListCallback along with the response.
     * Offline, no request is made at all.
     */
    final void loadExamList(final int areaId, final int type, final int year, final int pageIndex, final int pageSize) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            ((PostRequest) OkGo.post(ApiUrls.EXAM_INDEX_URL)
                    .tag(this)
                    .headers("token",session.getToken())
                    .params("areaId", areaId)
                    .params("type", type)
                    .params("year", year)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", pageSize))
                    .execute(new ExamListCallback(this, pageIndex));
        } else {
            // For example, offline at launch the list shows errorView; tapping its reload button
            // resets page to 1 and calls this method again.
            examAdapter.setEmptyView(errorView);
        }

    }

    @Override
    public void onClick(View v) {
        // For the three filter buttons, the first branch makes each one a toggle. While the popup
        // is open, tapping any of the three unchecks all of them and dismisses it, whichever
        // button opened it.
        switch (v.getId()) {
            case R.id.mReload_btn:
                page = 1;
                loadExamList(areaId, typeValue, yearValue, page, pageSize);
                break;
            case R.id.btn_guokao:
                if (popupShowing) {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
                }
                // Only the tapped button stays checked. The dismiss before showing is only a
                // guard, since popupShowing is false on this path.
                allTypeButton.setChecked(false);
                allYearButton.setChecked(false);
                guokaoButton.setChecked(true);
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                // The state value 1 marks an area choice and 3 a year choice for
                // RelaTestChildClickListener; types go through the separate list popup.
                showSelectPopup(areaNames, guokaoButton, 1);
                break;
            case R.id.btn_all_type:
                if (popupShowing) {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
                }
                guokaoButton.setChecked(false);
                allYearButton.setChecked(false);
                allTypeButton.setChecked(true);
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                showTaojuanPopup(allTypeButton);
                break;
            case R.id.btn_all_year:
                if (popupShowing) {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    break;
                }
                guokaoButton.setChecked(false);
                allTypeButton.setChecked(false);
                allYearButton.setChecked(true);
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                showSelectPopup(yearNames, allYearButton, 3);
                break;
        }
    }

    /**
     * 暂停或停止
     */
    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup on pause also unchecks all buttons, so no filter tab looks active once
        // the popup is gone.
        if (filterPopup != null && popupShowing) {
            filterPopup.dismiss();
            guokaoButton.setChecked(false);
            allTypeButton.setChecked(false);
            allYearButton.setChecked(false);
        }
    }

    /**
     * 选择地区或年份
     */
    private void showSelectPopup(List<String> list, RadioButton button, int state) {
        // A fresh content view is inflated on every show. The PopupWindow itself is created once
        // and reused by both popups.
        View popupView = LayoutInflater.from(this).inflate(R.layout.selectlist, null);
        if (filterPopup == null) {
            filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        filterPopup.setContentView(popupView);
        RecyclerView popupList = popupView.findViewById(R.id.rv_multi);
        FilterAdapter filterAdapter;
        filterAdapter = new FilterAdapter(R.layout.menu_item, list);

        // The button's current label is passed as the selected item, so the option whose text
        // matches what the button shows is marked as selected.
        filterAdapter.setSelectedItem(button.getText().toString());

        popupList.setLayoutManager(new GridLayoutManager(this, 3));
        popupList.setAdapter(filterAdapter);

        // With a background set and outside touch and focus turned off, touches outside the popup
        // do not dismiss it. The gray overlay made visible below takes those taps instead.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(false);

        // The height is measured before showing because the freshly inflated content has not been
        // laid out yet.
        int height = ViewMeasureUtils.measureHeight(popupView);

        filterPopup.showAsDropDown(topLayout, 0, 0);// 设置在控件下面显示
        // logicalHeight is the negative of the measured height minus 50. For example, a height of
        // 300 gives -350, which is used for the enter animation and handed to the overlay's click
        // listener.
        int logicalHeight = -height - 50;
        filterPopup.getContentView().startAnimation(AnimationFactory.createEnterAnimation(this, logicalHeight));
        grayLayout.setVisibility(View.VISIBLE);
        // This lambda clears popupShowing and hides the overlay. showTaojuanPopup registers a
        // different dismiss listener on the same window, and each show replaces the previous one.
        filterPopup.setOnDismissListener(() -> onPopupDismissed());
        grayLayout.setOnClickListener(new RelaTestAreaYearOptionClickListener(this, logicalHeight, button));
        filterAdapter.setOnItemChildClickListener(new RelaTestChildClickListener(this,button,state,list));
        // Set last, once the popup is on screen, so onClick treats the next filter-button tap as a
        // close.
        popupShowing = true;
    }

    private void onPopupDismissed() {
        popupShowing = false;
        grayLayout.setVisibility(View.GONE);
    }

    /**
     * 题卷类型
     */
    private void showTaojuanPopup(RadioButton button) {
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.selectlist_taojuan, null);
        ListView popupList = popupView.findViewById(R.id.lv_multi);

        // The current button label is given both to the constructor and to setSelected.
        MultiSelectAdapter adapter = new MultiSelectAdapter(this, typeNames, button.getText().toString());
        adapter.setSelected(button.getText().toString());
        popupList.setAdapter(adapter);
        if (filterPopup == null) {
            filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        filterPopup.setContentView(popupView);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(false);

        int height = ViewMeasureUtils.measureHeight(popupView);

        filterPopup.showAsDropDown(topLayout, 0, 0);// 设置在控件下面显示
        int logicalHeight = -height - 50;
        filterPopup.getContentView().startAnimation(AnimationFactory.createEnterAnimation(this, logicalHeight));
        grayLayout.setVisibility(View.VISIBLE);
        filterPopup.setOnDismissListener(new RelaTestPopupDismissListener(this));
        grayLayout.setOnClickListener(new RelaTestOptionClickListener(this, logicalHeight,button));
        // A type choice arrives through the ListView's item click listener, not through an adapter
        // child click as in the grid popup.
        popupList.setOnItemClickListener(new RelaTestDropdownItemListener(this, button));
        popupShowing = true;

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void clearResources() {
    }

    /**
     * 取消请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, which covers both the filter-data
        // GET and any exam-list POST still in flight.
        OkGo.getInstance().cancelTag(this);
    }
}
