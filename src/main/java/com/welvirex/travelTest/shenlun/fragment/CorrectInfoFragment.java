/*
 * Shows one question's scored answer: the question text plus collapsible sections for the score,
 * comments, lost points, a reference answer, tips, a standard approach and a video explanation.
 * onCreate reads the item and the isLookResult flag from the arguments. initData then binds the
 * views and calls showDetail, which sets the question text, lets bindDetail fill and collapse each
 * section, and lets bindClickListeners wire the toggles. Each section's click handler keeps its
 * expanded flag, arrow icon and content visibility together. The video plays through the base
 * class player using videoId3 and token, and pauses when the fragment pauses or is hidden; every
 * HTML image getter created while parsing is cancelled in onDestroy.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.R;
import com.welvirex.cause.base.VideoBaseFragment;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.activity.ScreenPlayActivity;
import com.welvirex.travelTest.been.ShenlunAnasycSelfInfo;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.utils.HtmlColorConverter;
import com.welvirex.travelTest.weight.HtmlTagHandler;
import com.welvirex.utils.LogUtils;
import com.welvirex.widget.HtmlImageGetter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * VideoBaseFragment supplies rootView, player and the initViews, initData and initPlayer hooks
 * that this class extends.
 */
public class CorrectInfoFragment extends VideoBaseFragment {

    /**
     * Receives the question content from showDetail as plain text, with runs of blank lines
     * collapsed.
     */
    private TextView contextText;
    private TextView gradeTitleText;
    private RelativeLayout getTitleLayout;
    /**
     * Each section has a title row that toggles it, an arrow showing its state, a content view,
     * and a container named with Line that bindDetail hides entirely when the section has no data.
     */
    ImageView getArrow;
    TextView getContent;
    private LinearLayout getLine;
    private RelativeLayout correctTitleLayout;
    ImageView correctArrow;
    TextView correctContent;
    private LinearLayout correctLine;
    private RelativeLayout loseTitleLayout;
    ImageView loseArrow;
    TextView loseContent;
    private LinearLayout loseLine;
    private RelativeLayout standardTitleLayout;
    ImageView standardArrow;
    TextView standardContent;
    private LinearLayout standardLine;
    private RelativeLayout lookResultStandardTitleLayout;
    ImageView lookResultStandardArrow;
    TextView lookResultStandardContent;
    private LinearLayout lookResultStandardLine;
    private RelativeLayout highTitleLayout;
    ImageView highArrow;
    TextView highContent;
    private LinearLayout highLine;
    private RelativeLayout gradeTitleLayout;
    ImageView gradeArrow;
    TextView gradeContent;
    private LinearLayout gradeLine;

    /**
     * The video section has no content text view; its title row toggles videoLayout instead.
     */
    private RelativeLayout teacherTitleLayout;
    ImageView teacherArrow;
    private LinearLayout teacherLine;
    private CatoryCorrectInfo.CatoryCorrectItem correctItem;//点评对象
    private List<ShenlunAnasycSelfInfo> selfInfoList = new ArrayList<>();

    /**
     * Expansion flags start false because bindDetail leaves every content view GONE, except the
     * video area, whose flag it sets to true; they must stay in step with that.
     */
    private boolean getExpanded = false;
    private boolean loseExpanded = false;
    private boolean correctExpanded = false;

    //     视频
    RelativeLayout videoLayout;
    public BJYVideoView videoView2;
    private ImageView holderImage;
    private LinearLayout lineLayout;
    private ImageView playerIcon;
    private TextView videoPriceText;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Set from the 'isLookResult' argument, defaulting to false; it decides whether the reference
     * answer goes into the standard section or the look-result section.
     */
    private boolean isLookResult=false;
    private View rootView3;

