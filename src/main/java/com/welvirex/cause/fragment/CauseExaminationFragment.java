/*
 * Builds a tab strip of mock exams from a server list and shows one child page for the selected
 * tab. initData posts an empty request. onSuccess stores the returned entries, adds one titled tab
 * per entry up to the ten fixed titles, and calls showCurrentTab. showCurrentTab hides every child
 * fragment and then shows or creates the one tagged with currentTab, so each tab's page is created
 * once and reused after that. Tab taps go to a CauseTabSelectListener built with this fragment.
 */
package com.welvirex.cause.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.data.bean.ExaminationMoreBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 模考
 */
public class CauseExaminationFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Entries from the latest response, indexed by tab position and read by showCurrentTab.
     */
    private List<ExaminationMoreBean.DataBean> dataBeans = new ArrayList<>();
    private List<ExaminationFragment> fragments = new ArrayList<>();
    /**
     * Ten fixed tab labels. They also cap the number of tabs, so a reply with 12 entries gives 10
     * tabs.
     */
    private String[] tabTitles = new String[]{"模考一", "模考二", "模考三", "模考四", "模考五", "模考六",
            "模考七", "模考八", "模考九", "模考十"};
    /**
     * Index of the tab to show, 0 by default. Its decimal text is also the tag of that tab's child
     * fragment.
     */
    int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cause_examination;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        tablayout.setOnTabSelectListener(new CauseTabSelectListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        HttpClient.getInstance().post(ApiUrls.baseUrl + "mocks/entries",this, RequestBodies.emptyBody());
    }

    /**
    * 方法描述: 显示当前界面
    */
    final void showCurrentTab() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        // Hides every child first so that at most one is visible after the commit. The list can
        // hold null slots, which are skipped.
        for (Fragment f : fragmentList){
            if (f != null){
                transaction.hide(f);
            }
        }
        // Lookup by tag reuses a page created earlier. Going back to tab 2 finds tag "2" and shows
        // that page instead of building a new one.
        Fragment fragment = fm.findFragmentByTag("" + currentTab);
        if (fragment != null){
            transaction.show(fragment);
        }else if (currentTab < dataBeans.size()){
            // Only added once dataBeans holds index currentTab.
            transaction.add(R.id.content,ExaminationFragment.newInstance(dataBeans.get(currentTab),0),"" + currentTab);
        }
        // Commits even after the fragment's state was saved, where commit would throw. The change
        // may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
    * 方法描述:获取标题
    */
    private String getTabTitle(int i) {
        String s = String.valueOf(i);
        String[] chars = new String[s.length()];
        String result = "模考一";
        StringBuffer buffer = new StringBuffer();
        for (int a = 0; i < s.length(); a++) {
            chars[a] = s.substring(a, a + 1);
        }
        for (int a = 0; i < chars.length; a++) {
            String number = chars[a];
            buffer.append(tabTitles[Integer.valueOf(number)]);
        }
        if (!buffer.toString().isEmpty())
            result = buffer.toString();

        return result;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (isViewDestroyed ) {
            return;
        }
        ExaminationMoreBean examinationMoreBean = JsonStorageUtils.fromJson(result,ExaminationMoreBean.class);
        // Comparing from the literal side tolerates a null result code.
        if (examinationMoreBean != null && "200".equals(examinationMoreBean.getResultCode())){
            if (examinationMoreBean.getData() != null){
                // Replaces the entries and fragments of any earlier response, so a recreated view
                // starts again from the new list.
                dataBeans.clear();
                fragments.clear();
                dataBeans.addAll(examinationMoreBean.getData());
                for (int a = 0; a < dataBeans.size() && a < tabTitles.length; a++){
                    tablayout.addNewTab(tabTitles[a]);
                    fragments.add(ExaminationFragment.newInstance(dataBeans.get(a),0));
                }
                // Runs right after the tabs are added. No fragment is added while the data list
                // lacks index currentTab.
                showCurrentTab();
            }
        }
    }

    @Override
    public void onError(String tag, int what) {
        super.onError(tag, what);
    }
}
