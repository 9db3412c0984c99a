/*
 * Shows a vertically scrolling list of listener items under a header view, with pull-to-refresh,
 * load-more and three filter buttons above it. On view creation it requests the basic filter data
 * and attaches callback objects, each given this fragment, to the refresh layout, retry button,
 * list items and filter buttons. applyBasicData turns the server's price ranges, exam areas and
 * subjects into the name lists a filter popup shows. showFilterPopup builds a new PopupWindow
 * under topLayout each time and records it in popupWindow and popupShowing, which onPause and
 * setUserVisibleHint use to close it. onResume copies any filter choice held in LwgkApplication
 * into the buttons and indexes, then starts a refresh.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.MyListenerAdapter;
import com.welvirex.base.BaseFragment;
import com.welvirex.bean.JiChuBean;
import com.welvirex.bean.ListenerBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.title.PopupListAdapter;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.utils.AnimationFactory;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MListenerFragment extends BaseFragment {
    private RecyclerView listenerRecycler;
    private View listHeaderView;

    /**
     * Vertical offset handed to the slide-up animation; showFilterPopup sets it to the negative of
     * the measured popup size plus 50.
     */
    int popupOffset;
    /**
     * Raw filter entries as last given to applyBasicData; any of the three may be null when the
     * data leaves it out.
     */
    List<JiChuBean.DataBean.PriceRangeBean> priceRanges;
    List<JiChuBean.DataBean.ExamAreaBean> examAreas;
    List<JiChuBean.DataBean.SubjectBean> subjects;


    private List<ListenerBean.DataBean> listenerData;
    RadioButton firstFilterButton, secondFilterButton, thirdFilterButton;
    private LinearLayout topLayout;
    SmartRefreshLayout refreshLayout;
    LinearLayout noNetLayout;
    TextView myClassView;
    View noDataView;
            RelativeLayout headerRelativeLayout;
    private RelativeLayout cheatsLayout;
    Context context;
    View grayLayout;
    PopupWindow popupWindow;
    /**
     * 筛选框
     **/
    boolean popupShowing = false;
    boolean dataLoaded = false;
    /**
     * Current filter choice; onResume replaces each of these with the value kept in
     * LwgkApplication when that value is set (an index other than -1, or a non-empty id).
     */
    int priceIndex = 0;
    String selectedSbtId = "0";
    int examAreaIndex = 0;

    /**
     * Display names built by applyBasicData in the same order as the bean lists, so position i in
     * a popup matches entry i of priceRanges, examAreas or subjects.
     */
    List<String> subjectNames = new ArrayList<>();
    List<String> examAreaNames = new ArrayList<>();
    /**
     * Passed to the adapter in onViewCreated; assigning a new list to this field afterwards would
     * not change what the adapter was given.
     */
    List<ListenerBean.DataBean> listenerItems = new ArrayList<>();
    List<String> priceRangeNames = new ArrayList<>();
    /**
     * Page number for listing requests; onResume resets it to 1 before each refresh.
     */
    int pageIndex = 1;
    public static final int PAGE_SIZE = 100;
    private List<JiChuBean.DataBean.SbtBean> sbtList;
    MyListenerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mlistener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Kept for showFilterPopup, which inflates the popup layout and builds its list
            // adapter with it.
            context=getContext();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //加载筛选类型数据
        loadBasicData();
        grayLayout = view.findViewById(R.id.gray_layout);

        myClassView = (TextView)view.findViewById(R.id.fragment_listener_myclass);
        myClassView.setOnClickListener(new MListenerLocationClickListener(this));

        // Inflated without a parent and added to the adapter as a header below, so it scrolls with
        // the list; headerRelativeLayout is looked up inside it, not in the fragment view.
        listHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.lsson_hand_layout, null);
        topLayout = (LinearLayout) view.findViewById(R.id.topLayout);
        cheatsLayout = (RelativeLayout) view.findViewById(R.id.activity_cheats_layout);
        firstFilterButton = (RadioButton)view.findViewById(R.id.btn1);
        secondFilterButton = (RadioButton)view.findViewById(R.id.btn2);
        thirdFilterButton = (RadioButton)view.findViewById(R.id.btn3);
        headerRelativeLayout= (RelativeLayout) listHeaderView.findViewById(R.id.relative);
        listenerRecycler = (RecyclerView)view.findViewById(R.id.mListener_Recycler);
        //初始化RecyclerView
        LinearLayoutManager listManage = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listenerRecycler.setLayoutManager(listManage);
        adapter = new MyListenerAdapter(R.layout.item_listener_list_new, listenerItems);
        listenerRecycler.setAdapter(adapter);
        // Must run here because onResume calls refreshLayout.autoRefresh, and onResume comes after
        // onViewCreated.
        initRefreshLayout(view);

        adapter.isFirstOnly(false);
        adapter.addHeaderView(listHeaderView);


        noNetLayout = view.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new RetryClickListener(this));

        noDataView = view.findViewById(R.id.refresh_nodata);
        // Only sets the adapter's item click listener, so it needs the adapter created above.
        addStatusBarPlaceholder();
        // Needs the three radio buttons found above; each button's clicks go to its own listener
        // object.
        bindFilterButtons();
    }
    /**
     * Enables load-more and attaches separate listener objects for pull-down refresh and pull-up
     * loading, each given this fragment.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);


        //下拉刷新
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    private void addStatusBarPlaceholder() {

        adapter.setOnItemClickListener(new ListenerItemClickListener(this));
    }

    /**
     * 检查登录
     */
    final void checkLogin() {
        // Posts an empty body to the login-check endpoint; the reply goes to LoginCheckCallback.
        String url = AppConfig.BASE_URL + "app/user/isLogin";
        HttpClient.getInstance().post(url, new LoginCheckCallback(this), RequestBodies.emptyBody());
    }

    /**
     * 绑定筛选按钮
     */
     final void bindFilterButtons() {
        firstFilterButton.setOnClickListener(new FirstFilterClickListener(this));
        secondFilterButton.setOnClickListener(new SecondFilterClickListener(this));
        thirdFilterButton.setOnClickListener(new ThirdFilterClickListener(this));
    }

    /**
     * 显示筛选气泡
     *
     * @param dataList     数据集合
     * @param anchorButton 锚点按钮
     * @param type         类型
     */
     final void showFilterPopup(List<String> dataList, RadioButton anchorButton, int type) {
        // The metrics read here supply the display height used to size the popup on 7.1 and later.
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        View popupContent = LayoutInflater.from(context).inflate(R.layout.selectlist, null);
        ListView listView = (ListView) popupContent.findViewById(R.id.listview);
        LinearLayout hideClick = (LinearLayout) popupContent.findViewById(R.id.ll);
        // The list adapter gets the entries plus the anchor button's current label.
        listView.setAdapter(new PopupListAdapter(context, dataList, anchorButton.getText().toString()));

        // Full width, with height from the content until it is set below.
        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//PopupWindow ppWindow动态设置高度
        popupWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // Neither outside-touchable nor focusable, so the popup stays open until one of the click
        // listeners set at the end, onPause or setUserVisibleHint dismisses it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //获取布局的宽高并测量
        int popupWidth = ViewUtils.measureView(popupContent);
        //获取顶部布局相对于窗口的坐标
        int[] location = new int[2];
        // location[1] is the top of topLayout in window coordinates.
        topLayout.getLocationInWindow(location);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            display.getRealSize(new Point());
            // Despite its name this is the bottom edge of topLayout: a top of 72 px and a height
            // of 120 px give 192, the y at which the popup is placed.
            int statusbarHeight = location[1] + topLayout.getHeight();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                // On 7.1 and later the popup reaches the bottom of the screen: with heightPixels
                // 1920 and the bottom edge at 192 the height is 1728; on API 24 alone it keeps the
                // wrap-content height.
                popupWindow.setHeight(dm.heightPixels - statusbarHeight);
                if (ScreenUtils.hasNavigationBar(getContext())) {//带有底部导航条的手机
                    //改变PopupWindow高度,占满整个屏幕高度(包括底部导航条的高度)
                    popupWindow.setHeight(popupWindow.getHeight() + ScreenUtils.getNavigationBarHeight(getContext()));
                }
            }
            popupWindow.showAtLocation(topLayout, Gravity.NO_GRAVITY, 0, statusbarHeight);
        } else {
            // Below API 24 the window places the popup directly under topLayout.
            popupWindow.showAsDropDown(topLayout);
        }
        //设置动画
        popupOffset = 50;
        // With a measured size of 600 the offset becomes -(600 + 50) = -650.
        popupOffset = -(popupWidth + popupOffset);
         popupWindow.getContentView().startAnimation(AnimationFactory.createSlideUp(context, popupOffset));

        grayLayout.setVisibility(View.GONE);
        // Taps on the hide area, on grayLayout and on a list entry each go to a listener object;
        // the entry listener receives the anchor button, the type and the entry list.
        hideClick.setOnClickListener(new MListenerDismissClickListener(this));
        grayLayout.setOnClickListener(new MListenerPopupClickListener(this, anchorButton));
        listView.setOnItemClickListener(new FilterItemClickListener(this, anchorButton, type,dataList));
        //更新气泡状态
        popupShowing = true;
    }

    /**
     * 显示课程数据
     */
     final void loadLikeCourses() {
        // Posts an empty body to the getLikeCourse endpoint; ListenerListCallback receives the
        // reply.
        String url = AppConfig.BASE_URL + "app/course/getLikeCourse";
        HttpClient.getInstance().post(url, new ListenerListCallback(this), RequestBodies.emptyBody());
    }

    /**
     * 加载所有课程
     */
     final void loadAllCourses(int type, int subjectId, String sbtId, int examAreaId) {
        // The type value goes both into the request body, along with the subject, sbt and
        // exam-area ids, and into ListenerPageCallback.
        String url = AppConfig.BASE_URL + "app/course/selectAllCourse";
        HttpClient.getInstance().post(url, new ListenerPageCallback(this,type)
                , RequestBodies.priceRangeBody(type,subjectId,sbtId,examAreaId));
    }

    private void loadBasicData() {
        String url = AppConfig.BASE_URL + "app/basicdata/all";
        RequestBody requestBody = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new FilterDataCallback(this), requestBody);
    }


    /**
     * 应用公共数据
     *
     * @param data 公共数据
     */
    void applyBasicData(JiChuBean.DataBean data) {
        // The three name lists are cleared before refilling, so calling this again replaces the
        // names instead of appending duplicates; a null list leaves its names empty.
        priceRanges = data.getPriceRange();
        examAreas = data.getExamArea();
        subjects = data.getSubject();
        priceRangeNames.clear();
        examAreaNames.clear();
        subjectNames.clear();
        if (priceRanges != null) {
            for (int i = 0; i < priceRanges.size(); i++) {
                priceRangeNames.add(priceRanges.get(i).getText());
            }
        }
        if (examAreas != null) {
            for (int i = 0; i < examAreas.size(); i++) {
                examAreaNames.add(examAreas.get(i).getName());
            }
        }
        if (subjects != null) {
            for (int i = 0; i < subjects.size(); i++) {
                subjectNames.add(subjects.get(i).getName());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as tab 2 in the application-wide state.
        LwgkApplication.currentTab = 2;
        pageIndex = 1;
        // Each restore step runs only when LwgkApplication holds a value (non-empty text, or an
        // index other than -1); otherwise the earlier button text and index stay.
        if (!LwgkApplication.priceFilterText.equals("")) {
            firstFilterButton.setText(LwgkApplication.priceFilterText);
        }
        if (LwgkApplication.priceIndex != -1) {
            priceIndex = LwgkApplication.priceIndex;
        }
        if (!LwgkApplication.sbtFilterText.equals("")) {
            secondFilterButton.setText(LwgkApplication.sbtFilterText);
        }
        if (!LwgkApplication.sbtId.equals("")) {
            selectedSbtId = LwgkApplication.sbtId;
        }
        if (!LwgkApplication.examAreaFilterText.equals("")) {
            thirdFilterButton.setText(LwgkApplication.examAreaFilterText);
        }
        if (LwgkApplication.examAreaIndex != -1) {
            examAreaIndex = LwgkApplication.examAreaIndex;
        }
        // Starts a refresh with no delay, so the list reloads on every resume, after the filters
        // above are in place.
        refreshLayout.autoRefresh(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open popup and unchecks all three filter buttons so none shows as selected
        // when the user returns.
        if (popupWindow != null && popupShowing) {
            popupWindow.dismiss();
            firstFilterButton.setChecked(false);
            secondFilterButton.setChecked(false);
            thirdFilterButton.setChecked(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment stops being visible to the user, an open popup is dismissed and
        // popupShowing is cleared.
        if (!isVisibleToUser && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupShowing = false;
        }
    }
}
