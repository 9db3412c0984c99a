/*
 * Turns the dry-run home response into screen state: it parses the body with the fragment's Gson,
 * fills the course and exam views, and copies the exam's times and fields into the fragment and
 * its shared preferences. On result code 200 the content shows, and the exam's enroll, status and
 * hasJoin codes decide which action view is visible, such as sign-up, start, enter-room,
 * submitted, review, late, back-to-room, given-up or ended. It then sets hasEnrolled and posts the
 * first countdown tick, so the once-a-second handler keeps those views current. Code 50000034,
 * other codes and request errors show the no-data layout, the last two with a toast.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunHomeBean;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.ToastUtils;

/**
 * Writes the fragment's fields and views directly, so its callbacks must run on the main thread
 * while the fragment's views exist.
 */
class DryRunHomeCallback implements ResponseCallback {

    final DryRunShenlunFragment fragment;

    DryRunHomeCallback(DryRunShenlunFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called for any delivered response; the body's resultCode then chooses between the filled
     * page, a silent empty state and an empty state with the server message.
     */
    @Override
    public void onSuccess(String response) {
        Log.e("eeeee===", response);
        // A response that arrives after the fragment is detached is dropped, since its views and
        // context may already be gone.
        if (!fragment.isAdded()) return;
        DryRunHomeBean dryRunHomeBean = fragment.gson.fromJson(response, DryRunHomeBean.class);
        // Only the exact text 200 counts as success, because the code is compared as a string, not
        // as a number.
        if (dryRunHomeBean.getResultCode().equals("200")) {
            // A 200 without a data block is treated as malformed: only a toast shows, and no view
            // changes.
            if (dryRunHomeBean.getData() == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // examTitle and status take the info's id and examId here; when info is absent they
            // keep their earlier values.
            if (dryRunHomeBean.getData().getInfo() != null) {
                fragment.examTitle =dryRunHomeBean.getData().getInfo().getId();
                fragment.status = dryRunHomeBean.getData().getInfo().getExamId();
            }
            // A 200 response must carry a course block, because it is read below without a check.
            DryRunHomeBean.DataBean.CourseBean courseBean = dryRunHomeBean.getData().getCourse();
            // These views are used directly, so they must already be bound on this path, unlike
            // the error paths below that look them up.
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.mDryRunLayout.setVisibility(View.VISIBLE);
            // The course's type and id are kept on the fragment, while its title, subtitle and
            // price go straight into views.
            fragment.classType = courseBean.getCtype();
            fragment.classId = courseBean.getCourseId();
            fragment.mDryRunClassName.setText(courseBean.getTitle());
            fragment.mDryRunClassTime.setText(courseBean.getSubTitle());
            // The price is concatenated as returned, so a price of 99 reads 99元解析课，点击.
            fragment.mDryRunClassBuy.setText(courseBean.getPrice() + "元解析课，点击");
            fragment.lijiBbaoming.setText("立即报名>");
            fragment.useCollage.setText("使用能量钻");
            fragment.duihuanDaijinjuan.setText("兑换课程代金券>");
            fragment.have.setText("已有");
            fragment.baomingText.setText("人报名");
            fragment.testIntro.setText("考试说明");
            // Without exam info the method stops here: examInfo, the times and the action views
            // keep their previous values, and no tick is posted.
            if (dryRunHomeBean.getData().getInfo() == null) return;
            fragment.examInfo = dryRunHomeBean.getData().getInfo();
            fragment.recordId = fragment.examInfo.getExerciseId();
            fragment.mDryRunNameText.setText(fragment.examInfo.getTitle());

            // The times are filled crosswise: fragment.startTime takes the exam's end time and
            // fragment.endTime its start time, and the clock handler compares ticks with them in
            // that sense. Example: getStartTime 1000 and getEndTime 5000 give endTime 1000 and
            // startTime 5000.
            fragment.startTime = fragment.examInfo.getEndTime();
            fragment.endTime = fragment.examInfo.getStartTime();
            // These three text fields take download, title and desc as they stand.
            fragment.startTimeText = fragment.examInfo.getDownload();
            fragment.endTimeText = fragment.examInfo.getTitle();
            fragment.classNameText = fragment.examInfo.getDesc();

            // The preference keys follow the exam's own times: dry_run_endTime stores the end,
            // held in startTime, and dry_run_startTime stores the start.
            fragment.sharedPrefs.putLong("dry_run_endTime", fragment.startTime);
            fragment.sharedPrefs.putLong("dry_run_startTime", fragment.endTime);
            // A null or empty description loads the info's url into the WebView instead, and
            // SameViewWebClient keeps followed links inside that view; otherwise the description
            // is rendered as HTML into descText.
            if (fragment.examInfo.getDesc() == null || fragment.examInfo.getDesc().isEmpty()) {
                fragment.mDryRunWebView.setWebViewClient(new SameViewWebClient(this));
                fragment.mDryRunWebView.loadUrl(fragment.examInfo.getUrl());
            } else {
                fragment.descText.setText(Html.fromHtml(fragment.examInfo.getDesc()));
            }

            // Only mustPosition 1 shows the position row here, with the saved position or the
            // add-position prompt; the enroll branches below may hide it again or refill it.
            String postionStr = fragment.examInfo.getPostionStr();
            int mustPosition = fragment.examInfo.getMustPosition();
            if (mustPosition == 1) {
                fragment.jobLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(postionStr)) {
                    fragment.mDryRunJobText.setText(postionStr);
                } else {
                    fragment.mDryRunJobText.setText("添加职位");
                }
            } else {
                fragment.jobLayout.setVisibility(View.GONE);
            }

            fragment.sharedPrefs.putString("dryRunTitle", fragment.examInfo.getTitle());
            // Appending "" makes the count a String, so setText never takes it as a string
            // resource id.
            fragment.mDryRunClassNumber.setText(fragment.examInfo.getNumber() + "");
            fragment.mDryRunTimeText.setText(fragment.examInfo.getTime());
            // Glide loads the background image into the class image asynchronously, using the
            // fragment's mContext.
            Glide.with(fragment.mContext).load(fragment.examInfo.getBg()).into(fragment.mDryRunClassImg);
            // Action views are chosen by enroll, then by status, and for enrolled users in
            // statuses 2 to 4 also by hasJoin. Enroll values other than 0 and 1 change none of
            // them, but the tick below still starts.
            if (fragment.examInfo.getEnroll() == 0) {// 未报名
                // Statuses 2 and 3 give a user who has not enrolled the same start view.
                if (fragment.examInfo.getStatus() == 2) {
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.VISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.jobLayout.setVisibility(View.GONE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                } else if (fragment.examInfo.getStatus() == 3) {
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.VISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.jobLayout.setVisibility(View.GONE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                } else if (fragment.examInfo.getStatus() == 4) {// 已过期
                    // Expired shows only the end view, as the clock-driven post-exam state does.
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.VISIBLE);
                    fragment.jobLayout.setVisibility(View.GONE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                } else {
                    // 立即报名
                    fragment.mDryRunSignUp.setVisibility(View.VISIBLE);
                    // Any other status, including 0 and 1, offers sign-up to a user who has not
                    // enrolled.
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    // Every not-enrolled branch hides the position row, undoing the mustPosition
                    // choice made above.
                    fragment.jobLayout.setVisibility(View.GONE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                }
            } else if (fragment.examInfo.getEnroll() == 1) {// 已报名
                // Enrolled users start here. Status 0 shows sign-up-success, keeps the position
                // text enabled and lets the row follow mustPosition.
                if (fragment.examInfo.getStatus() == 0) {  // 报名成功
                    fragment.mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                    // The position text is enabled only in statuses 0 and 1; statuses 2 to 4
                    // disable it.
                    fragment.mDryRunJobText.setEnabled(true);

                    if (mustPosition == 1) {
                        fragment.jobLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(postionStr)) {
                            fragment.mDryRunJobText.setText(postionStr);
                        } else {
                            fragment.mDryRunJobText.setText("添加职位");
                        }
                    } else {
                        fragment.jobLayout.setVisibility(View.GONE);
                    }
                    // Only the enrolled branches hide the given-up view; the not-enrolled ones
                    // leave it as it was.
                    fragment.mDryRunGiveUp.setVisibility(View.GONE);

                } else if (fragment.examInfo.getStatus() == 1) {// 可进入考场
                    // Status 1 offers entering the room, with the same editable position row as
                    // status 0.
                    fragment.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                    fragment.mDryRunJobText.setEnabled(true);

                    if (mustPosition == 1) {
                        fragment.jobLayout.setVisibility(View.VISIBLE);
                        fragment.mDryRunJobText.setText(TextUtils.isEmpty(fragment.examInfo.getPostionStr()) ? "添加职位" : fragment.examInfo.getPostionStr());
                    } else {
                        fragment.jobLayout.setVisibility(View.GONE);
                    }
                    fragment.mDryRunGiveUp.setVisibility(View.GONE);

                } else if (fragment.examInfo.getStatus() == 2) {
                    fragment.mDryRunJobText.setEnabled(false);

                    if (mustPosition == 1) {
                        if (TextUtils.isEmpty(fragment.examInfo.getPostionStr())) {
                            fragment.jobLayout.setVisibility(View.GONE);
                        } else {
                            fragment.jobLayout.setVisibility(View.VISIBLE);
                            fragment.mDryRunJobText.setText(fragment.examInfo.getPostionStr());
                        }
                    } else {
                        fragment.jobLayout.setVisibility(View.GONE);
                    }


                    // hasJoin 1 and 2 get the submitted and review views; any other value,
                    // including 0, -1 and 3, still offers entering the room.
                    if (fragment.examInfo.getHasJoin() == 1) {// 成功提交
                        fragment.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == 2) {// 查看回顾
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.VISIBLE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else {
                        fragment.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);// 进入考场
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    }
                } else if (fragment.examInfo.getStatus() == 3) {
                    // Status 3 gives each of hasJoin 1, 2, -1, 0 and 3 its own view, so enroll 1,
                    // status 3 and hasJoin -1 shows only the late view. Any other hasJoin leaves
                    // the action views untouched.
                    fragment.mDryRunJobText.setEnabled(false);

                    if (mustPosition == 1) {
                        if (TextUtils.isEmpty(fragment.examInfo.getPostionStr())) {
                            fragment.jobLayout.setVisibility(View.GONE);
                        } else {
                            fragment.jobLayout.setVisibility(View.VISIBLE);
                            fragment.mDryRunJobText.setText(fragment.examInfo.getPostionStr());
                        }
                    } else {
                        fragment.jobLayout.setVisibility(View.GONE);
                    }

                    if (fragment.examInfo.getHasJoin() == 1) {// 成功提交
                        fragment.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == 2) {// 查看回顾
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.VISIBLE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == -1) {// 超时
                        fragment.mDryRunLate.setVisibility(View.VISIBLE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == 0) {// 未提交
                        fragment.mDryRunBackRoom.setVisibility(View.VISIBLE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == 3) {// 放弃
                        fragment.mDryRunGiveUp.setVisibility(View.VISIBLE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                    }
                } else if (fragment.examInfo.getStatus() == 4) {// 已过期
                    // Status 4 has no late or back-to-room view: hasJoin 0, -1 and every other
                    // value except 1, 2 and 3 fall to the ended view. This matches the clock
                    // handler's rule for hasJoin of 0 or below after the end.
                    if (mustPosition == 1) {
                        if (TextUtils.isEmpty(fragment.examInfo.getPostionStr())) {
                            fragment.jobLayout.setVisibility(View.GONE);
                        } else {
                            fragment.jobLayout.setVisibility(View.VISIBLE);
                            fragment.mDryRunJobText.setText(fragment.examInfo.getPostionStr());
                        }
                    } else {
                        fragment.jobLayout.setVisibility(View.GONE);
                    }
                    fragment.mDryRunJobText.setEnabled(false);

                    if (fragment.examInfo.getHasJoin() == 1) {// 成功提交
                        fragment.mDryRunComiteLayout.setVisibility(View.VISIBLE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == 2) {// 查看回顾
                        fragment.mDryRunLook.setVisibility(View.VISIBLE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    } else if (fragment.examInfo.getHasJoin() == 3) {// 放弃
                        fragment.mDryRunGiveUp.setVisibility(View.VISIBLE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunEnd.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                    } else {
                        fragment.mDryRunEnd.setVisibility(View.VISIBLE);
                        fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                        fragment.mDryRunSignUp.setVisibility(View.GONE);
                        fragment.mDryRunStart.setVisibility(View.GONE);
                        fragment.mDryRunBackRoom.setVisibility(View.GONE);
                        fragment.mDryRunLate.setVisibility(View.GONE);
                        fragment.mDryRunLook.setVisibility(View.GONE);
                        fragment.mDryRunGiveUp.setVisibility(View.GONE);
                    }
                }

            }

            // Set after every load that gets this far, whatever the enroll value; ClockTickTask
            // keeps reposting countdownRunnable each second only while it is true.
            fragment.hasEnrolled = true;
            // The first tick runs one second later, and from then on the clock handler adjusts the
            // action views.
            if (fragment.isAdded())
                fragment.handler.postDelayed(fragment.countdownRunnable, 1000);
        } else if (dryRunHomeBean.getResultCode().equals("50000034")) {
            // Code 50000034 shows the empty state without a toast. The layouts may not be bound on
            // this path, so they are looked up from rootView while still null.
            if (fragment.noDataLayout == null) {
                fragment.noDataLayout = fragment.rootView.findViewById(R.id.mDryRun_noData_layout);
            }
            if (fragment.mDryRunLayout == null) {
                fragment.mDryRunLayout = fragment.rootView.findViewById(R.id.mDryRun_layout);
            }
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.mDryRunLayout.setVisibility(View.GONE);
        } else {
            // Any other result code shows the same empty state and also toasts the server's
            // message.
            if (fragment.noDataLayout == null) {
                fragment.noDataLayout = fragment.rootView.findViewById(R.id.mDryRun_noData_layout);
            }
            if (fragment.mDryRunLayout == null) {
                fragment.mDryRunLayout = fragment.rootView.findViewById(R.id.mDryRun_layout);
            }
            fragment.mDryRunLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            ToastUtils.showToastMessage(fragment.getContext(), dryRunHomeBean.getMessage());
        }


    }

    /**
     * A failed request shows the same empty state, with the error text toasted and logged; status
     * is not used. Unlike onSuccess, there is no isAdded check, so rootView and the context are
     * used as they are.
     */
    @Override
    public void onError(String error, int status) {
        if (fragment.mDryRunLayout == null) {
            fragment.mDryRunLayout = fragment.rootView.findViewById(R.id.mDryRun_layout);
        }
        if (fragment.noDataLayout == null) {
            fragment.noDataLayout = fragment.rootView.findViewById(R.id.mDryRun_noData_layout);
        }
        fragment.mDryRunLayout.setVisibility(View.GONE);
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        ToastUtils.showToastMessage(fragment.getContext(), error);

        Log.e("eeee", error);
    }
}
