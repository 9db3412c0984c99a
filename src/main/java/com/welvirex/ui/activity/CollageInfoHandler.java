/*
 * Applies group-purchase data to CollageSuccessActivity on the looper's thread. Code 1 is the full
 * refresh and code 2 the refresh sent after joining. Each copies share fields and the course id
 * into the activity, and shows the teams as a flipping marquee above three teams or as a static
 * list otherwise. Each also refills the member grid with placeholders for open places, switches
 * the status panels and, for positive remaining time, seeds the countdown fields and starts the
 * countdown. Only code 1 also stores the price and first team id, applies hasBuy, and shows the
 * failed layout once time has run out.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.welvirex.adapter.CollageMessageAdapter;
import com.welvirex.bean.CollageBean;

import java.util.List;

class CollageInfoHandler extends Handler {

    final CollageSuccessActivity activity;

    /**
     * Holds the first team of the latest code-1 refresh, and its id is copied to activity.teamId.
     * It keeps its old value when a refresh brings no teams.
     */
    private CollageBean.DataBean.TeamsBean currentTeam;

    /**
     * Every branch updates views, so the looper given here has to be the main thread's.
     */
    CollageInfoHandler(CollageSuccessActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    /**
     * msg.obj must be a CollageBean whose data, summary and share parts are non-null, or the
     * getter chains throw. Codes other than 1 and 2 do nothing.
     */
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1:
                CollageBean content = (CollageBean)msg.obj;
                List<CollageBean.DataBean.JoinsBean> joins = content.getData().getJoins();
                CollageBean.DataBean.SummerBean summer = content.getData().getSummer();
                // Title, link, description and icon are copied from the share part into activity
                // fields, replacing the values from the previous refresh.
                this.activity.shareData = content.getData().getShare();
                this.activity.shareTitle = this.activity.shareData.getTitle();
                this.activity.shareUrl = this.activity.shareData.getLink();
                this.activity.shareDesc = this.activity.shareData.getDescc();
                this.activity.shareImage = this.activity.shareData.getIcon();
                // page and shareExtra become the courseId and price extras in
                // CollageBuyNowCallback. page is also the id that CollageSuccessLiveClickListener
                // passes on.
                this.activity.page = summer.getCourseId();
                this.activity.shareExtra = summer.getPrice();
                int hasBuy =  summer.getHasBuy();
                List<CollageBean.DataBean.TeamsBean> teams = content.getData().getTeams();
                // teams is cleared and refilled in place, so any other holder of this list sees
                // the new content.
                this.activity.teams.clear();
                this.activity.teams.addAll(teams);
                // Above three teams the marquee replaces mOtherGroup; for example, 4 teams use the
                // marquee and 3 keep the static list.
                if(this.activity.teams.size() > 3) {
                    this.activity.mOtherGroup.setVisibility(View.GONE);
                    this.activity.mXMarqueeView.setVisibility(View.VISIBLE);
                    this.activity.mXMarqueeView.setFlippingLessCount(false);
                    this.activity.mXMarqueeView.setItemCount(3);
                    // otherTeams is cleared first, so repeated refreshes do not stack copies.
                    this.activity.otherTeams.clear();
                    // The marquee shows three items per page, so uneven lists are repeated
                    if(this.activity.teams.size() % 3 != 0) {
                        // Tripling makes any count divisible by three: 4 teams become 12 entries
                        // (four full pages), while 6 teams stay 6.
                        this.activity.otherTeams.addAll(this.activity.teams);
                        this.activity.otherTeams.addAll(this.activity.teams);
                        this.activity.otherTeams.addAll(this.activity.teams);
                    } else {
                        this.activity.otherTeams.addAll(this.activity.teams);
                    }

                    // The marquee adapter is created once and reattached on each refresh, so it
                    // stays bound to otherTeams.
                    if(this.activity.teamAdapter == null) {
                        this.activity.teamAdapter = new CollageMessageAdapter(this.activity.otherTeams, this.activity);
                        this.activity.mXMarqueeView.setAdapter(this.activity.teamAdapter);
                    } else {
                        this.activity.mXMarqueeView.setAdapter(this.activity.teamAdapter);
                        // setAdapter is called again because the code-2 branch may have attached
                        // recommendAdapter to this same marquee.
                        this.activity.teamAdapter.notifyDataChanged();
                    }

                    // Pages flip every 5000 ms.
                    this.activity.mXMarqueeView.setFlipInterval(5000);
                } else {
                    this.activity.mXMarqueeView.setVisibility(View.GONE);
                    this.activity.mOtherGroup.setVisibility(View.VISIBLE);
                    this.activity.otherGroupAdapter.notifyDataSetChanged();
                }

                // With no teams, teamId keeps its earlier value. CollageSuccessMoreClickListener
                // falls back to teamId when selectedTeamId is 0.
                if(teams.size() != 0) {
                    this.currentTeam = teams.get(0);
                    this.activity.teamId = this.currentTeam.getId();
                }

                // joins is refilled with the real members first, and the placeholders are appended
                // after them below.
                this.activity.joins.clear();
                this.activity.joins.addAll(joins);
                // Status selects the panels. 0 shows mSignIng, 1 shows mSignSuccess with the
                // success text and mLookOrder, and 2 shows mSignFail with mAgainCollage and hides
                // mGroupNummber. Any other value leaves every panel as it was.
                int status = summer.getStatus();
                if(status == 0) {
                    this.activity.mSignIng.setVisibility(View.VISIBLE);
                    this.activity.mSignFail.setVisibility(View.GONE);
                    this.activity.mSignSuccess.setVisibility(View.GONE);
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.VISIBLE);
                    this.activity.mLookOrder.setVisibility(View.GONE);
                    this.activity.mAgainCollage.setVisibility(View.GONE);
                    if(this.activity.collageType == 1){
                        this.activity.mSignIng.setVisibility(View.VISIBLE);
                        this.activity.mSignFail.setVisibility(View.GONE);
                        this.activity.mSignSuccess.setVisibility(View.GONE);
                        this.activity.mAttendImmediately.setVisibility(View.VISIBLE);
                        this.activity.mInvitationText.setVisibility(View.VISIBLE);
                        this.activity.mLookOrder.setVisibility(View.GONE);
                        this.activity.mAgainCollage.setVisibility(View.GONE);
                    }
                    // The hasBuy check runs last inside status 0, so it sets the final state
                    // there. A value of 1 shows mCollageHasBuy and hides the seven other views;
                    // anything else shows mInvitationText and mAttendImmediately.
                    if(hasBuy==1){
                        this.activity.mCollageHasBuy.setVisibility(View.VISIBLE);
                        this.activity.mSignIng.setVisibility(View.GONE);
                        this.activity.mSignFail.setVisibility(View.GONE);
                        this.activity.mSignSuccess.setVisibility(View.GONE);
                        this.activity.mAttendImmediately.setVisibility(View.GONE);
                        this.activity.mInvitationText.setVisibility(View.GONE);
                        this.activity.mLookOrder.setVisibility(View.GONE);
                        this.activity.mAgainCollage.setVisibility(View.GONE);
                    }else{
                        this.activity.mInvitationText.setVisibility(View.VISIBLE);
                        this.activity.mAttendImmediately.setVisibility(View.VISIBLE);
                        this.activity.mAgainCollage.setVisibility(View.GONE);
                        this.activity.mLookOrder.setVisibility(View.GONE);
                    }
                } else if(status == 1) {
                    this.activity.mSignIng.setVisibility(View.GONE);
                    this.activity.mSignFail.setVisibility(View.GONE);
                    this.activity.mSignSuccess.setVisibility(View.VISIBLE);
                    this.activity.mSuccessText.setText(summer.getSuccessMsg());
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.GONE);
                    this.activity.mLookOrder.setVisibility(View.VISIBLE);
                    this.activity.mAgainCollage.setVisibility(View.GONE);
                } else if(status == 2) {
                    this.activity.mSignIng.setVisibility(View.GONE);
                    this.activity.mSignFail.setVisibility(View.VISIBLE);
                    this.activity.mSignSuccess.setVisibility(View.GONE);
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.GONE);
                    this.activity.mLookOrder.setVisibility(View.GONE);
                    this.activity.mAgainCollage.setVisibility(View.VISIBLE);
                    this.activity.mGroupNummber.setVisibility(View.GONE);
                }

                int remaningNumber = summer.getRemaningNumber();
                int i;
                // With no open places, the countdown and count views are hidden and an existing
                // grid adapter gets the real members only. The grid layout is not rebuilt.
                if(remaningNumber == 0) {
                    this.activity.mDownTime.setVisibility(View.GONE);
                    this.activity.mNummber.setVisibility(View.GONE);
                    if(this.activity.peopleAdapter != null) {
                        this.activity.peopleAdapter.setData(this.activity.joins);
                    }
                } else {
                    // Fill the free places with placeholder members
                    for( i = 0; i < remaningNumber; ++i) {
                        // Each placeholder has a fixed image, an empty second field and 0. For
                        // example, 3 members and 2 open places give a grid of 5 entries.
                        this.activity.joins.add(new CollageBean.DataBean.JoinsBean("https://www.courses.example/static/images/why.png", "", 0));
                    }

                    int totalNumber = summer.getTotal();
                    // Above five, the grid is 2 rows of 5; otherwise it is one row with one column
                    // per group place. For example, a total of 8 gives 2 by 5 and a total of 4
                    // gives 1 by 4.
                    if(totalNumber > 5) {
                        this.activity.mPeopleRecycler.setmRows(2);
                        this.activity.mPeopleRecycler.setmColums(5);
                    } else {
                        this.activity.mPeopleRecycler.setmRows(1);
                        this.activity.mPeopleRecycler.setmColums(totalNumber);
                    }

                    // The grid is reset and given a new MyAdapter over joins on every refresh. The
                    // zero-places branch later updates that same adapter with setData.
                    this.activity.mPeopleRecycler.reset();
                    this.activity.peopleAdapter = this.activity.new MyAdapter(this.activity.joins);
                    this.activity.mPeopleRecycler.setAdapter(this.activity.peopleAdapter);
                    this.activity.mPeopleRecycler.setPageIndicator(this.activity.pageindicator);
                    this.activity.peopleAdapter.notifyDataSetChanged();
                    // Shows the number of open places and the group size, each with its unit
                    // suffix.
                    this.activity.mPeopleNummber.setText(summer.getRemaningNumber() + "人");
                    this.activity.mGroupNummber.setText(summer.getTotal() + "人团");
                }

                this.activity.mBarText.setText(summer.getCourseName());
                // Remaining time is in milliseconds. For example, 90061000 ms is 90061 s: days 1,
                // hours 25 - 24 = 1, minutes 1501 - 1440 - 60 = 1, seconds 90061 - 86400 - 3600 -
                // 60 = 1.
                long millisUntilFinished = summer.getRemainngTime();
                if(millisUntilFinished > 0L) {
                    long totalSeconds = millisUntilFinished / 1000L;
                    this.activity.days = totalSeconds / 60L / 60L / 24L;
                    this.activity.hours = totalSeconds / 60L / 60L - this.activity.days * 24L;
                    this.activity.minutes = totalSeconds / 60L - this.activity.days * 24L * 60L - this.activity.hours * 60L;
                    this.activity.seconds = totalSeconds - this.activity.days * 24L * 60L * 60L - this.activity.hours * 60L * 60L - this.activity.minutes * 60L;
                    // These first texts are not zero-padded; CountdownHandler pads them from its
                    // first tick onward.
                    this.activity.tvDay.setText(this.activity.days + "");
                    this.activity.tvHour.setText(this.activity.hours + "");
                    this.activity.tvMinute.setText(this.activity.minutes + "");
                    this.activity.tvSecond.setText(this.activity.seconds + "");
                    // The four fields are filled before scheduleCountdown, so the first tick
                    // starts from them.
                    this.activity.scheduleCountdown();
                } else {
                    // With no time left, the failed layout is forced whatever the status chose
                    // above, and no countdown is started.
                    this.activity.mSignIng.setVisibility(View.GONE);
                    this.activity.mSignFail.setVisibility(View.VISIBLE);
                    this.activity.mSignSuccess.setVisibility(View.GONE);
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.GONE);
                    this.activity.mLookOrder.setVisibility(View.GONE);
                    this.activity.mAgainCollage.setVisibility(View.VISIBLE);
                    this.activity.mGroupNummber.setVisibility(View.GONE);
                }
                break;
            // Code 2 follows code 1 with these differences. Price, teamId, hasBuy and collageType
            // are not applied. The marquee uses recommendedTeams and recommendAdapter, and expired
            // time leaves the panels unchanged.
            case 2:
                CollageBean contentList = (CollageBean)msg.obj;
                List<CollageBean.DataBean.JoinsBean> joinsList = contentList.getData().getJoins();
                CollageBean.DataBean.SummerBean summerBean = contentList.getData().getSummer();
                this.activity.page = summerBean.getCourseId();
                this.activity.shareData = contentList.getData().getShare();
                this.activity.shareTitle = this.activity.shareData.getTitle();
                this.activity.shareUrl = this.activity.shareData.getLink();
                this.activity.shareDesc = this.activity.shareData.getDescc();
                this.activity.shareImage = this.activity.shareData.getIcon();
                List<CollageBean.DataBean.TeamsBean> recommented = contentList.getData().getTeams();
                this.activity.teams.clear();
                this.activity.teams.addAll(recommented);
                if(this.activity.teams.size() > 3) {
                    this.activity.mOtherGroup.setVisibility(View.GONE);
                    this.activity.mXMarqueeView.setVisibility(View.VISIBLE);
                    this.activity.mXMarqueeView.setFlippingLessCount(false);
                    this.activity.mXMarqueeView.setItemCount(3);
                    this.activity.recommendedTeams.clear();
                    // Uses the same tripling as code 1: 5 teams become 15 entries and 9 stay 9.
                    if(this.activity.teams.size() % 3 != 0) {
                        this.activity.recommendedTeams.addAll(this.activity.teams);
                        this.activity.recommendedTeams.addAll(this.activity.teams);
                        this.activity.recommendedTeams.addAll(this.activity.teams);
                    } else {
                        this.activity.recommendedTeams.addAll(this.activity.teams);
                    }

                    // recommendAdapter is attached only when it is first created; later code-2
                    // refreshes just notify it.
                    if(this.activity.recommendAdapter == null) {
                        this.activity.recommendAdapter = new CollageMessageAdapter(this.activity.recommendedTeams, this.activity);
                        this.activity.mXMarqueeView.setAdapter(this.activity.recommendAdapter);
                    } else {
                        this.activity.recommendAdapter.notifyDataChanged();
                    }

                    this.activity.mXMarqueeView.setFlipInterval(5000);
                } else {
                    this.activity.mXMarqueeView.setVisibility(View.GONE);
                    this.activity.mOtherGroup.setVisibility(View.VISIBLE);
                    this.activity.otherGroupAdapter.notifyDataSetChanged();
                }

                this.activity.joins.clear();
                this.activity.joins.addAll(joinsList);
                int statusSuc = summerBean.getStatus();
                // Uses the same panel mapping as code 1 for statuses 0 to 2, except that status 0
                // never shows mAttendImmediately here.
                if(statusSuc == 0) {
                    this.activity.mSignIng.setVisibility(View.VISIBLE);
                    this.activity.mSignFail.setVisibility(View.GONE);
                    this.activity.mSignSuccess.setVisibility(View.GONE);
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.VISIBLE);
                    this.activity.mLookOrder.setVisibility(View.GONE);
                    this.activity.mAgainCollage.setVisibility(View.GONE);
                } else if(statusSuc == 1) {
                    this.activity.mSignIng.setVisibility(View.GONE);
                    this.activity.mSignFail.setVisibility(View.GONE);
                    this.activity.mSignSuccess.setVisibility(View.VISIBLE);
                    this.activity.mSuccessText.setText(summerBean.getSuccessMsg());
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.GONE);
                    this.activity.mLookOrder.setVisibility(View.VISIBLE);
                    this.activity.mAgainCollage.setVisibility(View.GONE);
                } else if(statusSuc == 2) {
                    this.activity.mSignIng.setVisibility(View.GONE);
                    this.activity.mSignFail.setVisibility(View.VISIBLE);
                    this.activity.mSignSuccess.setVisibility(View.GONE);
                    this.activity.mAttendImmediately.setVisibility(View.GONE);
                    this.activity.mInvitationText.setVisibility(View.GONE);
                    this.activity.mLookOrder.setVisibility(View.GONE);
                    this.activity.mAgainCollage.setVisibility(View.VISIBLE);
                    this.activity.mGroupNummber.setVisibility(View.GONE);
                }

                int num = summerBean.getRemaningNumber();
                int j;
                // With no open places, unlike code 1, the existing grid adapter is not updated.
                if(num == 0) {
                    this.activity.mDownTime.setVisibility(View.GONE);
                    this.activity.mNummber.setVisibility(View.GONE);
                } else {
                    for(j = 0; j < num; ++j) {
                        this.activity.joins.add(new CollageBean.DataBean.JoinsBean("https://www.courses.example/static/images/why.png", "", 0));
                    }

                    int total = summerBean.getTotal();
                    if(total > 5) {
                        this.activity.mPeopleRecycler.setmRows(2);
                        this.activity.mPeopleRecycler.setmColums(5);
                    } else {
                        this.activity.mPeopleRecycler.setmRows(1);
                        this.activity.mPeopleRecycler.setmColums(total);
                    }

                    this.activity.mPeopleRecycler.reset();
                    // Unlike code 1, no notifyDataSetChanged follows the new adapter.
                    this.activity.peopleAdapter = this.activity.new MyAdapter(this.activity.joins);
                    this.activity.mPeopleRecycler.setAdapter(this.activity.peopleAdapter);
                    this.activity.mPeopleRecycler.setPageIndicator(this.activity.pageindicator);
                    this.activity.mPeopleNummber.setText(summerBean.getRemaningNumber() + "人");
                    this.activity.mGroupNummber.setText(summerBean.getTotal() + "人团");
                }

                this.activity.mBarText.setText(summerBean.getCourseName());
                long timer = summerBean.getRemainngTime();
                // The value is converted to whole seconds before the check, so anything under 1000
                // ms (for example, 999) becomes 0 and starts no countdown. Positive values get the
                // same breakdown as code 1.
                timer /= 1000L;
                if(timer > 0L) {
                    this.activity.days = timer / 60L / 60L / 24L;
                    this.activity.hours = timer / 60L / 60L - this.activity.days * 24L;
                    this.activity.minutes = timer / 60L - this.activity.days * 24L * 60L - this.activity.hours * 60L;
                    this.activity.seconds = timer - this.activity.days * 24L * 60L * 60L - this.activity.hours * 60L * 60L - this.activity.minutes * 60L;
                    this.activity.tvDay.setText(this.activity.days + "");
                    this.activity.tvHour.setText(this.activity.hours + "");
                    this.activity.tvMinute.setText(this.activity.minutes + "");
                    this.activity.tvSecond.setText(this.activity.seconds + "");
                    this.activity.scheduleCountdown();
                }
        }

    }
}
