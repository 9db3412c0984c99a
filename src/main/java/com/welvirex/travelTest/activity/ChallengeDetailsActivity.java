/*
 * Shows one challenge's prizes in a horizontal list and its ranking in a vertical list, loading
 * the content by posting the challenge id from the launching intent. initData builds the empty
 * backing lists, adapters and layout managers, and initView sets the title and sends the request
 * with a DetailResponseCallback bound to this activity. Tapping the user's own rank row calls
 * scrollToRank. When the target row lies below the visible window, scrollToRank sets
 * pendingScroll, and RankScrollListener then finishes the alignment on the next scroll callback.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.ChallengePrizeAdapter;
import com.welvirex.travelTest.adapter.ChallengeRankingAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.ChallengeDetailsBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 往期挑战赛
 */
public class ChallengeDetailsActivity extends BaseActivity {


    @BindView(R.id.mChallengeDetail_back_img)
    ImageView mChallengeDetailBackImg;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout mTollBarLayout;
    @BindView(R.id.mChallenge_detail_data)
    TextView mChallengeDetailData;
    @BindView(R.id.mAll_Prizes_text)
    TextView mAllPrizesText;
    @BindView(R.id.mDetail_prize_recyclerView)
    RecyclerView mDetailPrizeRecyclerView;
    @BindView(R.id.mAll_ranking_recyclerView)
    RecyclerView mAllRankingRecyclerView;
    @BindView(R.id.mRanking_my_text)
    TextView mRankingMyText;
    @BindView(R.id.mRanking_my_img)
    ImageView mRankingMyImg;
    @BindView(R.id.mRanking_my_name)
    TextView mRankingMyName;
    @BindView(R.id.mTopic_my_number)
    TextView mTopicMyNumber;
    @BindView(R.id.mRanking_my_data)
    TextView mRankingMyData;
    @BindView(R.id.mRanking_my_layout)
    RelativeLayout mRankingMyLayout;

    @BindView(R.id.mTitle_text)
    TextView mTitleText;

    com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Backing lists handed to the two adapters at construction.
     */
    List<ChallengeDetailsBean.DataBean.GoodsBean> prizes;
    List<ChallengeDetailsBean.DataBean.RanksBean> rankList;
    ChallengePrizeAdapter prizeAdapter;
    ChallengeRankingAdapter rankingAdapter;
    /**
     * Held as a field so that scrollToRank and RankScrollListener can read the visible position
     * range.
     */
    private CustomLinearLayoutManager rankLayoutManager;
    /**
     * List position that RankScrollListener pulls to the top after a deferred scroll.
     */
    int myRankPosition;
    /**
     * Set only by scrollToRank's below-window case. The next onScrolled call clears it, so the
     * extra alignment runs at most once per request.
     */
    private boolean pendingScroll = false;
    /**
     * The user's own rank entry, whose sort value onViewClicked maps to a list position.
     */
    ChallengeDetailsBean.DataBean.CurrentBean currentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_details;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void clearResources() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        prizes = new ArrayList<>();
        // Horizontal and not reversed, so prizes scroll sideways in data order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mDetailPrizeRecyclerView.setLayoutManager(layoutManager);
        prizeAdapter = new ChallengePrizeAdapter(R.layout.item_detail_prize_layout, prizes);
        mDetailPrizeRecyclerView.setAdapter(prizeAdapter);

