/*
 * Lists exams under three filters (area, type, year), with pull-to-refresh and load-more.
 * initViews wires the views and ends by requesting filter data. onFilterDataReceived fills the
 * name lists, picks the first area, type and year, and loads page 1 through loadExams, whose
 * response goes to MultiExamCallback. Each filter button opens a drop-down over a gray overlay,
 * and all of them share one PopupWindow whose content is swapped per filter, with popupShowing
 * recording whether it is open. Requests carry this fragment as tag and are cancelled in
 * onDestroyView.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.ExamListAdapter;
import com.welvirex.travelTest.shenlun.adapter.FilterAdapter;
import com.welvirex.travelTest.shenlun.adapter.MultiSelectAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseFragment;
import com.welvirex.travelTest.shenlun.bean.BasicBean;
import com.welvirex.travelTest.shenlun.bean.IndexExam;
import com.welvirex.travelTest.shenlun.utils.AnimationFactory;
import com.welvirex.travelTest.shenlun.utils.MyLinearLayoutManager;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.shenlun.utils.ViewMeasureUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiFragment extends BaseFragment implements View.OnClickListener {

    RadioButton guokaoButton;
    RadioButton allTypeButton;
    RadioButton allYearButton;
    private RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView totalView;
    LinearLayout topLayout;
    View grayLayout;

    private AppPreferences userSession;
    private String token;
    PopupWindow popupWindow;
    /**
     * Set true at the end of each show method and false by the dismiss listeners; onClick uses it
     * to turn a tap on any filter button into a close while a popup is open.
     */
    boolean popupShowing = false;
    List<BasicBean.Areas> areas;
    List<BasicBean.Types> types;
    List<BasicBean.Years> years;

    private List<String> areaNames = new ArrayList<>();
    List<String> typeNames = new ArrayList<>();
    private List<String> yearNames = new ArrayList<>();
    private View errorView;
    View loadingView;

    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Query values sent by loadExams. areaId 0 and -1 for type and year hold until filter data
     * arrives and replaces them with the first entry of each list.
     */
    int areaId = 0;
    int typeValue = -1;
    int yearValue = -1;
    ExamListAdapter adapter;
    /**
     * The adapter is built on this same list object in initViews.
     */
    ArrayList<IndexExam.IndexExamItem> items = new ArrayList<>();

    @Override
    protected int resetState() {
        return R.layout.fragment_multi;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initViews(View view) {
        userSession = new AppPreferences(getContext());
        token = userSession.getToken();
        guokaoButton = view.findViewById(R.id.btn_guokao);
        allTypeButton = view.findViewById(R.id.btn_all_type);
        allYearButton = view.findViewById(R.id.btn_all_year);
        recyclerView = view.findViewById(R.id.rv_multi);
        topLayout = view.findViewById(R.id.ll_top_layout);
        grayLayout = view.findViewById(R.id.gray_layout);
        // Inflated with no parent. errorView becomes the adapter's empty view when loadExams finds
        // no network, and its reload button is handled in onClick.
        errorView = LayoutInflater.from(activity).inflate(R.layout.error_view, null);
        errorView.findViewById(R.id.mReload_btn).setOnClickListener(this);
        loadingView = LayoutInflater.from(activity).inflate(R.layout.loading_view, null);

        guokaoButton.setOnClickListener(this);
        allTypeButton.setOnClickListener(this);
        allYearButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ExamListAdapter(items);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemClickListener(this));
        initRefresh(view);
        // Filter data is requested last, once the adapter and refresh listeners are in place; the
        // response goes to MultiBasicCallback.
        loadFilterData();
    }

    private void initRefresh(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.finishRefresh(0);
        refreshLayout.setOnRefreshListener(new MultiRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MultiLoadMoreListener(this));
    }

    private void loadFilterData() {
        GetRequest basicRequest = OkGo.get(ApiUrls.BASIC_DATA_URL).tag(this);
        basicRequest.execute(new MultiBasicCallback(this));
    }

    void onFilterDataReceived(BasicBean bean) {
        areas = bean.getAreas();
        types = bean.getTypes();
        years = bean.getYears();

        // Cleared first so a repeated response replaces the names instead of appending to them.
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
                // Types and years give their key as the display name, while areas give their name.
                typeNames.add(type.getKey());
            }
        }

        if (years != null) {
            for (BasicBean.Years year : years) {
                yearNames.add(year.getKey());
            }
        }
        // The defaults are replaced only when all three lists are present, and each must then hold
        // at least one entry because element 0 is read from each. If any list is null, the earlier
        // areaId, typeValue and yearValue stay.
        if (areas != null && types != null && years != null) {
            areaId = areas.get(0).getId();
            typeValue = types.get(0).getValue();
            yearValue = years.get(0).getValue();
        }

        //适配完数据，首次加载考试数据列表
        pageIndex = 1;
        pageSize = 10;
        // Resetting both here means every filter response restarts the list at page 1 with 10
        // items per page.
        loadExams(areaId, typeValue, yearValue, pageIndex, pageSize);
    }

    /**
     * Sends the five values as form params with the current token. The pageIndex argument, not the
     * field, is sent and is also given to MultiExamCallback. With no network nothing is sent and
     * errorView is shown as the adapter's empty view.
     */
    final void loadExams(int areaId, int type, int year, int pageIndex, int pageSize) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            PostRequest iExamsRequest = OkGo.post(ApiUrls.EXAM_INDEX_URL).tag(this);
            iExamsRequest.headers("token", userSession.getToken())
                    .params("areaId", areaId)
                    .params("type", type)
                    .params("year", year)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", pageSize)
                    .execute(new MultiExamCallback(this, pageIndex));
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guokao:
                // Each filter button toggles. While any popup is open, a tap unchecks all three
                // buttons and dismisses it, even if another button opened it; otherwise only this
                // button is checked and its popup is shown. Type 1 marks the area list and 3 the
                // year list, and the type filter has its own popup.
                if (popupShowing) {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    if (popupWindow != null) popupWindow.dismiss();
                } else {
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    guokaoButton.setChecked(true);
                    if (popupWindow != null) popupWindow.dismiss();
                    showListPopup(areaNames, guokaoButton, 1);
                }
                break;
            case R.id.btn_all_type:
                if (popupShowing) {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    if (popupWindow != null) popupWindow.dismiss();
                } else {
                    guokaoButton.setChecked(false);
                    allYearButton.setChecked(false);
                    allTypeButton.setChecked(true);
                    if (popupWindow != null) popupWindow.dismiss();
                    showTypePopup(allTypeButton);
                }
                break;
            case R.id.btn_all_year:
                if (popupShowing) {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(false);
                    if (popupWindow != null) popupWindow.dismiss();
                } else {
                    guokaoButton.setChecked(false);
                    allTypeButton.setChecked(false);
                    allYearButton.setChecked(true);
                    if (popupWindow != null) popupWindow.dismiss();
                    showListPopup(yearNames, allYearButton, 3);
                }
                break;
            //重试加载考试列表
            case R.id.mReload_btn:
            case R.id.btn_retry:
                // Retry restarts at page 1 with the filters currently held, without fetching
                // filter data again.
                pageIndex = 1;
                loadExams(areaId, typeValue, yearValue, pageIndex, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open popup when the fragment pauses and unchecks every button to match;
        // dismiss also fires the dismiss listener, which clears popupShowing and hides the
        // overlay.
        if (popupWindow != null && popupShowing) {
            popupWindow.dismiss();
            guokaoButton.setChecked(false);
            allTypeButton.setChecked(false);
            allYearButton.setChecked(false);
        }
    }

    /**
     * 显示地区/年份筛选弹窗
     *
     * @param anchorView 触发此弹窗的按钮
     */
    private void showListPopup(List<String> list, RadioButton anchorView, int type) {

        // A fresh content view and FilterAdapter are built on every show, while the PopupWindow is
        // created once and reused for all filters. The entry equal to the anchor button's current
        // text is marked selected, and entries are laid out three per row.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.selectlist, null);
        if (popupWindow == null) popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);

        RecyclerView rv = contentView.findViewById(R.id.rv_multi);
        FilterAdapter filterAdapter = new FilterAdapter(R.layout.menu_item, list);
        filterAdapter.setSelectedItem(anchorView.getText().toString());
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(filterAdapter);

        // Outside touches and focus are both off, so a tap outside the window does not dismiss it;
        // taps on the gray overlay go to MultiPopupClickListener, and the buttons close it through
        // onClick.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //true:点击外部的时候可以让popupwindow消失,默认为false
        popupWindow.setOutsideTouchable(false);
        //popupwindow获取焦点,默认为false,焦点会被popupwindow内的子控件夺取
        popupWindow.setFocusable(false);

        // Measured before showing and turned into offsetY. For content measuring 400 px, offsetY
        // is -400 - 50 = -450, which goes to both the enter animation and the overlay listener.
        int measuredH = ViewMeasureUtils.measureHeight(contentView);
        popupWindow.showAsDropDown(topLayout, 0, 0);

        int offsetY = -measuredH - 50;
        popupWindow.getContentView().startAnimation(AnimationFactory.createEnterAnimation(activity, offsetY));
        grayLayout.setVisibility(View.VISIBLE);

        // onPopupDismissed clears popupShowing and hides the overlay on every dismissal, whatever
        // caused it.
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        grayLayout.setOnClickListener(new MultiPopupClickListener(this, offsetY, anchorView));

        // Child clicks in the grid go to MultiFilterChildClickListener together with the anchor,
        // the filter type and the same list that is displayed.
        filterAdapter.setOnItemChildClickListener(new MultiFilterChildClickListener(this, anchorView, type, list));

        // Marked open only after the window is showing and all its listeners are set.
        popupShowing = true;
    }

    private void onPopupDismissed() {
        popupShowing = false;
        grayLayout.setVisibility(View.GONE);
    }

    /**
     * 显示类型筛选弹窗
     *
     * @param anchorView 触发此弹窗的按钮
     */
    private void showTypePopup(RadioButton anchorView) {

        // The type filter uses a ListView with MultiSelectAdapter over typeNames, and the anchor's
        // current text is marked as selected both in the constructor and through setSelected.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.selectlist_taojuan, null);
        ListView lv = contentView.findViewById(R.id.lv_multi);
        MultiSelectAdapter adapter = new MultiSelectAdapter(activity, typeNames, anchorView.getText().toString());
        adapter.setSelected(anchorView.getText().toString());
        lv.setAdapter(adapter);

        // The rest mirrors showListPopup on the same shared window, except that dismissal goes to
        // MultiPopupDismissListener, overlay taps go to MultiTabClickListener and row taps go to
        // MultiDropdownItemClickListener.
        if (popupWindow == null) popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //true:点击外部的时候可以让popupwindow消失,默认为false
        popupWindow.setOutsideTouchable(false);
        //popupwindow获取焦点,默认为false,焦点会被popupwindow内的子控件夺取
        popupWindow.setFocusable(false);

        int measuredH = ViewMeasureUtils.measureHeight(contentView);
        popupWindow.showAsDropDown(topLayout, 0, 0);

        int offsetY = -measuredH - 50;
        popupWindow.getContentView().startAnimation(AnimationFactory.createEnterAnimation(activity, offsetY));
        grayLayout.setVisibility(View.VISIBLE);

        popupWindow.setOnDismissListener(new MultiPopupDismissListener(this));
        grayLayout.setOnClickListener(new MultiTabClickListener(this, offsetY, anchorView));

        lv.setOnItemClickListener(new MultiDropdownItemClickListener(this, anchorView));
        popupShowing = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the filter and exam requests still pending for this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}
