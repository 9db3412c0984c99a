/*
 * Search screen: the user picks a category from a popup under the title, types a keyword, and the
 * search button turns the title text into a type code from 1 to 4 and opens SearchDetailsActivity
 * with the keyword and that code. Each new keyword is stored in the SQLite table "search" through
 * SearchDbHelper. On every onResume the screen starts a hot-keyword request and rebuilds the
 * history chips from that table. Chips are TextViews added to two FlowLayouts, and each chip's
 * click listener is given the activity and the chip. Fields without private access can be read or
 * set by other classes in this package, such as the listeners, callbacks and handler, which are
 * all given this activity.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.welvirex.R;
import com.welvirex.adapter.SearchTextAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.common.SearchDbHelper;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.AnimationFactory;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These constants equal the codes 1 and 2 that onClick assigns for the first two title labels;
     * codes 3 and 4 have no constant here.
     */
    public static final int TYPE_DAILY = 1;
    public static final int TYPE_EXAM_TIPS = 2;
    TextView titleView;
    RelativeLayout titleLayout;
    EditText queryEdit;
    PopupWindow popupWindow;
    List<String> titleOptions;
    List<String> historyKeywords;
    List<String> hotKeywords = new ArrayList<>();
    int animOffset;
    /**
     * The default is 1, but onClick overwrites it before every search, so this only matters to
     * code that reads it before a search.
     */
    int searchType = 1;
    boolean popupShowing;
    /**
     * The handler is bound to the looper of the thread that builds the activity, which is the main
     * thread in normal Activity creation.
     */
    Handler handler = new SearchHandler(this, Looper.myLooper());
    private int pageNo = 1;
    private TextView searchView;
    private TextView cancelView;
    private FlowLayout historyFlowLayout;
    private FlowLayout hotFlowLayout;
    private SQLiteDatabase database;
    private RelativeLayout deleteLine;
    private SearchDbHelper searchDbHelper = new SearchDbHelper(this);
    private TextView sampleTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        titleOptions = new ArrayList<>();
        historyKeywords = new ArrayList<>();
        popupShowing = false;
        initViews();
    }

    private void initViews() {
        titleOptions.add("每日微课");
        titleOptions.add("备考干货");
        titleOptions.add("最新公告");
        titleOptions.add("相关资讯");
        titleView = (TextView) findViewById(R.id.title);
        searchView = (TextView) findViewById(R.id.search_textview);
        cancelView = (TextView) findViewById(R.id.cancl_textview);
        queryEdit = (EditText) findViewById(R.id.edit_query);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        historyFlowLayout = (FlowLayout) findViewById(R.id.flowlayout);
        hotFlowLayout=(FlowLayout) findViewById(R.id.flowlayout1);
        deleteLine =  (RelativeLayout)findViewById(R.id.delect_line);
        LayoutInflater inflater = LayoutInflater.from(this);
        // This is inflated with no parent, so it is never attached to the screen and the layout
        // params of the XML root are not applied.
        sampleTextView = (TextView) inflater.inflate(R.layout.text_view_layout, null);

        titleView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * The list and the views are both cleared first, so repeated calls (from onResume and after
     * each new save) never stack duplicate chips; with an empty table the clear row and the chip
     * area are hidden.
     */
    public void showHistory() {
        historyKeywords.clear();
        historyFlowLayout.removeAllViews();
        loadHistory("");
        if (historyKeywords.size() == 0) {
            deleteLine.setVisibility(View.GONE);
            historyFlowLayout.setVisibility(View.GONE);
        } else {
            deleteLine.setVisibility(View.VISIBLE);
            historyFlowLayout.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < historyKeywords.size(); i++) {
            dpToPx(this, 30);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView text = new TextView(this);
            // The top and bottom margins of 5 are raw pixels, while the right margin and the
            // padding are converted from dp.
            params.setMargins(0, 5, dpToPx(this, 10), 5);
            text.setPadding(dpToPx(this, 10), dpToPx(this, 5), dpToPx(this, 10), dpToPx(this, 5));
            text.setTextColor(Color.parseColor("#a9a9a9"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setText(historyKeywords.get(i));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setLayoutParams(params);
            text.setLines(1);
            text.setBackgroundResource(R.drawable.layout_circle_s);
            // Each history chip gets its own listener that holds the chip, so a tap can read that
            // chip's text.
            text.setOnClickListener(new SearchKeywordClickListener(this, text));
            historyFlowLayout.addView(text);
        }
    }

    /**
     * This only renders whatever hotKeywords holds when it is called; loadHotKeywords starts the
     * request but does not call this method itself.
     */
    public void showHotKeywords() {
        hotFlowLayout.removeAllViews();
        for (int i = 0; i < hotKeywords.size(); i++) {
            dpToPx(this, 30);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView text = new TextView(this);
            params.setMargins(0, 5, dpToPx(this, 10), 5);
            // Hot chips get 15dp of horizontal padding against 10dp for history chips, and a
            // lighter grey text.
            text.setPadding(dpToPx(this, 15), dpToPx(this, 5), dpToPx(this, 15), dpToPx(this, 5));
            text.setTextColor(Color.parseColor("#c1c1c1"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setText(hotKeywords.get(i));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setLayoutParams(params);
            text.setLines(1);
            text.setBackgroundResource(R.drawable.layout_circle_s);
            text.setOnClickListener(new SearchTagClickListener(this, text));
            hotFlowLayout.addView(text);
        }
    }

    @Override
    protected void onResume() {
        // The hot-keyword request is asynchronous, but the history is rebuilt at once from the
        // database, so coming back from the results screen shows any keyword saved before leaving.
        super.onResume();
        loadHotKeywords();
        showHistory();
    }

    /**
     * The +0.5f before truncation rounds to the nearest pixel for positive input: at density 2.75,
     * 10dp gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                MobclickAgent.onEvent(this, "searchChange");
                showSuggestions(titleOptions);
                break;
            case R.id.search_textview:
                MobclickAgent.onEvent(this, "searchPage");
                // Trimming makes input of only spaces count as empty, so it triggers the prompt
                // instead of a search.
                String keyword = queryEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入搜索的内容");
                    queryEdit.requestFocus();
                } else {
                    // The code comes from the title text that the popup set: the second label
                    // gives 2, and any text that matches none of the first three labels gives 4.
                    if (titleView.getText().toString().equals("每日微课")) {
                        searchType = 1;
                    } else if (titleView.getText().toString().equals("备考干货")) {
                        searchType = 2;
                    } else if (titleView.getText().toString().equals("最新公告")) {
                        searchType = 3;
                    } else {
                        searchType = 4;
                    }
                    // The results screen is started before the history is saved; existsHistory
                    // guards the save because the insert in saveHistory adds a row each time it
                    // runs.
                    Intent intent = new Intent(this, SearchDetailsActivity.class);
                    intent.putExtra("keyword", keyword);
                    intent.putExtra("type", searchType);
                    startActivity(intent);
                    if (!existsHistory(keyword)) {
                        saveHistory(keyword);
                        showHistory();
                    }
                }
                break;
            case R.id.cancl_textview:
                // The dialog listener receives the activity; clearHistory does not touch the
                // chips, so the view only changes once showHistory runs again.
                Dialog dialog = Dialogs.showTwoButtonDialog(SearchActivity.this, "确定要清空历史搜索记录？", "确定", "取消", new SearchDialogListener(SearchActivity.this));
                dialog.show();
                break;
        }
    }

    /**
     * Public with a single View parameter, the signature that an android:onClick layout attribute
     * needs.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * The adapter also receives the current title text along with the options. The popup is a
     * fixed 65dp wide and opens 5px below titleLayout.
     */
    private void showSuggestions(List<String> suggestions) {
        String keyword = titleView.getText().toString().trim();

        View contentView = LayoutInflater.from(this).inflate(R.layout.search_list_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listview);
        listView.setAdapter(new SearchTextAdapter(this, suggestions, keyword));

        popupWindow = new PopupWindow(contentView, dpToPx(this, 65), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key dismiss it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The height is measured before showing so the slide animation can start fully above its
        // final place: a 200px list gives animOffset = -250.
        int contentHeight = ViewUtils.getViewHeight(contentView);
        popupWindow.showAsDropDown(titleLayout, 0, 5);
        animOffset = -contentHeight - 50;
        popupWindow.getContentView().startAnimation(AnimationFactory.createSlideUp(this, animOffset));

        // Both listeners get the activity, so a picked option and a dismissal can update titleView
        // and popupShowing.
        popupWindow.setOnDismissListener(new SearchPopupDismissListener(this));

        listView.setOnItemClickListener(new KeywordItemClickListener(this, suggestions));

        popupShowing = true;
    }

    private void loadHotKeywords() {
        // POST with an empty body; the reply goes to HotKeywordCallback, which holds this
        // activity.
        String url = AppConfig.BASE_URL + "app/hotKeyword/getAllHotKeyword";
        RequestBody requestBody = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new HotKeywordCallback(this), requestBody);
    }

    @Deprecated
    private void requestSearch(String keyword, int page, int pageSize) {
        String url = AppConfig.BASE_URL + "app/index/search";
        RequestBody body = RequestBodies.keywordSearchBody(keyword, page, pageSize);

        HttpClient.getInstance().post(url, new SearchResultCallback(this), body);
    }

    void saveHistory(String keyword) {

        // The keyword is bound as a parameter, not pasted into the SQL; the database field is
        // reassigned and closed on every save.
        database = searchDbHelper.getWritableDatabase();
        database.execSQL("insert into search(name) values(?)", new Object[]{keyword});
        database.close();
    }

    private void loadHistory(String keyword) {
        SQLiteDatabase db = searchDbHelper.getReadableDatabase();
        // Rows come back in query order and each is appended to historyKeywords; showHistory
        // clears that list before calling.
        Cursor cursor = db.rawQuery("select * from search", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            this.historyKeywords.add(name);
        }
        cursor.close();
    }

    final void clearHistory() {
        database = searchDbHelper.getWritableDatabase();
        database.execSQL("delete from search");
        database.close();
    }

    final boolean existsHistory(String keyword) {
        SQLiteDatabase db = searchDbHelper.getReadableDatabase();
        // Exact match through a bound parameter; SQLite's default text comparison is
        // case-sensitive, so "Java" and "java" count as different entries.
        Cursor cursor = db.rawQuery("select name from search where name =?", new String[]{keyword});
        // moveToNext is true when at least one row matches.
        boolean hasExist = cursor.moveToNext();
        cursor.close();
        return hasExist;
    }


}
