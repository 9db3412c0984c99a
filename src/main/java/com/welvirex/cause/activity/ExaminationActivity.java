/*
 * Shows mock exams as tabs, each backed by an ExaminationFragment in a ViewPager. With no "id"
 * extra, initData posts an empty body to an entries endpoint chosen from position, themeMode and
 * textSizeMode. With an id, loadMockPaper first removes existing fragments, then posts that mockId
 * to an info endpoint. Both responses reach onSuccess, which parses an ExaminationMoreBean list
 * and builds one tab title and one fragment per entry. It then attaches an ExaminationAdapter with
 * custom tab views, or shows the no-data layout when the list is empty or a specific result code
 * comes back.
 */
package com.welvirex.cause.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Keep;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.adapter.ExaminationAdapter;
import com.welvirex.cause.base.BaseActivity;
import com.welvirex.cause.fragment.ExaminationFragment;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.data.bean.ExaminationMoreBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ChineseNumber;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 模考目录的界面
 */
public class ExaminationActivity extends BaseActivity {

    private ExaminationAdapter adapter;
    /**
     * Entries are appended on each successful response; tab index, fragment index and entry index
     * all follow this list's order.
     */
    private List<ExaminationMoreBean.DataBean> mockList = new ArrayList<>();//模考数据
    private List<ExaminationFragment> fragments = new ArrayList<>();//fragment
    private String[] titles = {"模考一", "模考二", "模考三", "模考四", "模考五", "模考六", "模考七", "模考八", "模考九", "模考十"};

