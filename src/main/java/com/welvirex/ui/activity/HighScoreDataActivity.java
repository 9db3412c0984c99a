/*
 * Shows a paged, pull-to-refresh list whose endpoint, title and type come from the launching
 * Intent. The type chooses both the filter-tab labels and the request body: types 2 and 3 send two
 * filter indices with the page, type 4 sends only the page and hides the filter bar. Basic data
 * (areas, categories, subjects) is requested once, and fillFilterData turns it into name lists for
 * the filter popups. Tapping a tab opens showFilterPopup below the filter bar with a grey overlay.
 * List results go to MoreDataCallback along with the requested page, and dataList is the list
 * MoreAdapter displays.
 */
package com.welvirex.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.MoreAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.JiChuBean;
import com.welvirex.bean.More;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.title.PopupListAdapter;
import com.welvirex.utils.AnimationFactory;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class HighScoreDataActivity extends BaseActivity {
    SmartRefreshLayout refreshLayout;
    MoreAdapter listAdapter;
    private ListView listView;
    LinearLayout noNetLayout;
    View noDataView;

    private String title;   //标题
    /**
     * Read from the Intent extra "type"; -1 when the extra is missing.
     */
    int type;               //类型
    String url;
    private LinearLayout topLayout; //筛选栏是否显示
    List<More.DataBean> dataList = new ArrayList<>();
    /**
     * Kept across calls: loadData only assigns it for types 2, 3 and 4, so any other type leaves
     * it null.
     */
    RequestBody requestBody;

    //基础数据
    RadioButton tabButton1,tabButton2;

    //弹出灰色页面
    View grayLayout;
    PopupWindow filterPopup;
    /**
     * Negative slide distance computed in showFilterPopup.
     */
    int popupOffset;
    boolean filterShowing = false;
    /**
     * Both default to 0 and are passed unchanged to the first loadData call.
     */
    int areaIndex,subjectIndex;

    //筛选数据列表
    List<String> subjectNames = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();
    ArrayList<String> categoryNames = new ArrayList<>();
    List<JiChuBean.DataBean.AreaBean> areaList;
    List<JiChuBean.DataBean.SbtBean> categoryList;
    List<JiChuBean.DataBean.SubjectBean> subjectList;

    /**
     * Pages are numbered from 1.
     */
    int pageNo =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score_data);

        // The extras are read before initViews, because initViews sets the title text and
        // setupTabTitles and loadData depend on type and url.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",-1);
        //初始化页面
        initViews();
        //基础数据刷新
        setupTabTitles();
        // setupTabTitles runs after initViews because it writes to the tab buttons and topLayout
        // found there.
        loadBasicData();
        //翻页
        loadData(pageNo,areaIndex,subjectIndex,url,true);

        //列表
        initListView();
        bindTabListeners();
    }

    public void initViews() {
        //动态设置TITLE
        topLayout = (LinearLayout) findViewById(R.id.topLayout);
        //TITLE
        TextView titleView = findViewById(R.id.base_view);
        titleView.setText(title);
        //筛选tab
        tabButton1 = findViewById(R.id.btn1);
        tabButton2 = findViewById(R.id.btn2);
        grayLayout = findViewById(R.id.gray_layout);
        //下拉刷新
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        //无网络显示
        noNetLayout = findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new TabSelectClickListener(this));

        //无数据显示
        noDataView = findViewById(R.id.no_data);
        //列表
        listView = findViewById(R.id.nlistView);
        // Runs last in initViews because it needs refreshLayout, which is looked up above.
        initRefresh();
    }

    /**
     * 功能:Action bar 返回上页
     */
    public void onBack(View view){
        this.finish();
    }

    /**
     * tab控制条件之间切换时赋值，再放入POST请求中，进而将选中内容放入请求参数中
     */
    public void bindTabListeners() {
        //地区/考试类型/科目
        tabButton1.setOnClickListener(new NewDataAreaClickListener(this));
        tabButton2.setOnClickListener(new NewDataCategoryClickListener(this));
    }

    /**
     * Listview加载数据
     */
    private void initListView() {
        // The adapter holds the same dataList instance, so changing the list and notifying the
        // adapter refreshes the rows.
        listAdapter = new MoreAdapter(this, dataList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new OtherDetailsItemClickListener(this));
    }

    /*刷新使用的方法*/
    final void loadData(int p, int area, int type2, String url, boolean isShow) {
        // The url parameter shadows the field; the path is appended to AppConfig.BASE_URL.
        String requestUrl = AppConfig.BASE_URL + url;
        // Separate checks on type; at most one matches, e.g. type 3 builds areaPageBody(p, area,
        // type2).
        if (type == 3) {
            //地区筛，类型筛
            requestBody = RequestBodies.areaPageBody(p,area,type2);
        }
        if (type==2) {
            //类型筛还是科目筛
            requestBody = RequestBodies.sbtSubjectPageBody(p, area, type2);
        }
        if (type==4) {
            //只翻页
            requestBody = RequestBodies.pageSizeBody(p);
        }
        // isShow controls whether the loading indicator appears, so refreshes can skip it.
        if (isShow) {
            showLoading();
        }

        // MoreDataCallback receives the requested page number p along with this activity.
        HttpClient.getInstance().post(requestUrl, new MoreDataCallback(this, p), requestBody);
    }

    /**
     * 显示数据地区与类型名称
     */
    private void setupTabTitles() {
        // Type 2 labels the tabs category and subject, type 3 labels them area and category, type
        // 4 hides the whole filter bar; any other type leaves the layout as it is.
        switch (type) {
            case 2:
                tabButton1.setText("考试类别");
                tabButton2.setText("考试科目");
                break;
            case 3:
                tabButton1.setText("考试地区");
                tabButton2.setText("考试类别");
                break;
            case 4:
                topLayout.setVisibility(View.GONE);
                break;
        }

    }

    /*功能：填充地区、类别、科目的筛选数据*/
    final void fillFilterData(JiChuBean.DataBean data) {
        // The bean lists are replaced, but the name lists are only appended to, so a second call
        // would add every name again; index k in areaNames matches index k in areaList.
        areaList = data.getArea();
        categoryList = data.getSbt();
        subjectList = data.getSubject();
        for (int k = 0; k < areaList.size(); k++) {
            areaNames.add(areaList.get(k).getName());
        }
        for (int i = 0; i < categoryList.size(); i++) {
            categoryNames.add(categoryList.get(i).getName());
        }
        for (int j = 0; j < subjectList.size(); j++) {
            subjectNames.add(subjectList.get(j).getName());
        }
    }


    /**
     * 具体刷新代码
     * 注意Fresh and LoadMore
     */
    public void initRefresh() {
        // Both listeners are constructed with this activity.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    //弹出筛选列表
    void showFilterPopup(List<String> list, RadioButton button, int tabNumber) {
        //选项框
        View popupView = LayoutInflater.from(this).inflate(R.layout.selectlist, null);
        ListView popupList = (ListView) popupView.findViewById(R.id.listview);
        //弹出选项 adapter适配器 和 itemClick
        PopupListAdapter listAdapter = new PopupListAdapter(this, list, button.getText().toString());
        popupList.setAdapter(listAdapter);
        //popup弹出控件
        filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable background is set on the popup.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and focus are turned off, so taps around the popup reach the grey
        // overlay, whose click listener handles dismissal.
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(false);

        //显示在筛选栏下方
        int height = ViewUtils.measureHeight(popupView);
        // Anchored directly below the filter bar.
        filterPopup.showAsDropDown(topLayout, 0, 0);
        // The slide distance is the popup height plus 50, negated, e.g. a 300-pixel popup gives
        // -350 for the entry animation.
        popupOffset = -height-50;
        filterPopup.getContentView().startAnimation(AnimationFactory.createSlideUp(this, popupOffset));
        // The grey overlay appears behind the popup; FilterPopupDismissListener receives this
        // activity for the dismiss case.
        grayLayout.setVisibility(View.VISIBLE);
        //popupwindow dismiss时恢复背景
        filterPopup.setOnDismissListener(new  FilterPopupDismissListener(this));
        //点击外围消失弹窗
        grayLayout.setOnClickListener(new FilterRadioClickListener(this, button));

        // tabNumber tells the item listener which filter the chosen row belongs to.
        popupList.setOnItemClickListener(new FilterItemClickListener(this, button, tabNumber));
        //显示状态设置
        filterShowing = true;
    }

    /**
     * 功能：刷新tab数据
     * 公共数据
     */
    private void loadBasicData() {
        // Posts an empty body; BasicDataCallback receives this activity to handle the reply.
        String url = AppConfig.BASE_URL + "app/basicdata/all";
        RequestBody requestBody = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new BasicDataCallback(this), requestBody);
    }

}
