/*
 * Signs the user up for a mock exam under a chosen position, picked through a cascade of up to six
 * picker rows plus a code row. initView posts the exam id to fetch area data. Callback and
 * listener classes built with this activity then fill each row's name, id and child lists, using
 * fillPositionData for the rows read from the raw response and setChildrenData for rows four to
 * six. Tapping a row opens a picker over that row's names, with its own select and dismiss
 * listeners. Choosing an item fills the next row or, when nothing is below it, enables the submit
 * button. Submit and cancel post to the same enroll URL with different bodies, and onDestroy drops
 * pending handler posts.
 */
package com.welvirex.travelTest.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.AllInfoBean;
import com.welvirex.travelTest.been.MyChildern;
import com.welvirex.travelTest.been.OneBean;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 模拟考试报名
 */

public class SimulationExamActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout parentRelat;
    ScrollView parentScroll;
    private Button cancelSelectButton;
    Button addOkButton;
    private LinearLayout noNetLayout;
    private View nodataView;
    /**
     * Overwritten in initData by the intent extra. That extra is null when it is absent.
     */
    private String mockId = "";//模拟考试ID

    //第一排
    private View positionOneView;
    TextView positionOneText;
    ImageView positionOneImage;

    List<String> positionOneNames = new ArrayList<>();
    List<String> positionOneIds = new ArrayList<>();
    List<OneBean.DataBean> oneBeans = new ArrayList<>();
    AllInfoBean.DataBean dataBean;

    //第二排
    View positionTwoView;
    TextView positionTwoText;
    ImageView positionTwoImage;
    List<String> positionTwoNames = new ArrayList<>();
    List<String> positionTwoIds = new ArrayList<>();

    /**
     * Holds one child list for each entry filled by fillPositionData, in the order the entries
     * were read from the response.
     */
    List<List> positionTwoChildren = new ArrayList<>();

    //第三排
    View positionThreeView;
    TextView positionThreeText;
    ImageView positionThreeImage;
    List<String> positionThreeNames = new ArrayList<>();
    List<String> positionThreeIds = new ArrayList<>();
    private List<List> positionThreeChildren = new ArrayList<>();

    //第四排
    View positionFourView;
    TextView positionFourText;
    ImageView positionFourImage;
    List<String> positionFourNames = new ArrayList<>();
    List<String> positionFourIds = new ArrayList<>();
    private List<List> positionFourChildren = new ArrayList<>();

    //第五排
    View positionFiveView;
    TextView positionFiveText;
    ImageView positionFiveImage;
    List<String> positionFiveNames = new ArrayList<>();
    List<String> positionFiveIds = new ArrayList<>();
    private List<List> positionFiveChildren = new ArrayList<>();

    //第六排
    View positionSixView;
    TextView positionSixText;
    ImageView positionSixImage;
    List<String> positionSixNames = new ArrayList<>();
    List<String> positionSixIds = new ArrayList<>();

    /**
     * The deepest level of the nested response type, kept for code outside this class that reads
     * it.
     */
    List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childrenItems = new ArrayList<>();

    private LinearLayout positionCodeLine;
    private TextView positionCodeText;
    private ImageView positionCodeImage;

    /**
     * These three hold successive levels of the area response tree. They are package-private so
     * the callback classes can set them.
     */
    List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX> childrenLevelOne;
    List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> childrenLevelTwo;
    List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childrenLevelThree;

    private Handler handler = new Handler();
    /**
     * Cleared on every fillPositionData call, so it only holds the codes of the entries most
     * recently filled.
     */
    private List<String> positionCodes = new ArrayList<>();

    String selectedCode = "";

    /**
     * All of these start at -1, which is below any list index, before any row has been picked.
     */
    int selectedOneIndex = -1;
    int selectedTwoIndex = -1;
    int selectedThreeIndex = -1;
    int selectedFourIndex = -1;
    int selectedFiveIndex = -1;

    /**
     * These start empty. submitEnroll sends them as they stand, so an unpicked level goes out as
     * an empty string.
     */
    String selectedOneId = "";
    String selectedTwoId = "";
    String selectedThreeId = "";


    @Override
    public int getLayoutId() {
        // Called for its side effect as well: each time the layout id is requested, the status bar
        // is also set to white.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        return R.layout.activity_simulation_exam;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        mockId = getIntent().getStringExtra("mockId");

        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new SimulationExamClickListener(this));
        nodataView = findViewById(R.id.simulation_refresh_nodata);
        parentRelat = (RelativeLayout) findViewById(R.id.prent_relat);
        findViewById(R.id.fresh_back).setOnClickListener(new SimulationExamBackClickListener(this));

        parentScroll = (ScrollView) findViewById(R.id.parent_scroll);

        positionOneView = findViewById(R.id.select_position_one);
        positionOneText = (TextView) findViewById(R.id.select_position_one_text);
        positionOneImage = (ImageView) findViewById(R.id.select_position_one_image);

        positionTwoView = findViewById(R.id.select_position_two);
        positionTwoText = (TextView) findViewById(R.id.select_position_two_text);
        positionTwoImage = (ImageView) findViewById(R.id.select_position_two_image);

        positionThreeView = findViewById(R.id.select_position_three);
        positionThreeText = (TextView) findViewById(R.id.select_position_three_text);
        positionThreeImage = (ImageView) findViewById(R.id.select_position_three_image);

        positionFourView = findViewById(R.id.select_position_four);
        positionFourText = (TextView) findViewById(R.id.select_position_four_text);
        positionFourImage = (ImageView) findViewById(R.id.select_position_four_image);

        positionFiveView = findViewById(R.id.select_position_five);
        positionFiveText = (TextView) findViewById(R.id.select_position_five_text);
        positionFiveImage = (ImageView) findViewById(R.id.select_position_five_image);

        positionSixView = findViewById(R.id.select_position_six);
        positionSixText = (TextView) findViewById(R.id.select_position_six_text);
        positionSixImage = (ImageView) findViewById(R.id.select_position_six_image);

        positionCodeLine = (LinearLayout) findViewById(R.id.select_position_code_line);
        positionCodeText = (TextView) findViewById(R.id.select_position_code_code);
        positionCodeImage = (ImageView) findViewById(R.id.select_position_code_image);

        addOkButton = (Button) findViewById(R.id.add_ok);
        cancelSelectButton = (Button) findViewById(R.id.cancle_select);
        positionOneView.setOnClickListener(this);
        positionTwoView.setOnClickListener(this);
        positionThreeView.setOnClickListener(this);
        positionFourView.setOnClickListener(this);
        positionFiveView.setOnClickListener(this);
        positionSixView.setOnClickListener(this);
        positionCodeLine.setOnClickListener(this);
        addOkButton.setOnClickListener(this);
        cancelSelectButton.setOnClickListener(this);

        // Submit stays disabled until fillPositionData reaches a chosen entry with nothing below
        // it.
        addOkButton.setEnabled(false);
    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // When offline, no request is sent. The no-network layout is shown, and its reload button
        // was wired in initData.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        nodataView.setVisibility(View.GONE);
        //获取职位码所属地区
        String url = ApiUrls.baseUrl + "postion/area";
        // mockId + "" turns a null id, which is what a missing extra gives, into the text "null"
        // before it reaches the request body.
        RequestBody formBody = RequestBodies.mockIdBody(mockId + "");
        showLoading();
        HttpClient.getInstance().post(url, new SimulationExamDataCallback(this), formBody);
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_position_one:
                // Row one alone is checked for an empty list. Rows two to six are checked only for
                // null, so an empty list still opens a picker with no choices.
                if (positionOneNames != null && positionOneNames.size() == 0) {
                    ToastUtil.showShortToast("暂未获取到数据");
                    return;
                }
                positionOneImage.setBackgroundResource(R.mipmap.select_up);
                // Black text on a white background, starting on the first option. Tapping outside
                // closes it. It is attached inside parentRelat instead of the window, and only
                // this picker sets its own confirm text.
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions1 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SimulationExamActivity.this, new CategoryPickerSelectListener(this)).setSubmitText("确定").setCancelText("取消").setSubCalSize(16).setSubmitColor(0xFF000000).setCancelColor(0xFF000000).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF000000).setContentTextSize(16).setTextColorCenter(0xFF000000).setSelectOptions(0).setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).setDecorView(parentRelat).build();
                //待选项
                pvOptions1.setPicker(positionOneNames);
                pvOptions1.show();
                pvOptions1.setOnDismissListener(new FourthPickerDismissListener(this));
                break;
            case R.id.add_ok:
                if (!isNetworkAvailable()) {
                    ToastUtil.showLongToast(R.string.net_error);
                    return;
                }
                // Sends the three selected ids. Each one that was never picked is still an empty
                // string.
                submitEnroll();
                break;

            case R.id.cancle_select:
                //取消报名
                String cancelUrl = ApiUrls.baseUrl + "mocks/enroll/with/position";
                // Cancel posts to the same URL as submitEnroll. Only the body differs, since this
                // one carries just the exam id. No network check runs first.
                RequestBody cancelBody = RequestBodies.mockPositionBody(mockId + "");
                showLoading();
                HttpClient.getInstance().post(cancelUrl, new SimulationExamSubmitCallback(this), cancelBody);
                break;

            case R.id.select_position_two:
                if (positionTwoNames == null) {
                    ToastUtil.showShortToast("暂未获取到数据");
                    return;
                }
                positionTwoImage.setBackgroundResource(R.mipmap.select_up);
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions2 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SimulationExamActivity.this, new MajorPickerSelectListener(this)).setCancelText("取消").setSubCalSize(16).setSubmitColor(0xFF000000).setCancelColor(0xFF000000).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF000000).setContentTextSize(16).setTextColorCenter(0xFF000000).setSelectOptions(0).setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).setDecorView(parentRelat).build();

                pvOptions2.setPicker(positionTwoNames);
                pvOptions2.show();
                pvOptions2.setOnDismissListener(new FifthPickerDismissListener(this));
                break;

            case R.id.select_position_three:
                positionThreeImage.setBackgroundResource(R.mipmap.select_up);
                if (positionThreeNames == null) {
                    ToastUtil.showShortToast("暂未获取到数据");
                    return;
                }
                // The arrow is already turned up before the null check above, so a null list
                // returns with the arrow left up.
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions3 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SimulationExamActivity.this, new SimulationExamFirstPickListener(this)).setCancelText("取消").setSubCalSize(16).setSubmitColor(0xFF000000).setCancelColor(0xFF000000).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF000000).setContentTextSize(16).setTextColorCenter(0xFF000000).setSelectOptions(0).setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).setDecorView(parentRelat).build();
                pvOptions3.setPicker(positionThreeNames);
                pvOptions3.show();
                pvOptions3.setOnDismissListener(new SimulationExamArrowListener(this));
                break;

            case R.id.select_position_four:
                positionFourImage.setBackgroundResource(R.mipmap.select_up);
                if (positionFourNames == null) {
                    ToastUtil.showShortToast("暂未获取到数据");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions4 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SimulationExamActivity.this, new SimulationExamSecondPickListener(this)).setCancelText("取消").setSubCalSize(16).setSubmitColor(0xFF000000).setCancelColor(0xFF000000).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF000000).setContentTextSize(16).setTextColorCenter(0xFF000000).setSelectOptions(0).setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).setDecorView(parentRelat).build();
                pvOptions4.setPicker(positionFourNames);
                pvOptions4.show();

                pvOptions4.setOnDismissListener(new FirstPickerDismissListener(this));
                break;

            case R.id.select_position_five:
                positionFiveImage.setBackgroundResource(R.mipmap.select_up);
                if (positionFiveNames == null) {
                    ToastUtil.showShortToast("暂未获取到数据");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions5 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SimulationExamActivity.this, new ProvincePickerSelectListener(this)).setCancelText("取消").setSubCalSize(16).setSubmitColor(0xFF000000).setCancelColor(0xFF000000).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF000000).setContentTextSize(16).setTextColorCenter(0xFF000000).setSelectOptions(0).setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).setDecorView(parentRelat).build();
                pvOptions5.setPicker(positionFiveNames);
                pvOptions5.show();
                pvOptions5.setOnDismissListener(new SecondPickerDismissListener(this));
                break;

            case R.id.select_position_six:
                positionSixImage.setBackgroundResource(R.mipmap.select_up);
                if (positionSixNames == null) {
                    ToastUtil.showShortToast("暂未获取到数据");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions6 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SimulationExamActivity.this, new JobPickerSelectListener(this)).setCancelText("取消").setSubCalSize(16).setSubmitColor(0xFF000000).setCancelColor(0xFF000000).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF000000).setContentTextSize(16).setTextColorCenter(0xFF000000).setSelectOptions(0).setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).setDecorView(parentRelat).build();
                pvOptions6.setPicker(positionSixNames);
                pvOptions6.show();
                pvOptions6.setOnDismissListener(new ThirdPickerDismissListener(this));
                break;
            default:
                break;
        }
    }



    /**
     * Refills one row from the entry at optionalIndex in levelOneChildren, which must be a list of
     * maps. nameList and idList stay paired by index. childList gets one list for each non-null
     * map, even one with no name. Example: maps {name:"A", id:5, department:[x]} and {name:"B",
     * children:[]} give ids ["5","0"], names ["A","B"], two child lists, submit disabled and
     * nextView shown. An index out of range, such as -1, throws at the get.
     */
    private void fillPositionData(int optionalIndex, List levelOneChildren, List<String> nameList, List<String> idList, List childList, View nextView, int level) {
        idList.clear();
        nameList.clear();
        childList.clear();
        positionCodes.clear();

        // Every target list is cleared above, so a repeat pick replaces the row's old options
        // instead of adding to them.
        List itemList = (List) levelOneChildren.get(optionalIndex);
        for (int i = 0; i < itemList.size(); i++) {
            Map object = (Map) itemList.get(i);
            String levelName = null;
            // An entry with no id keeps "0". A present id must be an Integer, or the cast throws.
            String objectId = "0";
            if (object != null) {
                if (object.get("name") != null) {
                    levelName = (String) object.get("name");
                }
                // Entries without a name add no option, but they still add a child list and a code
                // below.
                if (levelName != null) {
                    if (object.get("id") != null) {
                        objectId = "" + ((Integer) object.get("id")).intValue();
                    }
                    idList.add(objectId);
                    nameList.add(levelName);
                }
                List childBean = new ArrayList();

                // "department" is tried first. If it is missing or empty, "children" is used when
                // present, so an entry with both keeps only the department list.
                if (object.get("department") != null) {
                    childBean = (List) object.get("department");
                }
                if ((childBean.size() == 0 || childBean == null) && object.get("children") != null) {
                    childBean = (List) object.get("children");
                }

                if (object.get("code") != null) {
                    String positionCode = (String) object.get("code");
                    positionCodes.add(positionCode);
                }
                // childBean is never null at this point. As a result, childList grows for each
                // non-null map, and the button is only enabled when the chosen entry holds no
                // non-null maps.
                if (childBean != null) {
                    childList.add(childBean);
                }
            }
        }

        //无下级数据时，底部提交按钮可点击
        if (childList.size() > 0) {
            // Any child list, even an empty one, counts as having a lower level here, so the next
            // row is shown and submit stays off.
            addOkButton.setEnabled(false);
            nextView.setVisibility(View.VISIBLE);
        } else {
            addOkButton.setEnabled(true);
            nextView.setVisibility(View.GONE);
        }

        // level names the row being refilled: 2 hides rows four to six, 3 hides five and six, 4
        // hides six. Other values hide nothing.
        switch (level) {
            case 2:
                //选择三级及往后级别的时候，隐藏后面的
                positionFourView.setVisibility(View.GONE);
                positionFiveView.setVisibility(View.GONE);
                positionSixView.setVisibility(View.GONE);
                break;
            case 3:
                //选择第四级级别的时候，隐藏第五级和第六级
                positionFiveView.setVisibility(View.GONE);
                positionSixView.setVisibility(View.GONE);
                break;
            case 4:
                //选择第五级，隐藏第六级
                positionSixView.setVisibility(View.GONE);
                break;
        }

        // Posted, not run here, so it runs on a later turn of the main thread's queue, after this
        // method returns. onDestroy removes it if it is still pending.
        handler.post(new ScrollToBottomRunnable(this));

    }



    //添加报名
    private void submitEnroll() {
        // The same URL as cancel. The body differs because it adds the three selected ids to the
        // exam id.
        String fillInfoUrl = ApiUrls.baseUrl + "mocks/enroll/with/position";
        RequestBody formBody = RequestBodies.mockPositionGateBody(mockId, selectedOneId, selectedTwoId, selectedThreeId);
        showLoading();
        HttpClient.getInstance().post(fillInfoUrl, new SimulationExamAddCallback(this), formBody);
    }

    //获取职位列表
    void loadPositionList(String code) {
        // Offline, no request is sent and only a toast is shown. Nothing else about the rows
        // changes.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        // The chosen area code is sent with the exam id, and AllInfoLoadCallback handles the
        // position list that comes back.
        String allInfoUrl = ApiUrls.baseUrl + "postion/list";
        RequestBody formBody = RequestBodies.mockAreaBody(mockId + "", code);
        showLoading();
        HttpClient.getInstance().post(allInfoUrl, new AllInfoLoadCallback(this), formBody);
    }

    /**
     * level is one less than the row it fills: 3 fills row four, 4 row five, 5 row six. Any other
     * value changes nothing. Each case clears first, so repeat calls replace the row's options,
     * and ids pair with names by index.
     */
    public void setChildrenData(List<MyChildern> childern, int level) {
        switch (level) {
            case 3:
                positionFourIds.clear();
                positionFourNames.clear();

                for (MyChildern myChildern : childern) {
                    positionFourIds.add(myChildern.getId());
                    positionFourNames.add(myChildern.getName());
                }
                break;
            case 4:
                positionFiveIds.clear();
                positionFiveNames.clear();
                for (MyChildern myChildern : childern) {
                    positionFiveIds.add(myChildern.getId());
                    positionFiveNames.add(myChildern.getName());
                }
                break;
            case 5:
                positionSixIds.clear();
                positionSixNames.clear();

                for (MyChildern myChildern : childern) {
                    positionSixIds.add(myChildern.getId());
                    positionSixNames.add(myChildern.getName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clearing with a null token removes every pending post on this handler, so a queued scroll
     * cannot run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
