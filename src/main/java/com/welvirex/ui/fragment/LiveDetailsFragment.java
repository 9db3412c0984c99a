/*
 * Shows a course's introduction page: a WebView loading the course URL, rating, buyer count,
 * stop-sale countdown, validity date, favorite icon, a horizontal teacher gallery and a list of
 * open group-purchase teams. Data arrives in two ways: an EventBus LiveDetalisFragmentModel, which
 * applyModel copies into fields and onto views, and a "collage" broadcast, which CollageReceiver
 * turns into rows for either a RecyclerView or a marquee. refreshViews redraws from the cached
 * fields, so it serves first display, state restore and the reload button alike. The receiver
 * lives from initViews to onDestroyView, while the EventBus subscription lasts until onDestroy.
 */
package com.welvirex.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baijiayun.videoplayer.util.Utils;
import com.welvirex.R;
import com.welvirex.adapter.CollageMarqueeAdapter;
import com.welvirex.adapter.GalleryAdapter;
import com.welvirex.adapter.MyCollageRecyclerAdapter;
import com.welvirex.bean.GroupPurchaseBean;
import com.welvirex.bean.LiveDetalisFragmentModel;
import com.welvirex.bean.MyCollageRecyclerBean;
import com.welvirex.bean.TeacherBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;
import com.stx.xmarqueeview.XMarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 课程介绍
 */
public class LiveDetailsFragment extends Fragment {

    /**
     * Argument key for the content string; onCreateView copies its value into courseContent.
     */
    private static final String CONTENT_KEY = "content";

    private static final String TAG = "LiveDetailsFragment";

    /**
     * Rebuilt, not notified, whenever applyModel swaps in a new teachers list.
     */
    private GalleryAdapter galleryAdapter;

    /**
     * Plain views found by id in initViews, not by ButterKnife, so unbind leaves these fields set.
     */
    LinearLayout detailsLayout;
    TextView buyingView, dataView, endDateView, courseNameView;
    ImageView favoriteView;
    RatingBar ratingBar;
    RecyclerView horizontalRecycler;
    /**
     * The four annotated fields are filled by LiveDetailsFragment_ViewBinding in onCreateView and
     * nulled by unbind in onDestroyView, which is why CollageReceiver looks them up again through
     * rootView when they are null.
     */
    @BindView(R.id.mCollage_process_layout)
    LinearLayout mCollageProcessLayout;
    @BindView(R.id.Collage_list_Layout)
    RelativeLayout mCollageListLayout;
    @BindView(R.id.mCollage_Recycler)
    RecyclerView mCollageRecycler;
    @BindView(R.id.mXMarqueeView)
    XMarqueeView mXMarqueeView;
    /**
     * Built on collageList; used when a broadcast yields three rows or fewer.
     */
    private MyCollageRecyclerAdapter collageAdapter;
    /**
     * Created on the first broadcast with more than three rows and reused for later ones until
     * onDestroyView resets it.
     */
    private CollageMarqueeAdapter marqueeAdapter;
    private CollageReceiver collageReceiver;
    String courseContent;
    /**
     * Kept so CollageReceiver can still find views after unbinding has cleared the bound fields.
     */
    private View rootView; // 缓存Fragment view
    protected com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Created in code by refreshViews and added to detailsLayout; destroyed and set to null in
     * onDestroyView and onDestroy, so a null value means the next refreshViews builds a new one.
     */
    WebView webView;
    Unbinder unbinder;

    String courseName;

    /**
     * Starts empty so the gallery can be built before any model arrives; applyModel replaces the
     * reference rather than filling this list.
     */
    List<TeacherBean> teachers = new ArrayList<>();

    /**
     * Course kind from the arguments; applyModel reads it to choose the wording of the count.
     */
    int type;
    boolean isFavorite;
    /**
     * Set from the early-group flag of each collage broadcast.
     */
    boolean summerEnabled;

    /**
     * Course state copied from the latest model and saved in onSaveInstanceState, so a recreated
     * view can redraw it before the next model arrives.
     */
    private double price;
    private int isActivity;
    private int state;
    private String url;// 网页网址
    private boolean isBuy;// 是否购买
    private int star;
    private int realEnrollment;
    /**
     * Null means no model yet and leaves the date line untouched; an empty string means sale has
     * ended; anything else is appended to the countdown text.
     */
    private String noSaleDay;
    /**
     * Not saved with the other fields, so after a restore the validity line stays hidden until a
     * model arrives again.
     */
    private String activeTime;// 有效期
    private LinearLayout noNetLayout;
    private View noDataView;
    /**
     * Handed to collageAdapter; CollageReceiver clears and refills it in place so the adapter
     * keeps working on the same list object.
     */
    List<MyCollageRecyclerBean> collageList;//  拼团列表集合

