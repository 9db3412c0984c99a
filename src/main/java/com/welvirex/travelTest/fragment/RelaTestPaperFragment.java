/*
 * Shows a paged list of exam papers fetched with a POST request that filters by area, type and
 * year, and offers three radio buttons that each open a drop-down filter popup. initView wires the
 * views, sets typeId to 1 and sends the first request. requestExamList either posts the token
 * header with the current filters or, when offline, puts the error view into the adapter's empty
 * slot. All three buttons share one PopupWindow and the filterShowing flag, so a tap either closes
 * whatever popup is open or opens that button's own list. Requests are tagged with the fragment so
 * onDestroy can cancel them.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RelaTestPaperFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Takes no arguments and sets no bundle, so all starting state comes from the field defaults
     * and initView.
     */
    public static Fragment newInstance() {
        RelaTestPaperFragment instance = new RelaTestPaperFragment();
        return instance;
    }

    private AppPreferences userStore;
    private String token;
    SmartRefreshLayout refreshLayout;
    List<BasicBean.Areas> areas;
    List<BasicBean.Types> types;
    List<BasicBean.Years> years;
    RadioButton btnGuokao;
    RadioButton btnAllType;
    RadioButton btnAllYear;
    private RecyclerView multiRecycler;
    private TextView multiText;
    TextView titleText;
    LinearLayout topLayout;
    private View errorView;
    View loadingView;
    View grayLayout;

    /**
     * Created lazily and reused by both show methods; each call replaces its content view, so only
     * one filter list is on screen at a time.
     */
    PopupWindow filterPopup;
    /**
     * Set true at the end of each show method and false by dismissFilterPopup; onClick and onPause
     * read it to decide whether a tap closes the open popup or opens a new one.
     */
    boolean filterShowing = false;

    /**
     * Option lists handed to the popups by reference: guokaoItems and yearItems feed the grid
     * popup and taoJuanItems the list popup, so a popup shows whatever its list holds when it
     * opens.
     */
    private List<String> guokaoItems = new ArrayList<>();
    List<String> taoJuanItems = new ArrayList<>();
    private List<String> yearItems = new ArrayList<>();

    /**
     * Request state sent with every exam list call: areaId starts at 0, typeId and yearId at -1,
     * and pageSize stays 10.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int areaId = 0;
    int typeId = -1;
    int yearId = -1;

    ExamListAdapter examListAdapter;
    /**
     * Shared with examListAdapter; the item click handler indexes it by adapter position, so it
     * must hold the same rows the adapter shows.
     */
    ArrayList<IndexExam.IndexExamItem> examList = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColorCompat(requireActivity(), getResources().getColor(R.color.white));
        // The token is read once here, but requestExamList reads it from userStore again on every
        // call, so a token saved later is still sent.
        userStore = new AppPreferences(requireActivity());
        token = userStore.getToken();
        btnGuokao = rootView.findViewById(R.id.btn_guokao);
        btnAllType = rootView.findViewById(R.id.btn_all_type);
        btnAllYear = rootView.findViewById(R.id.btn_all_year);
        multiRecycler = rootView.findViewById(R.id.rv_multi);
        multiText = rootView.findViewById(R.id.tv_multi);
        topLayout = rootView.findViewById(R.id.ll_top_layout);
        grayLayout = rootView.findViewById(R.id.gray_layout);
        // Both overlay views are inflated without a parent so the adapter can take one as its
        // empty view; the reload button inside errorView routes back to onClick.
        errorView = LayoutInflater.from(requireActivity()).inflate(R.layout.error_view, null);
        errorView.findViewById(R.id.mReload_btn).setOnClickListener(this);
        loadingView = LayoutInflater.from(requireActivity()).inflate(R.layout.loading_view, null);
        btnGuokao.setOnClickListener(this);
        btnAllType.setOnClickListener(this);
        btnAllYear.setOnClickListener(this);
        multiRecycler.setLayoutManager(new MyLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        examListAdapter = new ExamListAdapter(examList);
        multiRecycler.setAdapter(examListAdapter);
        // Opens ExamDetailsActivity with the id and title of the tapped row, e.g. position 2
        // passes the values of examList.get(2).
        examListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), ExamDetailsActivity.class);
            intent.putExtra("id", examList.get(position).getId());
            intent.putExtra("name", examList.get(position).getTitle());
            startActivity(intent);
        });
        initRefresh();
        // typeId moves from its default of -1 to 1 before the first request, so the initial call
        // posts type=1, areaId=0, year=-1, page 1 of size 10.
        typeId = 1;
        requestExamList(areaId, typeId, yearId, pageIndex, pageSize);
    }

    /**
     * Starts the refresh animation and attaches refresh and load-more listeners, both built around
     * this fragment.
     */
    private void initRefresh() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new RelaTestPaperLoadMoreListener(this));
    }

    /**
     * The arguments shadow the fields of the same names, and callers pass the fields; the
     * pageIndex given here is also handed to ExamListCallback along with this fragment.
     */
    final void requestExamList(int areaId, int typeId, int yearId, int pageIndex, int pageSize) {
        if (NetworkUtils.isNetworkConnected(requireActivity())) {
            // Tagging the request with the fragment lets onDestroy cancel every call still pending
            // through cancelTag.
            PostRequest request = OkGo.post(ApiUrls.EXAM_INDEX_URL).tag(this);
            request.headers("token", userStore.getToken())
                    .params("type", typeId)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", pageSize)
                    .params("areaId", areaId)
                    .params("year", yearId);

            request.execute(new ExamListCallback(this, pageIndex));
        } else {
            // When offline no request is sent; the error view fills the list area through the
            // adapter's empty view, and its reload button retries from page 1.
            examListAdapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter button toggles. If a popup is open, the tap closes it and unchecks all three
        // buttons; otherwise only the tapped button is checked and its popup opens. For example,
        // tapping the year button while the guokao popup is open only closes that popup, and a
        // second tap is needed to open the year list.
        switch (v.getId()) {
            case R.id.btn_guokao:
                if (filterShowing) {
                    btnGuokao.setChecked(false);
                    btnAllType.setChecked(false);
                    btnAllYear.setChecked(false);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                } else {
                    btnAllType.setChecked(false);
                    btnAllYear.setChecked(false);
                    btnGuokao.setChecked(true);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    // keyPos 1 is passed on to FilterItemChildClickListener for this list; the
                    // year button passes 3.
                    showFilterPopup(guokaoItems, btnGuokao, 1);
                }
                break;

            case R.id.btn_all_type:
                if (filterShowing) {
                    btnGuokao.setChecked(false);
                    btnAllType.setChecked(false);
                    btnAllYear.setChecked(false);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                } else {
                    btnGuokao.setChecked(false);
                    btnAllYear.setChecked(false);
                    btnAllType.setChecked(true);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    showTaoJuanPopup(btnAllType);
                }
                break;

            case R.id.btn_all_year:
                if (filterShowing) {
                    btnGuokao.setChecked(false);
                    btnAllType.setChecked(false);
                    btnAllYear.setChecked(false);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                } else {
                    btnGuokao.setChecked(false);
                    btnAllType.setChecked(false);
                    btnAllYear.setChecked(true);
                    if (filterPopup != null) {
                        filterPopup.dismiss();
                    }
                    showFilterPopup(yearItems, btnAllYear, 3);
                }
                break;

            // Both retry ids restart from page 1 with the current area, type and year values.
            case R.id.btn_retry:
            case R.id.mReload_btn:
                pageIndex = 1;
                requestExamList(areaId, typeId, yearId, pageIndex, pageSize);
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open popup when the fragment is paused and clears all three button checks to
        // match.
        if (filterPopup != null && filterShowing) {
            filterPopup.dismiss();
            btnGuokao.setChecked(false);
            btnAllType.setChecked(false);
            btnAllYear.setChecked(false);
        }
    }

    /**
     * Builds a fresh three-column grid on each call and marks as selected the option whose text
     * equals the button's current label.
     */
    private void showFilterPopup(List<String> items, RadioButton btn, int keyPos) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.selectlist, null);
        if (filterPopup == null) {
            filterPopup = new PopupWindow(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        filterPopup.setContentView(view);
        RecyclerView rv_multi = view.findViewById(R.id.rv_multi);
        FilterAdapter filterAdapter = new FilterAdapter(R.layout.menu_item, items);
        filterAdapter.setSelectedItem(btn.getText().toString());

        rv_multi.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        rv_multi.setAdapter(filterAdapter);

        // Outside touch and focus are off, so taps outside the popup do not close it. Closing goes
        // through the buttons, onPause, and the listeners attached to grayLayout and the adapter.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(false);

        // Measured before the popup is shown; despite its name, viewW holds the content height.
        int viewW =  ViewMeasureUtils.measureHeight(view);
        filterPopup.showAsDropDown(topLayout, 0, 0);

        // the content slides in from above its own height
        int startY = -viewW - 50;
        // With a measured height of 300, startY is -350 (the height plus an extra 50), and that
        // value is the start offset of the enter animation.
        filterPopup.getContentView().startAnimation(AnimationFactory.createEnterAnimation(requireContext(), startY));
        // The gray layer is shown behind the popup; dismissFilterPopup hides it again.
        grayLayout.setVisibility(View.VISIBLE);
        filterPopup.setOnDismissListener(() -> dismissFilterPopup());
        grayLayout.setOnClickListener(new PopupOptionClickListener(this, startY, btn));
        filterAdapter.setOnItemChildClickListener(new FilterItemChildClickListener(this, btn, keyPos, items));

        // Set last, after the listeners are in place, so the next button tap in onClick is treated
        // as a close.
        filterShowing = true;
    }

    /**
     * Runs from the dismiss listener. It clears the open flag and hides the gray layer, but leaves
     * the button checks to whichever caller dismissed the popup.
     */
    private void dismissFilterPopup() {
        filterShowing = false;
        grayLayout.setVisibility(View.GONE);
    }

    /**
     * Follows the same flow as showFilterPopup but uses a ListView with MultiSelectAdapter, which
     * gets the button label both in its constructor and through setSelected; no keyPos is passed.
     */
    private void showTaoJuanPopup(RadioButton btn) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.selectlist_taojuan, null);
        ListView listView = view.findViewById(R.id.lv_multi);
        MultiSelectAdapter multiSelectAdapter = new MultiSelectAdapter(requireContext(), taoJuanItems, btn.getText().toString());
        multiSelectAdapter.setSelected(btn.getText().toString());
        listView.setAdapter(multiSelectAdapter);

        if (filterPopup == null) {
            filterPopup = new PopupWindow(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        filterPopup.setContentView(view);

        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(false);

        int viewW =  ViewMeasureUtils.measureHeight(view);
        filterPopup.showAsDropDown(topLayout, 0, 0);

        int startY = -viewW - 50;
        filterPopup.getContentView().startAnimation(AnimationFactory.createEnterAnimation(requireContext(), startY));
        grayLayout.setVisibility(View.VISIBLE);
        filterPopup.setOnDismissListener(new FilterPopupDismissListener(this));
        grayLayout.setOnClickListener(new PopupCancelClickListener(this, startY, btn));
        listView.setOnItemClickListener(new TypeItemClickListener(this, btn));
        filterShowing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending exam list calls that carry this fragment's tag once it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rela_test_paper;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {

    }
}
