/*
 * Shows a list loaded from a server path passed in the intent, with two filter tabs whose
 * drop-down menus list names from a basic-data request. onCreate wires the views, relabels or
 * hides the filters according to the intent's type, and then sends both requests. MoreCallback and
 * JiChuCallback handle the replies asynchronously; JiChuCallback goes through loadBasicData, which
 * fills the three name lists that the drop-downs show. Each tab's tag records whether its
 * drop-down is open (2) or closed (1), and onClick flips these tags as it opens a menu or
 * dismisses the current one.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.MoreAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.JiChuBean;
import com.welvirex.bean.More;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MoreGfzlActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Wraps the moreItems list instance that initAdapter passes in.
     */
    MoreAdapter listAdapter;
    List<More.DataBean> moreItems = new ArrayList<>();
    private TextView firstTab;
    private TextView secondTab;

    private PopupWindow dropdownPopup;

    /**
     * Filled only by loadBasicData; until JiChuCallback delivers data, these three lists are empty
     * and an opened drop-down shows nothing.
     */
    List<String> subjectNames = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();
    ArrayList<String> sbtNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 on, the layout extends under the status bar, and the status bar is painted
        // white.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        setContentView(R.layout.activity_more_gfzl);

        // The intent's url extra is a relative path; requestList appends it to BASE_URL and asks
        // for page 1.
        String url = getIntent().getStringExtra("url");
        initViews();
        applyIntentType();
        bindClicks();
        requestList(1, url);
        requestBasicData();

        initAdapter();

    }

    /**
     * Type 1 labels the filters category then subject, and type 2 labels them area then category.
     * Type 3 hides the filter bar. Any other value, including the default 0, keeps the labels from
     * the layout. The same type also picks the drop-down lists in onClick.
     */
    private void applyIntentType() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 1:
                firstTab.setText("考试类别");
                secondTab.setText("考试科目");
                break;
            case 2:
                firstTab.setText("考试地区");
                secondTab.setText("考试类别");
                break;
            case 3:
                findViewById(R.id.action_mode_layout).setVisibility(View.GONE);
                break;
        }
    }

    private void initAdapter() {
        listAdapter = new MoreAdapter(this, moreItems);
        ((ListView) findViewById(R.id.more_gfzl_lv)).setAdapter(listAdapter);
    }

    private void bindClicks() {
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
    }

    private void initViews() {

        firstTab = (TextView) findViewById(R.id.more_bt1);
        secondTab = (TextView) findViewById(R.id.more_bt2);
        // Tag 1 means the tab's drop-down is closed; onClick casts the tags to int, so both must
        // be set before any click.
        firstTab.setTag(1);
        secondTab.setTag(1);
        ImageView backButton = (ImageView) findViewById(R.id.more_gfzl_back);
        backButton.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        TextView titleText = (TextView) findViewById(R.id.fragment_cheats_tv1);
        titleText.setText(title);
    }

    private void showDropdown(View v, List<String> data) {
        // A new PopupWindow is built on every open and replaces the reference in dropdownPopup; it
        // is created with the application context, while its content is inflated with the
        // activity.
        dropdownPopup = new PopupWindow(getApplication());
        dropdownPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dropdownPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.hui));
        // A background is set together with outside touchability, so a touch outside the popup
        // dismisses it. Tags change only in onClick, so after such a dismissal the tab stays at 2
        // and its next click takes the dismiss branch.
        dropdownPopup.setBackgroundDrawable(dw);
        final View view = View.inflate(this, R.layout.item_more_listview, null);
        MyListView listView = (MyListView) view.findViewById(R.id.item_more_lv);
        MoreGfzlAdapter dropdownListAdapter = new MoreGfzlAdapter(this, data);
        listView.setAdapter(dropdownListAdapter);
        listView.setOnItemClickListener(new ItemClickHighlighter(this));
        dropdownPopup.setTouchable(true);
        dropdownPopup.setOutsideTouchable(true);
        dropdownPopup.setContentView(view);
        // Shows the popup below the anchor view, shifted right by dimen_124dp and down by
        // dimen_two; the int casts drop any fractional pixels.
        dropdownPopup.showAsDropDown(v,
                (int) getResources().getDimension(R.dimen.dimen_124dp),
                (int) getResources().getDimension(R.dimen.dimen_two));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_bt1:
                // With type 1 the first tab lists sbtNames, otherwise areaNames, to match the
                // labels set in applyIntentType; opening it marks the second tab as closed.
                int first = (int) firstTab.getTag();
                if (first == 1){
                    if(getIntent().getIntExtra("type",0) == 1){
                        showDropdown(firstTab,sbtNames);
                    }else {
                        showDropdown(firstTab, areaNames);
                    }
                    firstTab.setTag(2);
                    secondTab.setTag(1);
                }else {
                    // dropdownPopup is non-null here, because tag 2 is only set right after
                    // showDropdown has assigned it.
                    dropdownPopup.dismiss();
                    firstTab.setTag(1);
                }

                break;
            case R.id.more_bt2:
                int second = (int) secondTab.getTag();
                if (second == 1){
                    if(getIntent().getIntExtra("type",0) == 1){
                        // The second tab's drop-down is also anchored under firstTab; it lists
                        // subjectNames for type 1 and sbtNames otherwise.
                        showDropdown(firstTab,subjectNames);
                    }else {
                        showDropdown(firstTab, sbtNames);
                    }
                    secondTab.setTag(2);
                    firstTab.setTag(1);

                }else {
                    dropdownPopup.dismiss();
                    secondTab.setTag(1);
                }
                break;
            case R.id.more_gfzl_back:
                finish();
                break;
        }
    }

    private void requestBasicData() {
        final String url = AppConfig.BASE_URL + "app/basicdata/all";
        RequestBody body = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url,new JiChuCallback(this),body);
    }

    /**
     * Appends names in the server's order without clearing the lists first, so a second call would
     * repeat every name; a drop-down sees whatever the lists hold when it is opened.
     */
    final void loadBasicData(JiChuBean.DataBean dataBean) {
        List<JiChuBean.DataBean.AreaBean> areaBeanList = dataBean.getArea();
        List<JiChuBean.DataBean.SbtBean> sbtBeanList = dataBean.getSbt();
        List<JiChuBean.DataBean.SubjectBean> subjectBeanList = dataBean.getSubject();

        for (int i = 0; i < areaBeanList.size(); i++) {
            areaNames.add(areaBeanList.get(i).getName());
        }
        for (int i = 0; i < sbtBeanList.size(); i++) {
            sbtNames.add(sbtBeanList.get(i).getName());
        }
        for (int i = 0; i < subjectBeanList.size(); i++) {
            subjectNames.add(subjectBeanList.get(i).getName());
        }
    }

    private void requestList(int index, String url) {
        final String moreUrl = AppConfig.BASE_URL + url;
        // The body carries the page index, which is always 1 from onCreate.
        RequestBody body = RequestBodies.pageSizeBody(index);
        HttpClient.getInstance().post(moreUrl, new MoreCallback(this), body);
    }
}