    /**
     * Comes from the intent and defaults to 0. A value of 0 selects the branches keyed on
     * themeMode, and any other value selects the shenlun API and title.
     */
    int position;
    /**
     * 记录模考ID，默认是null
     */
    private String mockId;
    /**
     * Holds the URL of the last list or single-mock request, set by initData or loadMockPaper.
     */
    private String requestUrl;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.mDryRun_noData_layout)
    LinearLayout mNodata;
    @BindView(R.id.mDryRun_past_text)
    TextView mDryRunPastText;
    private int examMode;
    ExaminationMoreBean.DataBean selectedMock;

    String extraText, extraUrl;
    long startTime, endTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    public void initViews() {
        super.initViews();
        position = getIntent().getIntExtra("position", 0);

        // Null when the extra is absent; that case makes initData fetch the entries list instead
        // of one mock.
        mockId = getIntent().getStringExtra("id");

        // Kept only when position is 0 and themeMode matches neither branch. Otherwise,
        // CATEGORY_XINGCE gives 公基模考 for textSizeMode NONE and 职测模考 for any other value.
        String title = "行测模考";
        if (position == 0) {
            if (themeMode == AppConfig.CATEGORY_XINGCE) {
                if (textSizeMode == AppConfig.CATEGORY_NONE) {
                    title = "公基模考";
                } else {
                    title = "职测模考";
                }
            } else if (themeMode == AppConfig.STATE_PAUSED) {//教资
                title = "教资模考";
            }
        } else {
            title = "申论模考";
        }
        tvTitle.setText(title);

        if (mockId != null) {
            mDryRunPastText.setVisibility(View.GONE);
        }
        // Both listeners are built with this activity.
        mDryRunPastText.setOnClickListener(new ExamPastRunClickListener(this));
        backIcon.setOnClickListener(new ExamFinishClickListener(this));

    }


    @Override
    public void initData() {
        super.initData();
        if (mockId == null) {
            if (position == 0) {
                //行测
                requestUrl = ApiUrls.baseUrl + "mocks/entriesV1";
                if (themeMode == AppConfig.CATEGORY_XINGCE) {
                    if (textSizeMode == AppConfig.CATEGORY_NONE) {
                        requestUrl = ApiUrls.gongjiMockEntriesUrl;
                    } else if (textSizeMode == AppConfig.CATEGORY_SHENLUN) {
                        requestUrl = ApiUrls.zhiceMockEntriesUrl;
                    }
                } else if (themeMode == AppConfig.STATE_PAUSED) {//教资
                    requestUrl = ApiUrls.jiaoziMockEntriesUrl;
                }
            } else {
                //申论
                requestUrl = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/entriesV1";
            }

            // The entries request carries no form fields, and its response is handled by
            // onSuccess.
            HttpClient.getInstance().post(requestUrl, this, RequestBodies.emptyBody());
        } else {
            loadMockPaper();
        }

    }

    /**
     * 请求指定模考的数据
     */
    private void loadMockPaper() {
        FormBody formBody = new FormBody.Builder()
                .add("mockId", mockId)
                .build();
        // Picks the URL with the same position, themeMode and textSizeMode rules as initData,
        // using the info endpoints instead of the entries endpoints.
        if (position == 0) {
            requestUrl = ApiUrls.mockInfoUrl;
            if (themeMode == AppConfig.CATEGORY_XINGCE) {
                if (textSizeMode == AppConfig.CATEGORY_NONE) {
                    requestUrl = ApiUrls.gongjiMockInfoUrl;
                } else if (textSizeMode == AppConfig.CATEGORY_SHENLUN) {
                    requestUrl = ApiUrls.zhiceMockInfoUrl;
                }
            } else if (themeMode == AppConfig.STATE_PAUSED) {//教资
                requestUrl = ApiUrls.jiaoziMockInfoUrl;
            }
        } else {
            //申论
            requestUrl = com.welvirex.travelTest.shenlun.api.ApiUrls.MOCK_INFO_URL;
        }
        //在获取新网络数据之前 先移除以前的fragment
        clearFragments();
        HttpClient.getInstance().post(requestUrl, this, formBody);
    }

    /**
     * 清空界面的fragment
     */
    private void clearFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment the support manager holds is removed in one transaction.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        // The removal runs synchronously, so old fragments are gone before the response adds new
        // ones. It also runs without throwing if the instance state was already saved.
        transaction.commitNowAllowingStateLoss();
    }


    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (isFinishing()) {
            return;
        }
        ExaminationMoreBean examinationMoreBean = JsonStorageUtils.fromJson(result, ExaminationMoreBean.class);
        if (examinationMoreBean != null && "200".equals(examinationMoreBean.getResultCode())
                && examinationMoreBean.getData() != null) {
            // Appends to existing entries. Tabs and fragments below are added for the whole list,
            // not just the new part.
            mockList.addAll(examinationMoreBean.getData());
            // This local array, not the titles field, is what the adapter receives. For three
            // entries it holds 模考 followed by ChineseNumber.toChinese of 1, 2 and 3.
            String[] titles = new String[mockList.size()];

            for (int i = 0; i < mockList.size(); i++) {
                titles[i] = "模考" + ChineseNumber.toChinese(i + 1);
                tablayout.addTab(tablayout.newTab().setText(titles[i]));

                // Each fragment is built from its entry and the current position.
                fragments.add(ExaminationFragment.newInstance(mockList.get(i), position));
            }


            if (mockList.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                tablayout.setVisibility(View.VISIBLE);
                mNodata.setVisibility(View.GONE);

                //绑定适配器
                adapter = new ExaminationAdapter(getSupportFragmentManager(), fragments, titles, this);
                viewPager.setAdapter(adapter);
                // setupWithViewPager rebuilds the tabs from the adapter's titles, so the tabs
                // added in the loop above are replaced. For that reason, custom views are set only
                // after this call.
                tablayout.setupWithViewPager(viewPager);

                //输入每个模考选项卡的自定义视图
                for (int j = 0; j < tablayout.getTabCount(); j++) {
                    tablayout.getTabAt(j).setCustomView(adapter.createTabView(j));
                    // Only the first tab's view is marked selected, matching the pager's initial
                    // page 0.
                    if (j == 0) {
                        tablayout.getTabAt(j).getCustomView().setSelected(true);
                    } else {
                        tablayout.getTabAt(j).getCustomView().setSelected(false);
                    }
                }

            } else {
                viewPager.setVisibility(View.GONE);
                tablayout.setVisibility(View.GONE);
                mNodata.setVisibility(View.VISIBLE);
            }
            // With a single entry the tab strip is hidden, while the pager stays visible.
            if (mockList.size() == 1) {
                tablayout.setVisibility(View.GONE);
            }

            // A specific mock also hides the tab strip, regardless of how many entries came back.
            if (mockId != null) {
                mDryRunPastText.setVisibility(View.GONE);
                tablayout.setVisibility(View.GONE);
            }
        } else {
            // Only this result code switches to the no-data layout. Any other failure leaves the
            // views as they were.
            if (examinationMoreBean != null && "50000034".equals(examinationMoreBean.getResultCode())) {
                viewPager.setVisibility(View.GONE);
                tablayout.setVisibility(View.GONE);
                mNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String error, int method) {
        super.onError(error, method);
    }

    @Keep
    public Bitmap captureTabLayout() {
        // Bitmap.createBitmap rejects a zero width or height, so the tab layout must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(tablayout.getWidth(), tablayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tablayout.draw(canvas);
        return bitmap;
    }

    /**
     * 请求模考入口 （被废弃）
     */
    @Deprecated
    private void requestStart() {
        // The base URL depends on position, but a themeMode of CATEGORY_XINGCE or STATE_PAUSED
        // overrides it whatever position is.
        String url = position == 0 ? ApiUrls.baseUrl + "mocks/start" : com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/start";
        if (themeMode == AppConfig.CATEGORY_XINGCE) {
            url = ApiUrls.gongjiZhiceMockStartUrl;
        } else if (themeMode == AppConfig.STATE_PAUSED) {
            //教资
            url = ApiUrls.jiaoziMockStartUrl;
        }
        FormBody body = new FormBody.Builder()
                .add("mockId", mockId)
                .build();
        // The response goes to ExamEntryCallback instead of this activity's onSuccess.
        HttpClient.getInstance().post(url, new ExamEntryCallback(this), body);
    }
}