    @Override
    public void initViews() {
        super.initViews();
    }
    @Override
    public void initData() {
        super.initData();
        sharePreferenceUtil = new SharePreferenceUtil(getContext());
        rootView3 = rootView;
        contextText = rootView.findViewById(R.id.context_text);
        gradeTitleText = rootView.findViewById(R.id.grade_title_text);
        getTitleLayout = rootView.findViewById(R.id.get_title_rela);
        getArrow = rootView.findViewById(R.id.get_arrow_up_down);
        getContent = rootView.findViewById(R.id.get_content_text);
        getLine = rootView.findViewById(R.id.get_line);
        correctTitleLayout = rootView.findViewById(R.id.correct_title_rela);
        correctArrow = rootView.findViewById(R.id.correct_arrow_up_down);
        correctContent = rootView.findViewById(R.id.correct_content_text);
        correctLine = rootView.findViewById(R.id.correct_line);
        loseTitleLayout = rootView.findViewById(R.id.lose_title_rela);
        loseArrow = rootView.findViewById(R.id.lose_arrow_up_down);
        loseContent = rootView.findViewById(R.id.lose_content_text);
        loseLine = rootView.findViewById(R.id.lose_line);
        standardTitleLayout = rootView.findViewById(R.id.standart_title_rela);
        standardArrow = rootView.findViewById(R.id.standart_arrow_up_down);
        standardContent = rootView.findViewById(R.id.standart_content_text);
        standardLine = rootView.findViewById(R.id.standart_line);
        lookResultStandardTitleLayout = rootView.findViewById(R.id.look_result_standart_title_rela);
        lookResultStandardArrow = rootView.findViewById(R.id.look_result_standart_arrow_up_down);
        lookResultStandardContent = rootView.findViewById(R.id.look_result_standart_content_text);
        lookResultStandardLine = rootView.findViewById(R.id.look_result_standart_line);
        highTitleLayout = rootView.findViewById(R.id.hight_title_rela);
        highArrow = rootView.findViewById(R.id.hight_arrow_up_down);
        highContent = rootView.findViewById(R.id.hight_content_text);
        highLine = rootView.findViewById(R.id.hight_line);
        gradeTitleLayout = rootView.findViewById(R.id.grade_title_rela);
        gradeArrow = rootView.findViewById(R.id.grade_arrow_up_down);
        gradeContent = rootView.findViewById(R.id.grade_content_text);
        gradeLine = rootView.findViewById(R.id.grade_line);
        teacherLine = rootView.findViewById(R.id.teacher_line);
        teacherTitleLayout = rootView.findViewById(R.id.teacher_title_rela);
        teacherArrow = rootView.findViewById(R.id.teacher_arrow_up_down);
        videoLayout = rootView.findViewById(R.id.video_rela);
        videoView2 = rootView.findViewById(R.id.player_list_video);
        holderImage = rootView.findViewById(R.id.holder_ima);
        lineLayout = rootView.findViewById(R.id.line);
        playerIcon = rootView.findViewById(R.id.palyer_icon);
        videoPriceText = rootView.findViewById(R.id.video_price_text);
        // Without an item from the arguments, every section keeps its layout defaults and no click
        // listeners are attached.
        if (correctItem != null) {
            // Detail type 5 relabels the grade section title to 写作素材; other types keep the
            // layout's title.
            if (correctItem.getDetail() != null && correctItem.getDetail().getType()==5){
                gradeTitleText.setText("写作素材");
            }
            showDetail();
        }
    }
    @Override
    protected void initPlayer() {
        super.initPlayer();
        // Binds the video view to the player that the base class has just set up, so the view
        // drives that player.
        setupPlayer();

    }

    private void setupPlayer() {
        videoView2.initPlayer(player);
        // Event code -80006 from the video view opens ScreenPlayActivity, passing the current
        // videoId3 and token as the 'vid' and 'token' extras.
        videoView2.setComponentEventListener((eventCode, bundle) -> {
            if(eventCode == -80006) {
                startActivity(new Intent(getActivity(), ScreenPlayActivity.class).putExtra("vid", videoId3).putExtra("token", token));
            }
        });
    }