    /**
     * Packs content, type and flag into the arguments that onCreateView and initViews read back; a
     * fragment made with the plain constructor has no arguments, and getArguments() then returns
     * null.
     */
    public static LiveDetailsFragment newInstance(String content, int type, boolean flag) {
        Bundle args = new Bundle();
        args.putString(CONTENT_KEY, content);
        args.putInt("type", type);
        args.putBoolean("flag", flag);
        LiveDetailsFragment fragment = new LiveDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_details, null);
        // Binding has to come before initViews, because initViews configures mCollageRecycler, one
        // of the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        courseContent = getArguments().getString(CONTENT_KEY);
        type = getArguments().getInt("type");

        // Reload reloads the cached page URL and redraws the cached fields; it does not ask for a
        // new model.
        noNetLayout = rootView.findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(view -> {
            refreshViews();
        });
        noDataView = rootView.findViewById(R.id.simulation_refresh_nodata);

        // Restores what onSaveInstanceState wrote, so the keys must match there, including the
        // short "isActivi" key. A null URL means no model had been received, so the empty-data
        // view is shown.
        if (savedInstanceState != null) {
            price = savedInstanceState.getDouble("price");
            isActivity = savedInstanceState.getInt("isActivi");
            star = savedInstanceState.getInt("star");
            realEnrollment = savedInstanceState.getInt("realEnrollment");
            state = savedInstanceState.getInt("state");
            url = savedInstanceState.getString("url");
            noSaleDay = savedInstanceState.getString("noSaleDay");
            courseName = savedInstanceState.getString("courseName");
            isBuy = savedInstanceState.getBoolean("isBuy");
            isFavorite = savedInstanceState.getBoolean("isFavorite");

            if (url == null) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }
        }

        // Keeps this instance across configuration changes, so the fields and the EventBus
        // subscription survive while the view is rebuilt.
        setRetainInstance(true);
        // Must run before the lines below: it assigns horizontalRecycler and creates
        // collageAdapter, both used next.
        initViews(rootView);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(manager);
        // Shows the current teachers list: empty before any model, or the earlier list when a
        // retained instance gets a new view.
        galleryAdapter = new GalleryAdapter(getActivity(), teachers);
        horizontalRecycler.setAdapter(galleryAdapter);

        collageAdapter.setOnItemClickListener(new LiveDetailsCollageItemClickListener(this));
        mCollageProcessLayout.setOnClickListener(new LiveDetailsCollageProcessListener(this));
        return rootView;
    }

    /**
     * Finds the plain views, sets up the collage list, renders the cached fields, then registers
     * the "collage" receiver and the EventBus subscriber. The receiver is unregistered in
     * onDestroyView, from the activity it was registered on; the subscriber only in onDestroy.
     */
    private void initViews(View view) {
        detailsLayout = view.findViewById(R.id.ll_livedetails);
        dataView = view.findViewById(R.id.data_view);
        favoriteView = view.findViewById(R.id.shoucang);
        horizontalRecycler = view.findViewById(R.id.id_recyclerview_horizontal);
        buyingView = view.findViewById(R.id.buying_view);
        courseNameView = view.findViewById(R.id.course_name);
        ratingBar = view.findViewById(R.id.start_raing);
        endDateView = view.findViewById(R.id.tv_enddate);
        getArguments().getBoolean("flag", false);

        /**
         * 初始化拼团相应的视图
         */
        // 设置拼团相应的视图
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // A fresh collageList is made with each view, so rows from an earlier view are gone until
        // the next broadcast.
        mCollageRecycler.setLayoutManager(manager);
        collageList = new ArrayList<>();
        // 设置Adapter
        collageAdapter = new MyCollageRecyclerAdapter(R.layout.collage_list_item_layout, collageList);
        mCollageRecycler.setAdapter(collageAdapter);
        // 刷新视图
        refreshViews();
        // 注册广播
        collageReceiver = new CollageReceiver();
        IntentFilter intentFilter = new IntentFilter("collage");
        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // deliver the "collage" action to it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(collageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(collageReceiver, intentFilter);
        }

        // The isRegistered guard matters because a retained instance runs initViews again for each
        // new view, and EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 刷新视图
     */
    final void refreshViews() {
        // Only toggles the no-network panel; the rest still runs offline so the cached fields stay
        // visible.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast("请检查您的网络是否连接");
        } else {
            noNetLayout.setVisibility(View.GONE);
        }

        // Reuses the existing WebView; after onDestroyView has set it to null, a new one is
        // created here.
        if (webView == null) {
            webView = new WebView(getActivity());
        }
        WebSettings settings = webView.getSettings();
        //设置js可用
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        WebViewClient client = new LiveWebViewClient();

        // Loads whatever page URL is cached from applyModel or restored state.
        if (webView != null) {
            webView.loadUrl(url);
        }

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(client);

        if (isFavorite) {
            favoriteView.setImageResource(R.drawable.select_shouchang);
        } else {
            favoriteView.setImageResource(R.drawable.shouchang);
        }

        ratingBar.setRating(star);
        // Always uses the bought wording here, whereas applyModel uses the followed wording for
        // types 2 and 3.
        buyingView.setText(realEnrollment + "人已购买");

        // Null means no model has set this yet, so the text is left alone. Example: noSaleDay "5"
        // gives "距离停售还有5", and the span from 0 to 6 styles just the six-character prefix.
        if (noSaleDay != null) {
            if (noSaleDay.equals("")) {
                dataView.setText("已停售");
            } else {
                String s = "距离停售还有" + noSaleDay;
                dataView.setText(highlightSpan(s, 0, 6));
            }
        }

        // 设置课程有效期
        if (!TextUtils.isEmpty(activeTime)) {
            // Null or empty activeTime hides the line entirely instead of showing an empty date.
            endDateView.setVisibility(View.VISIBLE);
            endDateView.setText("注:课程有效期至 " + activeTime);
        } else {
            endDateView.setVisibility(View.GONE);
        }
        // 设置课程名称
        courseNameView.setText(courseName);

        // A new listener is attached on every refresh and is given the fragment itself, not a copy
        // of its fields.
        favoriteView.setOnClickListener(new LiveDetailsActionClickListener(this));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Top margin of 4 dp converted to pixels for the current display density.
        params.setMargins(0, Utils.dip2px(getActivity(), 4.0F), 0, 0);
        webView.setLayoutParams(params);

        // A view can have only one parent and addView throws otherwise; this check keeps a second
        // refresh from adding the same WebView to detailsLayout again.
        if (webView.getParent() != detailsLayout) {
            detailsLayout.addView(webView);
        }
    }

    /**
     * 收藏操作
     */
    final void toggleFavorite(int id, int type) {

        // Offline, nothing is sent and the favorite flag stays as it is.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.showShortToast("请检查您的网络是否连接");
            return;
        }

        // This local url hides the page-URL field, which this method leaves untouched.
        String url;
        RequestBody body;
        // The current state picks the opposite action: a favorited course sends an un-favorite
        // request, otherwise a favorite request. isFavorite itself is not changed here; the
        // response callback is handed the fragment.
        if (isFavorite) {
            favoriteRequesting = true;
            url = AppConfig.BASE_URL + "app/favorite/un";
            body = RequestBodies.entityTypeBody(id, type);
        } else {
            favoriteRequesting = false;
            url = AppConfig.BASE_URL + "app/favorite/favorite";
            body = RequestBodies.typeEntityBody(id, type);
        }
        HttpClient.getInstance().post(url, new LiveDetailsCollectResponseCallback(this), body);
    }

    /**
     * Records which request toggleFavorite last sent: true for un-favorite, false for favorite.
     */
    boolean favoriteRequesting = false;

    /**
     * Writes the keys onCreateView reads back; activeTime, teachers and collage rows are not
     * saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("url", url);
        outState.putString("noSaleDay", noSaleDay);
        outState.putString("courseName", courseName);
        outState.putInt("state", state);
        outState.putInt("star", star);
        outState.putInt("realEnrollment", realEnrollment);
        outState.putInt("isActivi", isActivity);
        outState.putDouble("price", price);
        outState.putBoolean("isBuy", isBuy);
        outState.putBoolean("isFavorite", isFavorite);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the WebView along with the view hierarchy; because the instance is retained, the
        // next refreshViews creates a fresh one and reloads the cached URL.
        if (webView != null) {
            // 将webView从其父容器中移除
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }

        // Nulls the four bound fields. CollageReceiver is unregistered below, and the next
        // onCreateView binds them again and registers a new one on the activity of that time.
        unbinder.unbind();
        // Cleared so the next marquee broadcast builds an adapter for the newly bound XMarqueeView
        // instead of notifying one attached to the old view.
        marqueeAdapter = null;
        getActivity().unregisterReceiver(collageReceiver);
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, and applyModel touches
     * views, so the model has to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(LiveDetalisFragmentModel model) {
        applyModel(model);
    }

    /**
     * Copies the model into the cached fields and updates the views directly, without going
     * through refreshViews. A new GalleryAdapter is needed because teachers now refers to a
     * different list object.
     */
    private void applyModel(LiveDetalisFragmentModel model) {
        teachers = model.getNewTeacherBeen();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(manager);
        galleryAdapter = new GalleryAdapter(getActivity(), teachers);
        horizontalRecycler.setAdapter(galleryAdapter);
        price = model.getPrice();
        isActivity = model.getIsActivi();
        state = model.getState();
        url = model.getUrl();

        isBuy = model.isBuy();
        isFavorite = model.isFavorite();

        star = model.getStar();
        realEnrollment = model.getRealEnrollment();
        noSaleDay = model.getNoSaleDay();
        courseName = model.getName();


        ratingBar.setRating(star);

        // 类型0、1显示购买人数，类型2、3显示关注人数
        if (type != 0 && type != 1) {
            // Types 2 and 3 show followers, 0 and 1 buyers, and any other type leaves the text as
            // it was. Example: 120 enrollments with type 3 gives "120人已关注", with type 1 "120人已购买".
            if (type == 2 || type == 3) {
                buyingView.setText(realEnrollment + "人已关注");
            }
        } else {
            buyingView.setText(realEnrollment + "人已购买");
        }

        // Same stop-sale text as refreshViews: empty means sale ended, otherwise the value follows
        // the highlighted six-character prefix.
        if (noSaleDay.equals("")) {
            dataView.setText("已停售");
        } else {
            // 设置文字高亮
            String s = "距离停售还有" + noSaleDay;
            dataView.setText(highlightSpan(s, 0, 6));
        }

        // 设置课程有效期
        activeTime = model.getActiveTime();
        if (!TextUtils.isEmpty(activeTime)) {
            endDateView.setVisibility(View.VISIBLE);
            endDateView.setText("注:课程有效期至 " + activeTime);
        } else {
            endDateView.setVisibility(View.GONE);
        }

        courseNameView.setText(courseName);

        // While the view is torn down webView is null, so the URL is only stored here and loaded
        // by the next refreshViews.
        if (url != null) {
            noDataView.setVisibility(View.GONE);
            if (webView != null) {
                webView.loadUrl(url);
            }
        }

        if (isFavorite) {
            favoriteView.setImageResource(R.drawable.select_shouchang);
        } else {
            favoriteView.setImageResource(R.drawable.shouchang);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, so the retained instance keeps receiving
        // models while its view is rebuilt.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Usually already null after onDestroyView; this tears it down if it is still set.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
            webView = null;
        }
    }

    /**
     * Each clicked link is loaded into the same WebView, and returning true tells the WebView the
     * navigation has been handled here.
     */
    private class LiveWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用WebView加载显示url
            view.loadUrl(url);
            //返回true
            return true;
        }

    }

    /**
     * Backs marqueeAdapter and is refilled in place, so the adapter built with it sees new rows
     * after notifyDataChanged.
     */
    private List<MyCollageRecyclerBean> marqueeList = new ArrayList<>();

    /**
     * 拼团广播内部类
     */
    private class CollageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            /**
             * 获取实体类数据
             */
            GroupPurchaseBean.DataBean extra = (GroupPurchaseBean.DataBean) intent.getSerializableExtra("data");
            // A missing or null "data" extra leaves the lists and views as they were.
            if (extra != null) {
                List<GroupPurchaseBean.DataBean.TeamsBean> teams = extra.getTeams();
                // 总的拼团数目几    2人团 3人团  ......
                List<GroupPurchaseBean.DataBean.RangeBean> range = extra.getRange();
                // 提前开团信息
                GroupPurchaseBean.DataBean.SummerBean summer = extra.getSummer();
                summerEnabled = summer.isEnable();
                // 初始化集合数据
                collageList.clear();

                // 如果当前拼团列表有数据
                if (teams.size() != 0) {
                    // 多个拼团列表
                    for (int j = 0; j < teams.size(); j++) {
                        GroupPurchaseBean.DataBean.TeamsBean teamsBean = teams.get(j);
                        // 每个拼团里面的拼团列表
                        for (int i = 0; i < range.size(); i++) {
                            GroupPurchaseBean.DataBean.RangeBean rangeBean = range.get(i);
                            // 判断2人团  或者3人团
                            if (TextUtils.equals(rangeBean.getNumber(), teamsBean.getTotal())) {
                                MyCollageRecyclerBean bean = new MyCollageRecyclerBean(teamsBean.getIcon(), teamsBean.getId(),
                                        teamsBean.getNickName(), teamsBean.getPrice(), teamsBean.getRemainngTime(),
                                        teamsBean.getRemaningNumber(), teamsBean.getRole(), teamsBean.getTotal(), rangeBean.getId(),
                                        rangeBean.getMoney(), rangeBean.getNumber(), summer.isEnable(),
                                        summer.getMinPrice(), summer.getPrice(), summer.getRemainingTime());

                                collageList.add(bean);
                            }
                        }
                    }

                    // More than three rows switch to the marquee, which shows three rows at a time
                    // and flips every 5000 ms; three or fewer use the plain list. Example: 4 rows
                    // give the marquee, 3 rows the RecyclerView.
                    if (collageList.size() > 3) {
                        // recyclerView 隐藏
                        if (mCollageRecycler == null)
                            mCollageRecycler = rootView.findViewById(R.id.mCollage_Recycler);
                        mCollageRecycler.setVisibility(View.GONE);
                        // marqueeView 显示
                        if (mXMarqueeView == null)
                            mXMarqueeView = rootView.findViewById(R.id.mXMarqueeView);
                        mXMarqueeView.setVisibility(View.VISIBLE);

                        // 滚动的数量
                        mXMarqueeView.setFlippingLessCount(false);
                        mXMarqueeView.setItemCount(3);
                        marqueeList.clear();
                        // 相应的滚动集合
                        if (collageList.size() % 3 != 0) {
                            marqueeList.addAll(collageList);
                        } else {
                            marqueeList.addAll(collageList);
                        }
                        // 设置Adapter
                        if (marqueeAdapter == null) {
                            marqueeAdapter = new CollageMarqueeAdapter(marqueeList, getContext());
                            if (mXMarqueeView == null)
                                mXMarqueeView = rootView.findViewById(R.id.mXMarqueeView);
                            mXMarqueeView.setAdapter(marqueeAdapter);
                        } else {
                            marqueeAdapter.notifyDataChanged();
                        }
                        // RecyclerView 隐藏 显示 马跑灯
                        mXMarqueeView.setFlipInterval(5 * 1000);
                    } else {
                        // marqueeView 隐藏
                        if (mXMarqueeView == null)
                            mXMarqueeView = rootView.findViewById(R.id.mXMarqueeView);
                        mXMarqueeView.setVisibility(View.GONE);
                        // recyclerView显示
                        if (mCollageRecycler == null)
                            mCollageRecycler = rootView.findViewById(R.id.mCollage_Recycler);
                        mCollageRecycler.setVisibility(View.VISIBLE);
                        // 设置Adapter
                        if (collageAdapter == null)
                            collageAdapter = new MyCollageRecyclerAdapter(R.layout.collage_list_item_layout, collageList);
                        collageAdapter.notifyDataSetChanged();
                    }

                    if (collageAdapter == null)
                        collageAdapter = new MyCollageRecyclerAdapter(R.layout.collage_list_item_layout, collageList);
                    collageAdapter.notifyDataSetChanged();
                }
                // 设置Adapter
                if (collageAdapter == null)
                    collageAdapter = new MyCollageRecyclerAdapter(R.layout.collage_list_item_layout, collageList);
                collageAdapter.notifyDataSetChanged();

                // 判断拼团列表视图是否隐藏
                if (collageList.size() == 0) {
                    // The whole section is hidden when no team matched a range, which includes the
                    // case of an empty teams list.
                    if (mCollageListLayout == null)
                        mCollageListLayout = rootView.findViewById(R.id.Collage_list_Layout);
                    mCollageListLayout.setVisibility(View.GONE);
                } else {
                    if (mCollageListLayout == null)
                        mCollageListLayout = rootView.findViewById(R.id.Collage_list_Layout);
                    mCollageListLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Uses the fragment's current context, so it should be called only while the fragment is
     * attached.
     */
    public void showToast(String msg) {
        ToastUtils.showToastMessage(getContext(), msg);
    }

    /**
     * Styles characters from start up to, but not including, end with the stop_buy_text
     * appearance; the span is exclusive on both sides, so text inserted at either edge is not
     * styled. Callers pass 0 and 6 to cover the countdown prefix.
     */
    private SpannableString highlightSpan(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        TextAppearanceSpan textSpan = new TextAppearanceSpan(getContext(), R.style.stop_buy_text);
        spannableString.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
