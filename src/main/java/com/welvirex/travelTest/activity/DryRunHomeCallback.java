/*
 * Takes the contest home-page reply, parses it into DryRunHomeBean and, on code "200", fills
 * DryRunActivity's shared fields and views. The fields are course type and id, contest id, start
 * and end times, download, title, description and info. It then picks which action button shows
 * from the server's enroll, status and hasJoin values, and stores the times and title in
 * activity.prefs. Last, it starts the once-a-second refreshTask on activity.handler. From then on
 * DryRunTickRunnable and DryRunUiHandler redraw the buttons from a counted clock. Code "50000034"
 * swaps the contest layout for the no-data layout. Failures are only logged.
 */
package com.welvirex.travelTest.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunHomeBean;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * Keeps the activity so the network callback can write its fields and views directly.
 */
class DryRunHomeCallback implements ResponseCallback {
    final DryRunActivity activity;

    DryRunHomeCallback(DryRunActivity activity) {
        this.activity = activity;
    }

    /**
     * Activity.isDestroyed() exists only from API 17 (JELLY_BEAN_MR1), hence the annotation on
     * this method.
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onSuccess(String response) {
        Log.e("eeeee===",response);
        // The reply can arrive after the screen is gone; returning here avoids writing to views of
        // a destroyed activity.
        if (activity.isDestroyed()) {
            return;
        }
        DryRunHomeBean dryRun = activity.gson.fromJson(response, DryRunHomeBean.class);
        // Codes other than "200" and "50000034" change nothing on screen.
        if (dryRun.getResultCode().equals("200")) {
            // A "200" reply without data shows the json_error toast and stops before any field is
            // written, so values from an earlier load stay in place.
            if (dryRun.getData() == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // Course and info are read without null checks, so a "200" reply needs both inside
            // data.
            DryRunHomeBean.DataBean.CourseBean course = dryRun.getData().getCourse();//课程信息

            // Showing the contest layout and hiding the no-data layout undoes what an earlier
            // "50000034" reply set.
            activity.noDataLayout.setVisibility(View.GONE);
            activity.mDryRunLayout.setVisibility(View.VISIBLE);
            // classType and classId are kept on the activity so later actions on this course can
            // use them.
            activity.classType = course.getCtype();//课程类型
            activity.classId = course.getCourseId();//课程ID
            activity.mDryRunClassName.setText(course.getTitle());//课程标题
            activity.mDryRunClassTime.setText(course.getSubTitle());//课程副标题
            // The price is joined to a fixed label, for example a price of 9 gives "9元解析课，点击".
            activity.mDryRunClassBuy.setText(course.getPrice() + "元解析课，点击");
            // These labels are fixed texts, set again on every successful load.
            activity.signUpNowText.setText("立即报名>");
            activity.useCollageText.setText("使用能量钻");
            activity.exchangeVoucherText.setText("兑换课程代金券>");
            activity.haveText.setText("已有");
            activity.signUpText.setText("人报名");


            DryRunHomeBean.DataBean.InfoBean info = dryRun.getData().getInfo();
            // info is kept on the activity because DryRunUiHandler reads it on every tick.
            activity.info = info;//模考大赛信息
            activity.reportId = info.getExerciseId();//模考大赛Id
            activity.mDryRunNameText.setText(info.getTitle());//模考大赛标题

            // Both times are millisecond timestamps, compared on each tick with a clock that
            // starts at System.currentTimeMillis(). elapsedTime is the start and startTime the
            // end.
            activity.startTime = info.getEndTime();//大赛结束时间
            activity.elapsedTime = info.getStartTime();//大赛开始时间
            //模拟答题下载试题
            activity.mockDownload = info.getDownload();//大赛试题下载
            // DryRunAnswerCallback passes it on as the "name" extra.
            activity.mockTitle = info.getTitle();//大赛名称
            activity.mockDesc = info.getDesc();//大赛描述
            // Each successful load writes the times under these keys, replacing the values from
            // the previous load.
            activity.prefs.putLong("dry_run_endTime", activity.startTime);//大赛结束时间
            activity.prefs.putLong("dry_run_startTime",  activity.elapsedTime);//大赛开始时间

            // Read once here and reused by the job-row rules in the branches below.
            String postionStr = info.getPostionStr();
            // This first job-row choice only lasts where no later branch sets jobLayout. Enroll 0
            // always hides the row, and enroll 1 with status 0 to 4 decides it again. Only other
            // enroll or status values keep this result.
            if(info.getMustPosition()==1){//1为必填，0为选填
                activity.jobLayout.setVisibility(View.VISIBLE);//职位的布局
                if (TextUtils.isEmpty(postionStr)) {  //判断职位是否为空
                    activity.mDryRunJobText.setText("添加职位");   //没填写职位，提示添加职位
                } else {
                    activity.mDryRunJobText.setText(postionStr);//显示职位
                }
            }else{
                activity.jobLayout.setVisibility(View.GONE);//隐藏职位

            }



            activity.prefs.putString("dryRunTitle", info.getTitle());//大赛title
            // Appending "" turns the number into text for setText; for example 125 shows as "125".
            activity.mDryRunClassNumber.setText(info.getNumber() + "");//大赛报名参加人数
            activity.mDryRunTimeText.setText(info.getTime());//大赛时间
            // The page address comes straight from the reply and is loaded into the contest
            // WebView.
            activity.mDryRunWebView.loadUrl(info.getUrl());//大赛链接
            // Links followed inside the page then open in this same WebView, through
            // DryRunHomeWebViewClient.
            activity.mDryRunWebView.setWebViewClient(new DryRunHomeWebViewClient(this));
            // Glide.with(activity) ties the image request to the activity's lifecycle.
            com.bumptech.glide.Glide.with(activity).load(info.getBg()).into(activity.mDryRunClassImg);//大赛背景图
            // When enroll is 0 the job row is always hidden. Status 2 and 3 show only Start,
            // status 4 shows only End, and any other status shows SignUp. The first
            // tick, about a second later, redraws SignUp, Start and End from the clock, so this
            // choice lasts only until then.
            if (info.getEnroll() == 0) {
                // Status 2 and status 3 give the same button set. mDryRunGiveUp is not set in any
                // enroll 0 branch, so it keeps whatever visibility it had.
                if (info.getStatus() == 2) {
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.VISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.jobLayout.setVisibility(View.GONE);//隐藏职位的布局
                    activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                } else if (info.getStatus() == 3) {
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.VISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.jobLayout.setVisibility(View.GONE);//隐藏职位的布局
                    activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                } else if (info.getStatus() == 4) {
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.VISIBLE);
                    activity.jobLayout.setVisibility(View.GONE);//隐藏职位的布局
                    activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                } else {
                    // Covers every status other than 2, 3 and 4, including 0 and 1.
                    activity.mDryRunSignUp.setVisibility(View.VISIBLE);//其他状态显示报名按钮
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.jobLayout.setVisibility(View.GONE);//隐藏职位的布局
                    activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                }
            }else if(info.getEnroll()==1){
                // Enrolled, status 0: only the sign-up-success mark shows and give-up is hidden.
                // The job text stays editable, and the row follows mustPosition, prompting "添加职位"
                // when no position is saved.
                if (info.getStatus() == 0) {
                    activity.mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                    activity.mDryRunJobText.setEnabled(true);
                    if(info.getMustPosition()==1){//1为必填，0为选填
                        activity.jobLayout.setVisibility(View.VISIBLE);//显示职位的布局
                        if (TextUtils.isEmpty(postionStr)) {  //判断职位是否为空
                            activity.mDryRunJobText.setText("添加职位");   //没填写职位，提示添加职位
                        } else {
                            activity.mDryRunJobText.setText(postionStr);//显示职位
                        }
                    }else{
                        activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                    }
                    activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃大赛
                }else if (info.getStatus() == 1) {
                    activity.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                    activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                    activity.mDryRunJobText.setEnabled(true);
                    if(info.getMustPosition()==1){//1为必填，0为选填
                        activity.jobLayout.setVisibility(View.VISIBLE);//显示职位的布局
                        if (TextUtils.isEmpty(postionStr)) {  //判断职位是否为空
                            activity.mDryRunJobText.setText("添加职位");   //没填写职位，提示添加职位
                        } else {
                            activity.mDryRunJobText.setText(postionStr);//显示职位
                        }
                    }else{
                        activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                    }
                    activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃大赛
                }else if (info.getStatus() == 2) {
                    activity.mDryRunJobText.setEnabled(false);
                    if(info.getMustPosition()==1){//1为必填，0为选填
                        if (TextUtils.isEmpty(info.getPostionStr())) {  //判断职位是否为空
                            activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                        } else {
                            activity.jobLayout.setVisibility(View.VISIBLE);//显示职位的布局
                            activity.mDryRunJobText.setText(info.getPostionStr());//显示职位
                        }
                    }else{
                        activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                    }
                    if (info.getHasJoin() == 1) {
                        activity.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    } else if (info.getHasJoin() == 2) {
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.VISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    } else {
                        activity.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    }
                }else if (info.getStatus() == 3) {

                    // Enrolled, status 3: job row rules as in status 2. hasJoin 1 shows the
                    // submitted layout. 2 shows look and also hides the job row. -1 shows late, 0
                    // shows back-to-room and 3 shows give-up. Any other hasJoin value, for example
                    // 5, changes no button, so the earlier visibilities remain.
                    activity.mDryRunJobText.setEnabled(false);
                    if(info.getMustPosition()==1){//1为必填，0为选填
                        if (TextUtils.isEmpty(info.getPostionStr())) {  //判断职位是否为空
                            activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                        } else {
                            activity.jobLayout.setVisibility(View.VISIBLE);//显示职位的布局
                            activity.mDryRunJobText.setText(info.getPostionStr());//显示职位
                        }
                    }else{
                        activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                    }

                    if (info.getHasJoin() == 1) {
                        activity.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    } else if (info.getHasJoin() == 2) {
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.VISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                        activity.jobLayout.setVisibility(View.GONE);//隐藏职位
                    }else if (info.getHasJoin() == -1) {
                        activity.mDryRunLate.setVisibility(View.VISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    }else if (info.getHasJoin() == 0) {
                        activity.mDryRunBackRoom.setVisibility(View.VISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    }else if (info.getHasJoin() == 3) {
                        activity.mDryRunGiveUp.setVisibility(View.VISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                    }
                }else if (info.getStatus() == 4) {

                    // Enrolled, status 4: same job-row rule, with the text locked just after.
                    // hasJoin 1 shows the submitted layout, 2 shows look and 3 shows give-up. Any
                    // other value, such as 0 or -1, shows the end button.
                    if(info.getMustPosition()==1){//1为必填，0为选填
                        if (TextUtils.isEmpty(info.getPostionStr())) {  //判断职位是否为空
                            activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                        } else {
                            activity.jobLayout.setVisibility(View.VISIBLE);//显示职位的布局
                            activity.mDryRunJobText.setText(info.getPostionStr());//显示职位
                        }
                    }else{
                        activity.jobLayout.setVisibility(View.GONE);//隐藏职位

                    }
                    activity.mDryRunJobText.setEnabled(false);
                    if (info.getHasJoin() == 1) {
                        activity.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    } else if (info.getHasJoin() == 2) {
                        activity.mDryRunLook.setVisibility(View.VISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    } else if (info.getHasJoin() == 3) {
                        activity.mDryRunGiveUp.setVisibility(View.VISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                    } else {
                        activity.mDryRunEnd.setVisibility(View.VISIBLE);
                        activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                        activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                        activity.mDryRunStart.setVisibility(View.INVISIBLE);
                        activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        activity.mDryRunLate.setVisibility(View.INVISIBLE);
                        activity.mDryRunLook.setVisibility(View.INVISIBLE);
                        activity.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // remainingTime starts at the load moment. DryRunTickRunnable then adds 1000 per tick
            // instead of reading the clock again. deadline keeps the load moment, and
            // DryRunUiHandler checks it against now plus 3000 ms.
            activity.remainingTime = System.currentTimeMillis();
            activity.deadline = activity.remainingTime;
            Log.e("post_notime",activity.deadline +"");
            // DryRunTickRunnable reposts itself only while this flag is true, so setting it keeps
            // the tick chain alive.
            activity.hasRequested = true;
            // Only a live activity gets the first tick, which runs about 1000 ms after this load.
            if ( !activity.isDestroyed()) {
                activity.handler.postDelayed(activity.refreshTask, 1000);
            }

        } else if (dryRun.getResultCode().equals("50000034")) {
            // noDataLayout can still be null on this path, so it is looked up in contentView
            // before use.
            if (activity.noDataLayout == null) {
                activity.noDataLayout = (LinearLayout) activity.contentView.findViewById(R.id.mDryRun_noData_layout);
            }
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.mDryRunLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String response, int status) {
        // A failed request is only logged: views stay as they were and no tick is scheduled.
        Log.e("eeee",response);
    }
}