    /**
     * The default "0" keeps Long.valueOf in playVideo parseable. While token is null, onPause,
     * setUserVisibleHint and onStart leave the player alone. When playPending is true, onStart
     * starts playback.
     */
    String videoId3 = "0";
    String token;
    boolean playPending;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are required: getArguments() is used without a null check, and 'data' must
        // hold a serializable CatoryCorrectItem.
        correctItem = (CatoryCorrectInfo.CatoryCorrectItem) arguments.getSerializable("data");
        isLookResult = arguments.getBoolean("isLookResult",false);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses only when the fragment becomes hidden and a token is set; becoming visible does
        // not restart playback here, because onStart handles that.
        if(!isVisibleToUser && player != null && videoView2 != null && token != null) {
            player.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same guard as setUserVisibleHint, so nothing is paused while token is null.
        if(player != null && videoView2 != null && token != null) {
            player.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(player != null && videoView2 != null && token != null) {
            // 页面可见且待播放时继续播放
            if(playPending && getUserVisibleHint()) {
                playVideo();
            }
        }
    }


    /**
     * Holds only the getter from the latest parse, since each parse or bind overwrites it.
     * Every getter is also kept in imageGetters so onDestroy can cancel them all.
     */
    private com.welvirex.widget.HtmlImageGetter imageGetter;
    private final List<HtmlImageGetter> imageGetters = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 确保清理任务
        for (HtmlImageGetter getter : imageGetters) {
            getter.cancelTask();
        }
        // Because the list is cleared after cancelling, a second onDestroy on the same instance
        // finds nothing to cancel.
        imageGetters.clear();
    }

