/*
 * Shows a waiting screen before an exam room opens. initView reads the type, title, item id and
 * position from the launching intent, shows the title and posts an EventBus event. A tap on the
 * enter view starts ExaminationActivity with those values and closes this screen. A tap on the
 * wait view just closes it.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.constants.ActionKeys;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class IntoRoomActivity extends BaseActivity {
    @BindView(R.id.mDryRun_getInto_room)
    TextView mDryRunGetIntoRoom;
    @BindView(R.id.mIntoRoom_Wait)
    TextView mIntoRoomWait;
    private int type;
    private String title;
    private int itemId;
    private int position;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private SharePreferenceUtil sharePreferenceUtil;


    @Override
    public int getLayoutId() {
        // Setting the status bar colour here means it happens whenever the base class asks for the
        // layout id.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        return R.layout.activity_into_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sharePreferenceUtil = new SharePreferenceUtil(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, and an itemId of 0 turns the enter button into a
            // no-op below.
            type = intent.getIntExtra("type", 0);
            title=intent.getStringExtra("title");
            itemId=intent.getIntExtra("id",0);
            position=intent.getIntExtra("position",0);
            TextView txtTitle=findViewById(R.id.title);
            txtTitle.setText(title);
             // The event is posted through the default bus, so other subscribers receive it even
             // though this screen reports that it does not use EventBus.
             EventBus.getDefault().post(ActionKeys.EXAMINATION_FRAGMENT_NAME);
        }
        Log.e("canshu222",type+"----"+itemId);
    }


    @OnClick({R.id.mDryRun_getInto_room, R.id.mIntoRoom_Wait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDryRun_getInto_room:
                // Entering only works when a nonzero id arrived; with id 0 the tap does nothing
                // and the screen stays open.
                if (itemId!=0) {
                    Intent intent = new Intent(IntoRoomActivity.this, ExaminationActivity.class);
                    intent.putExtra("type", type);
                    // The id is forwarded as a String, for example 42 becomes "42", so the
                    // receiver must read it as a string extra, not an int.
                    intent.putExtra("id", itemId+"");
                    intent.putExtra("position", position);
                    intent.putExtra("push", "push");
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // exam skips it.
                    finish();
                }

                break;
            case R.id.mIntoRoom_Wait:
                finish();
                break;
        }
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void clearResources() {

    }


}