        rankList = new ArrayList<>();
        rankLayoutManager = new CustomLinearLayoutManager(this);
        rankLayoutManager.setScrollEnabled(true);
        rankLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAllRankingRecyclerView.setLayoutManager(rankLayoutManager);
        rankingAdapter = new ChallengeRankingAdapter(R.layout.item_ranking_layout, rankList);
        mAllRankingRecyclerView.setAdapter(rankingAdapter);
        // Needed for deferred scrolls: without it, a target below the window would only be
        // scrolled into view at the bottom and never aligned to the top.
        mAllRankingRecyclerView.addOnScrollListener(new RankScrollListener());
        prizeAdapter.setOnItemClickListener(new PrizeItemClickListener(this));
    }



    @Override
    public void initView() {
        Intent intent = getIntent();
        // A type of 1 selects the ranking title. Any other value, including the default -1 when
        // the extra is absent, selects the past-challenge title.
        int type = intent.getIntExtra("type", -1);
        if(type == 1){
            mTitleText.setText("排行榜");
        }else{
            mTitleText.setText("往期挑战赛");
        }
        // Defaults to -1 when no id extra is present. In that case no request is sent and the
        // lists stay empty.
        activityId = intent.getIntExtra("id", -1);
        if (activityId != -1) {
            if (isNetworkAvailable()) {
                String contentUrl = ApiUrls.baseUrl + "acts/history/detail";
                // The id goes as a string form field, for example 12 becomes "12".
                FormBody formBody = new FormBody.Builder().add("id", "" + activityId).build();
                showLoading();
                HttpClient.getInstance().post(contentUrl, new DetailResponseCallback(this), formBody);
            } else {
                // When offline, only a toast is shown and no loading indicator is started.
                ToastUtils.showToastResId(this, R.string.net_error);
            }
        }
    }

    /**
     * Also read by the all-prizes button, which forwards it to AllPrizeActivity under the same
     * "id" key.
     */
    private int activityId;

    @OnClick({R.id.mChallengeDetail_back_img, R.id.mAll_Prizes_text, R.id.mRanking_my_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAll_Prizes_text:
                Intent intent = new Intent(ChallengeDetailsActivity.this, AllPrizeActivity.class);
                intent.putExtra("id", activityId);
                startActivity(intent);
                break;
            case R.id.mRanking_my_layout:
                // sort is read as a 1-based rank. Ranks 1 and 2 both go to position 0, and a rank
                // above 2 goes to rank minus one, so sort 5 scrolls to position 4. A sort of 0 or
                // below does nothing.
                if(currentInfo.getSort() == 1){
                    scrollToRank(0);
                }else if(currentInfo.getSort() == 2){
                    scrollToRank(0);
                }else if(currentInfo.getSort() > 2){
                    scrollToRank(currentInfo.getSort() - 1);
                }
                break;
            case R.id.mChallengeDetail_back_img:
                ActivityStack.finishActivity(ChallengeDetailsActivity.this);
                break;
        }
    }
    /**
     * Chooses one of three scroll strategies by comparing the target with the first and last
     * visible positions.
     */
    private void scrollToRank(int rankPosition) {
        int firstVisiblePosition = rankLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = rankLayoutManager.findLastVisibleItemPosition();

        // Target at or above the first visible row: with first visible 3 and target 2,
        // scrollToPosition brings row 2 to the top edge.
        if (rankPosition <= firstVisiblePosition) {
            // 目标在上方，直接滚动到该位置
            mAllRankingRecyclerView.scrollToPosition(rankPosition);
        } else if (rankPosition <= lastVisiblePosition) {
            // 在可见范围内，计算偏移量
            int offset = rankPosition - firstVisiblePosition;
            // The child index equals the target minus the first visible position. With first 3 and
            // target 5 this is child 2, and scrolling by its top moves it flush with the top.
            int topOffset = mAllRankingRecyclerView.getChildAt(offset).getTop();
            mAllRankingRecyclerView.scrollBy(0, topOffset); // 使目标项滚动到顶部
        } else {
            // 目标在下方，直接滚动并标记待处理
            mAllRankingRecyclerView.scrollToPosition(rankPosition);
            // scrollToPosition only brings a lower row into view at the bottom, so the flag asks
            // the listener to pull it up once it is laid out.
            pendingScroll = true;
        }
    }

    /**
     * 排行榜列表滑动监听
     */
    class RankScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                pendingScroll = false;
                // Converts myRankPosition into a child index. The bounds check keeps getChildAt
                // from being called for a row that is not currently laid out.
                int offset = myRankPosition - rankLayoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < mAllRankingRecyclerView.getChildCount()) {
                    int top = mAllRankingRecyclerView.getChildAt(offset).getTop();
                    mAllRankingRecyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