    /**
     * Does nothing when the item or its detail is null; otherwise it sets the question text, fills
     * the sections, then attaches the listeners.
     */
    private void showDetail() {
        if (correctItem != null) {
            CatoryCorrectInfo.CatoryCorrectItem.DetailBean catoryCorrectInfo = correctItem.getDetail();
            if (catoryCorrectInfo == null) return;
            String originalText;
            // Html.fromHtml drops tags. Splitting on runs of newlines and rejoining with single
            // ones collapses blank lines and drops trailing ones: "A\n\nB\n" splits into ["A",
            // "B"] and becomes "A\nB". Empty content gives [""] and an empty string.
            Spanned fromHtml = Html.fromHtml(catoryCorrectInfo.getContent());
            String [] s = fromHtml.toString().split("\n+");
            String str=""  ;
            for (int i = 0; i < s.length; i++) {
                if (i != s.length - 1) {
                    str += s[i] + "\n";
                } else {
                    str += s[i];
                }
            }
            originalText = str;
            contextText.setText(originalText);
            bindDetail(catoryCorrectInfo);
            // The same detail is passed on so that the play icon's listener works with this
            // question's video.
            bindClickListeners(catoryCorrectInfo);
        }
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners(CatoryCorrectInfo.CatoryCorrectItem.DetailBean catoryCorrectInfo) {
        // Every section follows one pattern: flip its flag, swap the arrow through updateArrow,
        // then show or hide its content. The flag, not the view's current visibility, decides the
        // new state.
        getTitleLayout.setOnClickListener(v -> {
            getExpanded = !getExpanded;
            CorrectInfoFragment.this.updateArrow(getExpanded, getArrow);
            getContent.setVisibility(getExpanded ? View.VISIBLE : View.GONE);
        });
        correctTitleLayout.setOnClickListener(v -> {
            correctExpanded = !correctExpanded;
            CorrectInfoFragment.this.updateArrow(correctExpanded, correctArrow);
            correctContent.setVisibility(correctExpanded ? View.VISIBLE : View.GONE);
        });
        loseTitleLayout.setOnClickListener(v -> {
            loseExpanded = !loseExpanded;
            CorrectInfoFragment.this.updateArrow(loseExpanded, loseArrow);
            loseContent.setVisibility(loseExpanded ? View.VISIBLE : View.GONE);
        });
        standardTitleLayout.setOnClickListener(v -> {
            standardExpanded = !standardExpanded;
            CorrectInfoFragment.this.updateArrow(standardExpanded, standardArrow);
            standardContent.setVisibility(standardExpanded ? View.VISIBLE : View.GONE);
        });
        lookResultStandardTitleLayout.setOnClickListener(v -> {
            lookResultStandardExpanded = !lookResultStandardExpanded;
            CorrectInfoFragment.this.updateArrow(lookResultStandardExpanded, lookResultStandardArrow);
            lookResultStandardContent.setVisibility(lookResultStandardExpanded ? View.VISIBLE : View.GONE);
        });
        highTitleLayout.setOnClickListener(v -> {
            highExpanded = !highExpanded;
            CorrectInfoFragment.this.updateArrow(highExpanded, highArrow);
            highContent.setVisibility(highExpanded ? View.VISIBLE : View.GONE);

        });
        gradeTitleLayout.setOnClickListener(v -> {
            gradeExpanded = !gradeExpanded;
            CorrectInfoFragment.this.updateArrow(gradeExpanded, gradeArrow);
            gradeContent.setVisibility(gradeExpanded ? View.VISIBLE : View.GONE);
        });
        // This toggles the whole videoLayout; the section starts expanded because bindDetail sets
        // teacherExpanded to true when a video exists.
        teacherTitleLayout.setOnClickListener(v -> {
            teacherExpanded = !teacherExpanded;
            CorrectInfoFragment.this.updateArrow(teacherExpanded, teacherArrow);
            videoLayout.setVisibility(teacherExpanded ? View.VISIBLE : View.GONE);
        });
        // 先查询视频信息，由回调决定播放或购买
        playerIcon.setOnClickListener(new VideoIntroClickListener(this, catoryCorrectInfo));

    }

    /**
     * These flags start false to match the collapsed content left by bindDetail, except
     * teacherExpanded, which bindDetail sets to true when a video exists.
     */
    private boolean standardExpanded = false ;
    private boolean lookResultStandardExpanded = false ;
    private boolean highExpanded = false ;
    private boolean gradeExpanded = false ;
    private boolean teacherExpanded = false ;

    /**
     * Hides the placeholder image, divider, play icon and price label so the video view shows,
     * then loads the video by numeric id. videoId3 must parse as a long, or Long.valueOf throws
     * NumberFormatException.
     */
    final void playVideo() {
        holderImage.setVisibility(View.GONE);
        lineLayout.setVisibility(View.GONE);
        playerIcon.setVisibility(View.GONE);
        videoPriceText.setVisibility(View.GONE);
        player.setupOnlineVideoWithId(Long.valueOf(videoId3), token);
    }
    /**
     * Posts the video id as form field 'id' to baseUrl + "intro/buy/info"; for example, videoId 42
     * sends id=42. VideoBuyCallback receives this fragment, the detail and the id to handle the
     * response.
     */
    void loadBuyInfo(int videoId,CatoryCorrectInfo.CatoryCorrectItem.DetailBean catoryCorrectInfo) {

        String url = ApiUrls.baseUrl + "intro/buy/info";
        // 创建FormBody对象并添加参数
        FormBody formBody = new FormBody.Builder().add("id", videoId + "").build();

        // 发送请求，由回调处理响应
        HttpClient.getInstance().post(url, new VideoBuyCallback(this,catoryCorrectInfo,videoId), formBody);
    }

    /**
     * shouqi marks an expanded section and xiala a collapsed one; both the listeners and
     * bindDetail call this so the icon follows the flag.
     */
    void updateArrow(boolean expanded, ImageView arrowImageView) {
        if (expanded) {

            arrowImageView.setImageResource(R.drawable.shouqi);
        } else {
            arrowImageView.setImageResource(R.drawable.xiala);
        }
    }

    /**
     * Converts colours with HtmlColorConverter and strips every CR, LF and tab so that only tags
     * break lines. It then rewrites paragraph tags as breaks and renders the result with a new
     * image getter tied to targetTextView.
     */
    private Spanned parseHtmlContent(String content, TextView targetTextView) {
        String processedText = new HtmlColorConverter().convertHtmlColors(content);
        processedText = processedText
                .replaceAll("\r\n\t\t", "")
                .replaceAll("\r", "")
                .replaceAll("\n", "")
                .replaceAll("\t", "");
        // An opening <p> with no closing </p> anywhere is treated as a line break: "A<p>B" becomes
        // "A<br/>B".
        if (processedText.contains("<p>") && !processedText.contains("</p>")) {
            processedText = processedText.replaceAll("<p>", "<br/>");
        }
        // A plain <p> is removed and </p> becomes a break, and doubled breaks then merge: "A</p><p
        // class=\"good_colf90\">B" becomes "A<br/><br/>B" and then "A<br>B".
        processedText = processedText
                .replaceAll("<p>", "")
                .replaceAll("</p>", "<br/>")
                .replaceAll("<p class=\"good_colf90\" \"margin-bottom: 0.4rem;\">", "")
                .replaceAll("<p class=\"good_colf90\">", "<br/>")
                .replaceAll("<br/><br/>", "<br>");
        LogUtils.log("wenzi==", processedText);
        // Each call makes a new getter and records it in imageGetters, so every bind adds getters
        // for onDestroy to cancel.
        imageGetter = new HtmlImageGetter(targetTextView, getContext());
        imageGetters.add(imageGetter);

        return Html.fromHtml(processedText, imageGetter, new HtmlTagHandler(getContext()));
    }

    /**
     * Follows the same steps as parseHtmlContent, plus one for a centred paragraph; only the two
     * reference answer sections use it.
     */
    private Spanned parseHtmlContentAlt(String content, TextView targetTextView) {
        String processedText = new HtmlColorConverter().convertHtmlColors(content);

        processedText = processedText
                .replaceAll("\r\n\t\t", "")
                .replaceAll("\r", "")
                .replaceAll("\n", "")
                .replaceAll("\t", "");

        if (processedText.contains("<p>") && !processedText.contains("</p>")) {
            processedText = processedText.replaceAll("<p>", "<br/>");
        }

        processedText = processedText
                .replaceAll("<p>", "")
                .replaceAll("</p>", "<br/>");

        // This runs after <p> and </p> were rewritten, so the first <br/> turns back into </p>.
        // For example, "<p style=\"text-align: center;\">T</p><p>B</p>" becomes "...T<br/>B<br/>"
        // and then "...T</p>B<br/>". This relies on the first break belonging to the centred
        // paragraph.
        if (processedText.contains("<p style=\"text-align: center;\">")) {
            processedText = processedText.replaceFirst("<br/>", "</p>");
        }

        processedText = processedText
                .replaceAll("<p class=\"good_colf90\" \"margin-bottom: 0.4rem;\">", "")
                .replaceAll("<p class=\"good_colf90\">", "<br/>")
                .replaceAll("<br/><br/>", "<br>");

        LogUtils.log("wenzi==", processedText);
        imageGetter = new HtmlImageGetter(targetTextView, getContext());
        imageGetters.add(imageGetter);
        return Html.fromHtml(processedText, imageGetter, new HtmlTagHandler(getContext()));
    }

    private void bindDetail(CatoryCorrectInfo.CatoryCorrectItem.DetailBean catoryCorrectInfo) {
        // 本题得分
        if (catoryCorrectInfo.getScoreStr() != null && !catoryCorrectInfo.getScoreStr().isEmpty()) {
            getLine.setVisibility(View.VISIBLE);
            // The tip starts on a new line after "<br/>". The score is
            // wrapped in red and suffixed with "分".
            getContent.setText(Html.fromHtml("本题得分:<font color=\"#ff0000\">" + catoryCorrectInfo.getScoreStr() + "分</font> "
                    + "本题用时:" + catoryCorrectInfo.getTime() + " "
                    + "字数:" + catoryCorrectInfo.getWordsCount() + "<br/>"
                    + "提示:评分系统重点对论点、内容、思路进行评判，受卷面、字迹和文字表达等其他因素影响，实际考试时的得分可能会略有浮动。"));
            // Below API 24 (N), a correct answer's text is centred both ways; from N on, gravity
            // stays as the layout sets it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (catoryCorrectInfo.isRight()) {
                    getContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                }
            }
            getContent.setVisibility(View.GONE);
        } else {
            getLine.setVisibility(View.GONE);
        }
        // 点评内容
        if (catoryCorrectInfo.getResultContent() != null && !catoryCorrectInfo.getResultContent().isEmpty()) {
            correctLine.setVisibility(View.VISIBLE);
            correctContent.setText(parseHtmlContent(catoryCorrectInfo.getResultContent(), correctContent));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (catoryCorrectInfo.isRight()) {
                    correctContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                }
            }
            correctContent.setVisibility(View.GONE);
        } else {
            correctLine.setVisibility(View.GONE);
        }

        // 失分点
        if (catoryCorrectInfo.getLostContent() != null && !catoryCorrectInfo.getLostContent().isEmpty()) {
            loseLine.setVisibility(View.VISIBLE);

            loseContent.setText(parseHtmlContent(catoryCorrectInfo.getLostContent(), loseContent));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (catoryCorrectInfo.isRight()) {
                    loseContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                }
            }

            loseContent.setVisibility(View.GONE);
        } else {
            loseLine.setVisibility(View.GONE);

        }

        // 本题参考–标准内容（isLookResult条件控制）
        if (catoryCorrectInfo.getStandardAnswer() != null && !catoryCorrectInfo.getStandardAnswer().isEmpty()) {
            // isLookResult moves a non-empty reference answer out of this section into the
            // look-result section, so exactly one of the two containers shows it.
            if (isLookResult){
                standardLine.setVisibility(View.GONE);
            } else {
                standardLine.setVisibility(View.VISIBLE);
                // Uses parseHtmlContentAlt, the only parser that restores a closing tag for a
                // centred first paragraph.
                standardContent.setText(parseHtmlContentAlt(catoryCorrectInfo.getStandardAnswer(), standardContent));

                standardContent.setVisibility(View.GONE);
            }
        } else {
            standardLine.setVisibility(View.GONE);
        }

        // 查看结果应用参考区
        if (catoryCorrectInfo.getStandardAnswer() != null && !catoryCorrectInfo.getStandardAnswer().isEmpty()) {
            if (isLookResult) {
                lookResultStandardLine.setVisibility(View.VISIBLE);
                Spanned fromHtmlLook = parseHtmlContentAlt(catoryCorrectInfo.getStandardAnswer(), lookResultStandardContent);
                lookResultStandardContent.setText(fromHtmlLook);

                lookResultStandardContent.setVisibility(View.GONE);
            } else {
                lookResultStandardLine.setVisibility(View.GONE);
            }
        } else {
            lookResultStandardLine.setVisibility(View.GONE);
        }

        // 高分技巧
        if (catoryCorrectInfo.getIntro() != null && !catoryCorrectInfo.getIntro().isEmpty()) {
            highLine.setVisibility(View.VISIBLE);
            String intro = catoryCorrectInfo.getIntro();
            parseHtmlContent(intro, highContent);
            imageGetter = new com.welvirex.widget.HtmlImageGetter(highContent, getContext());
            imageGetters.add(imageGetter);
            // The shown text comes from the raw intro, so its newlines and paragraph tags reach
            // Html.fromHtml unchanged; both the parseHtmlContent call and this getter add entries
            // to imageGetters.
            highContent.setText(Html.fromHtml(intro, imageGetter, new HtmlTagHandler(getContext())));

            highContent.setVisibility(View.GONE);
        } else {
            highLine.setVisibility(View.GONE);
        }

        // 标准做题思路
        if (catoryCorrectInfo.getCorrectStandard() != null && !catoryCorrectInfo.getCorrectStandard().isEmpty()) {
            gradeLine.setVisibility(View.VISIBLE);
            String gradeText = catoryCorrectInfo.getCorrectStandard();
            // Unlike the sections above, this one gets no isRight gravity change.
            gradeContent.setText(parseHtmlContent(gradeText, gradeContent));
            gradeContent.setVisibility(View.GONE);
        } else {
            gradeLine.setVisibility(View.GONE);
        }

        // 视频
        if (catoryCorrectInfo.getVideo() != null) {
            teacherLine.setVisibility(View.VISIBLE);
            teacherTitleLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
            teacherExpanded = true;
            updateArrow(teacherExpanded, teacherArrow);
            // Price 0 shows a free label. Otherwise getBuy() of 0 shows the price, so price 9
            // gives "仅需9元即可观看视频解析"; any other getBuy() value shows the deadline.
            if (catoryCorrectInfo.getVideo().getPrice()==0||catoryCorrectInfo.getVideo().getPrice()==0||catoryCorrectInfo.getVideo().getPrice()==0){
                videoPriceText.setText("免费观看");
            } else {
                if (catoryCorrectInfo.getVideo().getBuy()==0){
                    //未购买
                    videoPriceText.setText("仅需"+catoryCorrectInfo.getVideo().getPrice()+"元即可观看视频解析");
                }else {
                    videoPriceText.setText("有效期至" + catoryCorrectInfo.getVideo().getDeadLine());
                }
            }
        } else {
            teacherLine.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            teacherTitleLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        // Every id looked up in initData must exist in this layout.
        return R.layout.fragment_material_new;
    }

}
