/*
 * Applies the contest home reply to DryRunXingceFragment. On result code "200" with data,
 * onSuccess fills the course and contest texts, copies fields from info onto the fragment and into
 * prefs, and then picks the visible status widgets from info's enroll, status and hasJoin. On
 * "50000034" it switches to the no-data page instead. The fragment fields it writes (info,
 * timeOne, timeTwo, titleText, subtitleText) are later read by the answer callbacks. Setting
 * loaded and then posting refreshRunnable starts the once-a-second DryRunTimerTask loop.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunHomeBean;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * 大的模考大赛回掉
 */
class DryRunXingceHomeCallback implements ResponseCallback {
    /**
     * Fragment whose views and fields this callback writes. A reply can arrive after the fragment
     * has left the screen, which is why onSuccess checks isAdded and isVisible first.
     */
    final DryRunXingceFragment dryRunXingceFragment;

    DryRunXingceHomeCallback(DryRunXingceFragment dryRunXingceFragment) {
        this.dryRunXingceFragment = dryRunXingceFragment;
    }

    /**
     * Works only through side effects on the fragment. Result codes other than "200" and
     * "50000034" change nothing, and a "200" reply whose data is null only shows the json_error
     * toast.
     */
    @Override
    public void onSuccess(String json) {
        // The raw reply is logged before the attachment check, so it appears in the log even when
        // it is then dropped.
        Log.e("eeeee===", json);
        // The reply is applied only while the fragment is attached and visible. Otherwise it is
        // discarded entirely: views stay as they were, loaded is not set and no timer tick is
        // posted.
        if (dryRunXingceFragment.isAdded() && dryRunXingceFragment.isVisible()) {
            // Parsing runs only after the check above, so a detached fragment skips the gson work.
            DryRunHomeBean mDryRunHomeBean = dryRunXingceFragment.gson.fromJson(json, DryRunHomeBean.class);
            if (mDryRunHomeBean.getResultCode().equals("200")) {// 数据加载成功
                // A "200" reply must also carry a non-null data object before any view or field is
                // touched.
                if (mDryRunHomeBean.getData() != null) {
                    DryRunHomeBean.DataBean data = mDryRunHomeBean.getData();
                    // data supplies two objects: course fills the header texts and class fields,
                    // and info fills everything after.
                    DryRunHomeBean.DataBean.CourseBean course = data.getCourse();
                    // Both layouts are switched on every successful load, undoing the no-data
                    // state that the "50000034" branch may have set on an earlier reply.
                    dryRunXingceFragment.noDataLayout.setVisibility(View.GONE);//缺省页消失
                    dryRunXingceFragment.mDryRunLayout.setVisibility(View.VISIBLE);
                    // classType and classId are only stored on the fragment here; this callback
                    // does not read them again.
                    dryRunXingceFragment.classType = course.getCtype();
                    dryRunXingceFragment.classId = course.getCourseId();

                    dryRunXingceFragment.mDryRunClassName.setText(course.getTitle());
                    dryRunXingceFragment.mDryRunClassTime.setText(course.getSubTitle());
                    // The price is concatenated into the buy line, so a price of 29 becomes
                    // "29元解析课，点击"; whatever string form the price value takes is used as is.
                    dryRunXingceFragment.mDryRunClassBuy.setText(course.getPrice() + "元解析课，点击");
                    // These labels are fixed strings that are rewritten on every successful load
                    // and do not depend on the reply.
                    dryRunXingceFragment.lijiBbaoming.setText("立即报名>");
                    dryRunXingceFragment.useCollage.setText("使用能量钻");
                    dryRunXingceFragment.duihuanDaijinjuan.setText("兑换课程代金券>");
                    dryRunXingceFragment.have.setText("已有");
                    dryRunXingceFragment.baomingText.setText("人报名");
                    dryRunXingceFragment.testIntro.setText("考试说明");
                    // info is kept on the fragment because DryRunAnswerCallback and
                    // DryRunAnswerCheckCallback later read it for the end time and mockId. Every
                    // contest field below comes from this one object.
                    dryRunXingceFragment.info = data.getInfo();
                    // defaultValue and the mockId extra sent by the answer callbacks both hold
                    // info's id.
                    dryRunXingceFragment.defaultValue = dryRunXingceFragment.info.getId();//模考大赛id
                    // reportId takes info's exerciseId, which is a separate value from the id
                    // stored in defaultValue.
                    dryRunXingceFragment.reportId = dryRunXingceFragment.info.getExerciseId();
                    // The title from info is shown here and reused below for subtitleText and the
                    // "dryRunTitle" prefs entry.
                    dryRunXingceFragment.mDryRunNameText.setText(dryRunXingceFragment.info.getTitle());
                    // timeOne takes the end time and timeTwo the start time; the answer callbacks
                    // pass them on as the "endtime" and "startTime" extras.
                    dryRunXingceFragment.timeOne = dryRunXingceFragment.info.getEndTime();
                    dryRunXingceFragment.timeTwo = dryRunXingceFragment.info.getStartTime();
                    // titleText holds info's download value, not a title, and is sent as the
                    // "download" extra. subtitleText holds the title and is sent as "name".
                    dryRunXingceFragment.titleText = dryRunXingceFragment.info.getDownload();
                    dryRunXingceFragment.subtitleText = dryRunXingceFragment.info.getTitle();
                    // descriptionText keeps the raw desc string even when it is null or empty; the
                    // display choice further down checks desc separately.
                    dryRunXingceFragment.descriptionText = dryRunXingceFragment.info.getDesc();
                    // Both times are kept twice: in the fragment fields just set and as long
                    // values in prefs.
                    dryRunXingceFragment.prefs.putLong("dry_run_endTime", dryRunXingceFragment.timeOne);
                    dryRunXingceFragment.prefs.putLong("dry_run_startTime", dryRunXingceFragment.timeTwo);
                    // postionStr is read once here and reused by the first job-row pass and by the
                    // enroll 1, status 0 and 1 branches. The status 2 to 4 branches call
                    // getPostionStr again.
                    String postionStr = dryRunXingceFragment.info.getPostionStr();//已选的职位集合
                    // First pass on the job row. With mustPosition 1 the row is shown; any other
                    // value hides it. Later branches may overwrite this, and every enroll 0 branch
                    // hides the row.
                    if (dryRunXingceFragment.info.getMustPosition() == 1) {//1需要
                        dryRunXingceFragment.jobLayout.setVisibility(View.VISIBLE);
                        // TextUtils.isEmpty treats both null and "" as no chosen position, so
                        // either one shows the placeholder "添加职位".
                        if (TextUtils.isEmpty(postionStr)) {
                            dryRunXingceFragment.mDryRunJobText.setText("添加职位");
                        } else {
                            dryRunXingceFragment.mDryRunJobText.setText(postionStr);
                        }
                    } else {
                        dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                    }

                    // The contest title is saved in prefs as "dryRunTitle" in addition to being
                    // shown in mDryRunNameText.
                    dryRunXingceFragment.prefs.putString("dryRunTitle", dryRunXingceFragment.info.getTitle());
                    // Appending "" turns the number into a String. Passing an int to
                    // TextView.setText would treat it as a string resource id instead of text.
                    dryRunXingceFragment.mDryRunClassNumber.setText(dryRunXingceFragment.info.getNumber() + "");
                    dryRunXingceFragment.mDryRunTimeText.setText(dryRunXingceFragment.info.getTime());
                    // A non-empty desc is rendered as HTML in descText and the WebView is not
                    // loaded.
                    if (dryRunXingceFragment.info.getDesc() != null && !dryRunXingceFragment.info.getDesc().isEmpty()) {
                        dryRunXingceFragment.descText.setText(Html.fromHtml(dryRunXingceFragment.info.getDesc()));
                    } else {
                        // A null or empty desc loads info's URL into the WebView instead, and
                        // descText keeps whatever text it had before.
                        dryRunXingceFragment.mDryRunWebView.loadUrl(dryRunXingceFragment.info.getUrl());
                        // DryRunWebViewClient keeps any link tapped in that page inside the same
                        // WebView.
                        dryRunXingceFragment.mDryRunWebView.setWebViewClient(new DryRunWebViewClient(this));
                    }

                    // Glide ties the background image load to mContext.
                    Glide.with(dryRunXingceFragment.mContext).load(dryRunXingceFragment.info.getBg()).into(dryRunXingceFragment.mDryRunClassImg);

                    // 'enroll'  'status'   'has_join'
                    if (dryRunXingceFragment.info.getEnroll() == 0) {
                        // Not enrolled. Status 2 and 3 show only mDryRunStart, status 4 shows
                        // only mDryRunEnd, and any other status shows the
                        // sign-up button. The job row is hidden in all four cases, overriding the
                        // first pass above.
                        if (dryRunXingceFragment.info.getStatus() == 2) {
                            // The enroll 0 branches each set ten views but never mDryRunGiveUp,
                            // which keeps its earlier visibility. They also leave mDryRunJobText's
                            // enabled state untouched.
                            dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunStart.setVisibility(View.VISIBLE);
                            dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                        } else if (dryRunXingceFragment.info.getStatus() == 3) {
                            dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunStart.setVisibility(View.VISIBLE);
                            dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                        } else if (dryRunXingceFragment.info.getStatus() == 4) {
                            dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunEnd.setVisibility(View.VISIBLE);
                            dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                        } else {// 未开始
                            dryRunXingceFragment.mDryRunSignUp.setVisibility(View.VISIBLE);
                            dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                        }
                    } else if (dryRunXingceFragment.info.getEnroll() == 1) {
                        // Under enroll 1, each status branch below sets the state widgets again. A
                        // status outside 0 to 4, or any enroll value other than 0 and 1, changes
                        // none of them, leaving the first job-row pass and all earlier
                        // visibilities in place.
                        if (dryRunXingceFragment.info.getStatus() == 0) {
                            // Status 0 makes mDryRunSignUpSuccess the only visible state widget.
                            dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                            dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                            // The job text is editable only for status 0 and 1; status 2, 3 and 4
                            // disable it.
                            dryRunXingceFragment.mDryRunJobText.setEnabled(true);
                            // This repeats the first job-row pass with the same postionStr, so for
                            // status 0 and 1 the row ends exactly as that pass left it.
                            if (dryRunXingceFragment.info.getMustPosition() == 1) {//1需要
                                dryRunXingceFragment.jobLayout.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(postionStr)) {
                                    dryRunXingceFragment.mDryRunJobText.setText("添加职位");
                                } else {
                                    dryRunXingceFragment.mDryRunJobText.setText(postionStr);
                                }
                            } else {
                                dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            }
                            dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                        } else if (dryRunXingceFragment.info.getStatus() == 1) {
                            // Status 1 mirrors status 0, except that mDryRunGetIntoRoom is the
                            // visible widget instead of mDryRunSignUpSuccess.
                            dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                            dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                            dryRunXingceFragment.mDryRunJobText.setEnabled(true);
                            if (dryRunXingceFragment.info.getMustPosition() == 1) {//1需要
                                dryRunXingceFragment.jobLayout.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(postionStr)) {
                                    dryRunXingceFragment.mDryRunJobText.setText("添加职位");
                                } else {
                                    dryRunXingceFragment.mDryRunJobText.setText(postionStr);
                                }
                            } else {
                                dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            }
                            dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                        } else if (dryRunXingceFragment.info.getStatus() == 2) {
                            // From status 2 on, the job text is disabled, so the user can no
                            // longer change the position list.
                            dryRunXingceFragment.mDryRunJobText.setEnabled(false);
                            if (dryRunXingceFragment.info.getMustPosition() == 1) {//1需要
                                // With editing off, the placeholder is never shown. An empty
                                // position list hides the row; a non-empty one shows the row with
                                // the list text.
                                if (TextUtils.isEmpty(dryRunXingceFragment.info.getPostionStr())) {
                                    dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                                } else {
                                    dryRunXingceFragment.jobLayout.setVisibility(View.VISIBLE);
                                    dryRunXingceFragment.mDryRunJobText.setText(dryRunXingceFragment.info.getPostionStr());
                                }
                            } else {
                                dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            }
                            // Within status 2, hasJoin picks the widget. 1 shows
                            // mDryRunComiteLayout, 2 shows mDryRunLook, and any other value, such
                            // as 0, -1 or 3, falls to the final branch, which shows
                            // mDryRunGetIntoRoom.
                            if (dryRunXingceFragment.info.getHasJoin() == 1) {
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                            } else if (dryRunXingceFragment.info.getHasJoin() == 2) {//2 隐藏 返回考场 入场 报名成功 报名 考试中 考试结束 迟到 已交卷
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.VISIBLE);
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                            } else {// 其余正常情况
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                            }
                        } else if (dryRunXingceFragment.info.getStatus() == 3) {
                            // Status 3 disables the job text and decides the job row exactly as
                            // status 2 does.
                            dryRunXingceFragment.mDryRunJobText.setEnabled(false);
                            if (dryRunXingceFragment.info.getMustPosition() == 1) {//1需要
                                if (TextUtils.isEmpty(dryRunXingceFragment.info.getPostionStr())) {
                                    dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                                } else {
                                    dryRunXingceFragment.jobLayout.setVisibility(View.VISIBLE);
                                    dryRunXingceFragment.mDryRunJobText.setText(dryRunXingceFragment.info.getPostionStr());
                                }
                            } else {
                                dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            }
                            // Status 3 handles five hasJoin values (1, 2, -1, 0, 3) and has no
                            // final else, so any other value leaves every state widget as it was
                            // before this reply.
                            if (dryRunXingceFragment.info.getHasJoin() == 1) {
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.VISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                            } else if (dryRunXingceFragment.info.getHasJoin() == 2) {//查看成绩
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.VISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                                // Only this case, status 3 with hasJoin 2, hides the job row again
                                // after the status-level decision, so no position is shown beside
                                // mDryRunLook.
                                dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            } else if (dryRunXingceFragment.info.getHasJoin() == -1) {//迟到
                                // hasJoin -1 makes mDryRunLate the only visible state widget.
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.VISIBLE);//迟到
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                            } else if (dryRunXingceFragment.info.getHasJoin() == 0) {
                                // In status 3, hasJoin 0 shows mDryRunBackRoom, whereas in status
                                // 2 the same value shows mDryRunGetIntoRoom.
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.VISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);
                            } else if (dryRunXingceFragment.info.getHasJoin() == 3) {//3 放弃考试
                                // hasJoin 3 makes mDryRunGiveUp the only visible state widget.
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.VISIBLE);//放弃考试
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                            }
                        } else if (dryRunXingceFragment.info.getStatus() == 4) {//考试结束
                            // Status 4 decides the job row before disabling the text, the reverse
                            // of the status 2 and 3 order; the end state is the same.
                            if (dryRunXingceFragment.info.getMustPosition() == 1) {//1需要
                                if (TextUtils.isEmpty(dryRunXingceFragment.info.getPostionStr())) {
                                    dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                                } else {
                                    dryRunXingceFragment.jobLayout.setVisibility(View.VISIBLE);
                                    dryRunXingceFragment.mDryRunJobText.setText(dryRunXingceFragment.info.getPostionStr());
                                }
                            } else {
                                dryRunXingceFragment.jobLayout.setVisibility(View.GONE);
                            }
                            dryRunXingceFragment.mDryRunJobText.setEnabled(false);
                            // Status 4 maps hasJoin 1, 2 and 3 as status 3 does, while every other
                            // value, including 0 and -1, reaches the final else and shows
                            // mDryRunEnd.
                            if (dryRunXingceFragment.info.getHasJoin() == 1) {
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.VISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                            } else if (dryRunXingceFragment.info.getHasJoin() == 2) {//查看成绩
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.VISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                            } else if (dryRunXingceFragment.info.getHasJoin() == 3) {//3 放弃考试
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.VISIBLE);//放弃考试
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.INVISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);
                            } else {
                                // For example, enroll 1, status 4 and hasJoin 0 ends here with
                                // only mDryRunEnd visible.
                                dryRunXingceFragment.mDryRunEnd.setVisibility(View.VISIBLE);//考试结束
                                dryRunXingceFragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);//已交卷
                                dryRunXingceFragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);//进入考场
                                dryRunXingceFragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);//报名成功
                                dryRunXingceFragment.mDryRunSignUp.setVisibility(View.INVISIBLE);//报名
                                dryRunXingceFragment.mDryRunStart.setVisibility(View.INVISIBLE);//考试中
                                dryRunXingceFragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);//返回考试
                                dryRunXingceFragment.mDryRunLate.setVisibility(View.INVISIBLE);//迟到
                                dryRunXingceFragment.mDryRunLook.setVisibility(View.INVISIBLE);//查看成绩
                                dryRunXingceFragment.mDryRunGiveUp.setVisibility(View.INVISIBLE);//放弃考试
                            }
                        }
                    }

                    // timeFour takes the clock value that DryRunTimerTask last stored in
                    // timeThree, read before this load starts a new tick. If no tick has run yet,
                    // it takes timeThree's current value.
                    dryRunXingceFragment.timeFour = dryRunXingceFragment.timeThree;
                    // loaded must be true before the first tick runs, because DryRunTimerTask
                    // reposts refreshRunnable only while it is set.
                    dryRunXingceFragment.loaded = true;

                    // Attachment is checked again before posting. The first tick comes 1000 ms
                    // later, and each tick then schedules the next.
                    if (dryRunXingceFragment.isAdded()) {
                        dryRunXingceFragment.handler.postDelayed(dryRunXingceFragment.refreshRunnable, 1000);// 打开定时器，隔1s执行一次
                    }
                } else {
                    // Result code "200" with null data shows only the long json_error toast;
                    // layouts, fields and the timer are untouched.
                    ToastUtil.showLongToast(R.string.json_error);
                }
            } else if (mDryRunHomeBean.getResultCode().equals("50000034")) {// 没有模考
                // noDataLayout may be null on this path, so it is looked up in rootView by
                // mDryRun_noData_layout before it is used.
                if (dryRunXingceFragment.noDataLayout == null) {
                    dryRunXingceFragment.noDataLayout = (LinearLayout) dryRunXingceFragment.rootView.findViewById(R.id.mDryRun_noData_layout);
                }
                // Shows the no-data page and hides mDryRunLayout; the success branch above
                // reverses both.
                dryRunXingceFragment.noDataLayout.setVisibility(View.VISIBLE);
                dryRunXingceFragment.mDryRunLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String json, int errCode) {
        // Errors are only logged with the response body. The layouts stay as they were, loaded is
        // not changed and no tick is posted.
        Log.e("eeee", json);
    }
}
