/*
 * Shows one exam question (its material passage, its question text and a list of answer options)
 * and reports the chosen answers to the host screen and the server. newInstance packs the question
 * bean, its index, an optional dryRunPosition and a type into the arguments, and initView reads
 * them back: it labels the question kind, rewrites the material and content HTML, queues their
 * rendering on a background runnable and attaches the options adapter with its listeners. Answers
 * leave as broadcasts with action "number" carrying an AnswerComiteBean; submitAnswer also posts
 * the answer string to an endpoint chosen by sortMode and downloadMode. Images inside the HTML
 * come from RichImageGetter, which returns a placeholder at once and swaps in the downloaded
 * bitmap later. The answer time comes from elapsedSeconds, which setUserVisibleHint resets before
 * scheduling timerTask.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AnswerRecyclerViewAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.travelTest.weight.HtmlTagHandler;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.PreferenceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.FormBody;

public class MaterialScienceFragment extends BaseFragment {
    @BindView(R.id.mSubject_Text)
    TextView mSubjectText;
    @BindView(R.id.mMaterial_content)
    TextView mMaterialContent;
    @BindView(R.id.mTopic_Text)
    TextView mTopicText;
    @BindView(R.id.mTopic_Nummber_Text)
    TextView mTopicNummberText;
    @BindView(R.id.mAnswer_Recycler)
    RecyclerView mAnswerRecycler;
    /**
     * Question shown by this page, read back from the arguments in initView; every answer string
     * starts with its item id.
     */
    RandomSelfTestBean.DataBean.ListBean currentItem;
    @BindView(R.id.mPull_img)
    LinearLayout mPullImg;
    @BindView(R.id.mLayout)
    RelativeLayout mLayout;
    AnswerRecyclerViewAdapter answerAdapter;
    @BindView(R.id.bottomView)
    ScrollView bottomView;
    /**
     * Display width in pixels taken in initView and handed to the options adapter.
     */
    private int screenWidth;

    /**
     * Zero-based index of this question; the counter shows it as position + 1.
     */
    private int position;
    private ArrayList<String> itemCache;
    @BindView(R.id.topView)
    ScrollView topView;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Created in initView; the image task also reads "isNight" from it, so images must not finish
     * loading before initView has run.
     */
    SharePreferenceUtil sharedPrefs;
    /**
     * -1 when the argument is absent; in that case submitAnswer uses position for both indexes of
     * the answer bean.
     */
    private int dryRunPosition;
    boolean dryRunFlag;

    /**
     * The question bean is stored with putSerializable, so the page works on a copy restored from
     * the Bundle and not on the caller's object.
     */
    public static MaterialScienceFragment newInstance(RandomSelfTestBean.DataBean.ListBean listBean, int position, int dryRunPosition, int type) {
        LogUtils.log("TAG222", position + "   " + listBean.getItemId() + "==============================");
        MaterialScienceFragment fragment = new MaterialScienceFragment();
        Bundle args = new Bundle();
        // The key "postion" must match the getInt call in initView; if only one is changed,
        // position silently reads as 0.
        args.putInt("postion", position);
        args.putSerializable("listBean", listBean);
        args.putInt("dryRunPosition", dryRunPosition);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_science;
    }

    /**
     * Looks up the platform dimension resource "status_bar_height" and returns its size in pixels.
     */
    public int lazyLoad() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);

        return result;
    }

    @Override
    public void initView() {
        // The theme flag defaults to true; it only picks the text colour of the question and
        // material views.
        boolean isWhiteDay = (boolean) PreferenceUtils.get("whiteDay", true);
        mSubjectText.setTextColor(isWhiteDay ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        mMaterialContent.setTextColor(isWhiteDay ? getResources().getColor(R.color.app_one) : getResources().getColor(R.color.app_three));
        WindowManager manager = getActivity().getWindow().getWindowManager();
        @SuppressWarnings("deprecation")
        int width = manager.getDefaultDisplay().getWidth();
        screenWidth = width;
        sharedPrefs = new SharePreferenceUtil(getContext());
        // Total question count, default 0, used as the denominator of the counter: position 4 with
        // 20 questions shows "5/20".
        Integer number = (Integer) PreferenceUtils.get(PrefKeys.KEY_NUMBER, 0);
        Bundle bundle = getArguments();
        currentItem = (RandomSelfTestBean.DataBean.ListBean) bundle.getSerializable("listBean");
        int type = bundle.getInt("type", 0);
        // For type 99 the stored flag is forced to true but the field keeps its default false; for
        // every other type the field is read from preferences, defaulting to true.
        if (type != 99) {
            dryRunFlag = sharedPrefs.getBooleanValue("dryRunFlag", true);
        } else {
            sharedPrefs.putBoolean("dryRunFlag", true);
        }
        dryRunPosition = bundle.getInt("dryRunPosition", -1);
        position = bundle.getInt("postion");
        mTopicNummberText.setText((position + 1) + "/" + number);
        // Picks the label for the question kind; kinds 1 and 3 also mark every option as
        // multi-choice, and kinds 4 to 9 reveal tv. Values outside 0 to 9 leave the label as it is
        // in the layout.
        topicType = currentItem.getType();
        if (topicType == 0) {
            mTopicText.setText("(单选题)");
        } else if (topicType == 1) {
            mTopicText.setText("(多选题)");
            List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options = currentItem.getOptions();
            if (options != null) {
                for (RandomSelfTestBean.DataBean.ListBean.OptionsBean option : options) {
                    option.isMuchChose = true;
                }
            }

        } else if (topicType == 2) {
            mTopicText.setText("(判断题)");
        } else if (topicType == 3) {
            mTopicText.setText("(不定项题)");
            List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options = currentItem.getOptions();
            if (options != null) {
                for (RandomSelfTestBean.DataBean.ListBean.OptionsBean option : options) {
                    option.isMuchChose = true;
                }
            }
        } else if (topicType == 4) {
            mTopicText.setText("(主观题)");
            tv.setVisibility(View.VISIBLE);
        } else if (topicType == 5) {
            mTopicText.setText("(材料分析题)");
            tv.setVisibility(View.VISIBLE);

        } else if (topicType == 6) {
            mTopicText.setText("(作文题)");
            tv.setVisibility(View.VISIBLE);
        } else if (topicType == 7) {
            mTopicText.setText("(辨析题)");
            tv.setVisibility(View.VISIBLE);
        } else if (topicType == 8) {
            mTopicText.setText("(简答题)");
            tv.setVisibility(View.VISIBLE);

        } else if (topicType == 9) {
            mTopicText.setText("(案例分析题)");
            tv.setVisibility(View.VISIBLE);
        }
        HtmlTagHandler mTagHandelr = new HtmlTagHandler(getActivity());
        final int textSize = LwgkApplication.preferences.getInt("textSize", 0);
        // getMaterial and getContent must not return null here, since replaceAll is called on the
        // result directly.
        materialHtml = currentItem.getMaterial();
        // replaceAll treats "svg" as a regular expression and replaces every occurrence, inside
        // tag names and attribute values alike.
        materialHtml = materialHtml.replaceAll("svg", "img");
        // For HTML containing "kfformula", every fontSize=N is rewritten to the view's current
        // text size in pixels, e.g. fontSize=16 becomes fontSize=42 on a view with 42px text.
        if (materialHtml.indexOf("kfformula") != -1) {
            int textSizePx = (int) mMaterialContent.getTextSize();
            if (textSize == 3) {
                materialHtml = materialHtml.replaceAll("fontSize=\\d+", "fontSize=" + textSizePx);
            } else if (textSize == 2) {
                materialHtml = materialHtml.replaceAll("fontSize=\\d+", "fontSize=" + textSizePx);
            } else {
                materialHtml = materialHtml.replaceAll("fontSize=\\d+", "fontSize=" + textSizePx);
            }
        }
        contentHtml = currentItem.getContent();
        contentHtml = contentHtml.replaceAll("svg", "img");
        if (contentHtml.indexOf("kfformula") != -1) {
            int textSizePx = (int) mSubjectText.getTextSize();
            if (textSize == 3) {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + textSizePx);
            } else if (textSize == 2) {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + textSizePx);
            } else {
                contentHtml = contentHtml.replaceAll("fontSize=\\d+", "fontSize=" + textSizePx);
            }
        }
        // The runnable receives this fragment and the tag handler; both HTML fields are already
        // rewritten when it is queued.
        ThreadUtils.execute(new MaterialTextRunnable(this, mTagHandelr));
        // Kept as a field because sendAnswerBroadcast and submitAnswer read isFlag, sort and mask
        // from these option objects.
        options = currentItem.getOptions();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling of the options list is turned off on its layout manager.
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAnswerRecycler.setLayoutManager(layoutManager);
        answerAdapter = new AnswerRecyclerViewAdapter(R.layout.item_answer, options, screenWidth);
        mAnswerRecycler.setAdapter(answerAdapter);
        // Must run after answerAdapter is created, since it registers the click and long-click
        // handlers on it.
        bindAdapterListeners(sharedPrefs, topicType);

    }
    @Override
    public void initData() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks whether the page is in the foreground; onPause clears it again.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Both HTML strings start empty and are filled in initView before rendering is queued.
     */
    String contentHtml = "";
    String materialHtml = "";
    int topicType;


    /**
     * Builds a multi-choice answer from every option whose flag is set: their sort values are
     * sorted ascending and joined with "@". With sorts 3 and 1 selected, item id 57 and time 12,
     * the answer is "57-1@3-12" and the plain selection is "1@3". With nothing selected, both
     * strings are empty.
     */
    void sendAnswerBroadcast(int type) {

        Intent intent = new Intent("number");
        // The list is a reused field, so it is cleared first to keep earlier selections from
        // piling up.
        selectedSorts.clear();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isFlag()) {
                selectedSorts.add(options.get(i).getSort());
            }
        }
        Collections.sort(selectedSorts);
        StringBuffer stringBuffer = new StringBuffer();
        // Time is elapsedSeconds divided by 1000 and never less than 1: 4500 gives 4 and 800 gives
        // 1.
        int time = elapsedSeconds / 1000;
        if ((elapsedSeconds / 1000) <= 0) {
            time = 1;
        }
        String answer = "";

        if (selectedSorts.size() > 0) {
            for (int i = 0; i < selectedSorts.size(); i++) {
                stringBuffer.append(String.valueOf(selectedSorts.get(i)) + "@");
            }
            // Drops the trailing "@" left by the loop; it only runs when at least one sort was
            // appended.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            answer = currentItem.getItemId() + "-" + stringBuffer.toString() + "-" + time;
        }
        // Unlike submitAnswer, this passes dryRunPosition as the first index even when it is -1.
        intent.putExtra("answer", new AnswerComiteBean(dryRunPosition, position, currentItem.getItemId(), currentItem.getMark(), answer, stringBuffer.toString(), currentItem.getFav(), time));
        intent.putExtra("answerContent", selectedSorts);
        intent.putExtra("itemId", currentItem.getItemId());
        intent.putExtra("type", type);
        getActivity().sendBroadcast(intent);

    }

    /**
     * Reset to 0 each time the page becomes visible; where answers are built it is divided by
     * 1000.
     */
    int elapsedSeconds = 0;
    boolean resumed = false;
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper; timerTask is
     * first posted one second after the page becomes visible.
     */
    Handler handler = new Handler();
    Runnable timerTask = new TimerTickRunnable(this);

    ArrayList<Integer> selectedSorts = new ArrayList<>();

    /**
     * Builds a single-choice answer "itemId-N-time" for the option at the given adapter index. The
     * parameter position hides the field, so the page index is read as this.position. An unflagged
     * option sends an empty answer.
     */
    void submitAnswer(final int position, final int type) {
        int time;
        if ((elapsedSeconds / 1000) <= 0) {
            time = 1;
        } else {
            time = elapsedSeconds / 1000;
        }
        String answer = currentItem.getItemId() + "-" + options.get(position).getMask() + "-" + time;
        if (options.get(position).isFlag()) {
            if (topicType == 2) {
                if (options.get(position).getSort() == 1) {
                    answer = currentItem.getItemId() + "-" + "1" + "-" + time;
                } else if (options.get(position).getSort() == 2) {
                    answer = currentItem.getItemId() + "-" + "2" + "-" + time;
                }
            } else if (options.get(position).getMask().equals("A")) {
                //选项A对应的是1，以此类推
                answer = currentItem.getItemId() + "-" + "1" + "-" + time;
            } else if (options.get(position).getMask().equals("B")) {
                answer = currentItem.getItemId() + "-" + "2" + "-" + time;
            } else if (options.get(position).getMask().equals("C")) {
                answer = currentItem.getItemId() + "-" + "3" + "-" + time;
            } else if (options.get(position).getMask().equals("D")) {
                answer = currentItem.getItemId() + "-" + "4" + "-" + time;
            } else if (options.get(position).getMask().equals("E")) {
                answer = currentItem.getItemId() + "-" + "5" + "-" + time;
            } else if (options.get(position).getMask().equals("F")) {
                answer = currentItem.getItemId() + "-" + "6" + "-" + time;
            } else if (options.get(position).getMask().equals("G")) {
                answer = currentItem.getItemId() + "-" + "7" + "-" + time;
            } else if (options.get(position).getMask().equals("H")) {
                answer = currentItem.getItemId() + "-" + "8" + "-" + time;
            } else if (options.get(position).getMask().equals("I")) {
                answer = currentItem.getItemId() + "-" + "9" + "-" + time;
            }
        } else {
            answer = "";
        }
        Intent intent = new Intent("number");
        // The "number" extra is only added when type is not 1, and it carries dryRunPosition when
        // one was given, else the page index.
        if (dryRunPosition == -1) {
            if (type != 1) {
                intent.putExtra("number", this.position);
            }
        } else {
            if (type != 1) {
                intent.putExtra("number", dryRunPosition);
            }
        }

        // The second index of the bean is always the page index; the first is the same index or
        // dryRunPosition.
        if (dryRunPosition == -1) {
            intent.putExtra("answer", new AnswerComiteBean(this.position, this.position, currentItem.getItemId(), currentItem.getMark(), answer, options.get(position).getSort() + "", currentItem.getFav(), time));
        } else {
            intent.putExtra("answer", new AnswerComiteBean(dryRunPosition, this.position, currentItem.getItemId(), currentItem.getMark(), answer, options.get(position).getSort() + "", currentItem.getFav(), time));
        }

        getActivity().sendBroadcast(intent);
        // Default endpoint. It is replaced only when sortMode equals AppConfig.CATEGORY_XINGCE
        // together with a matching downloadMode, or equals AppConfig.STATE_PAUSED, which also
        // sends subjectType from networkMode.
        String url = ApiUrls.baseUrl + "exercise/single/save";
        FormBody build = new FormBody.Builder().add("answer", answer).build();
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                url = ApiUrls.xingceSaveUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                url = ApiUrls.shenlunSaveUrl;
            }
            build = new FormBody.Builder().add("answer", answer).build();
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            url = ApiUrls.subjectSaveUrl;
            build = new FormBody.Builder().add("answer", answer).add("subjectType", String.valueOf(networkMode)).build();
        }

        // The response goes to SubmitResponseCallback, which holds a reference to this fragment.
        HttpClient.getInstance().post(url, new SubmitResponseCallback(this), build);
    }

    /**
     * Each of the four adapter listeners is given the fragment, the preferences helper and the
     * question kind.
     */
    private void bindAdapterListeners(SharePreferenceUtil sharedPrefs, int type) {
        itemCache = new ArrayList<>();
        //子view的点击事件
        answerAdapter.setOnItemChildClickListener(new ItemChildClickHandler(this, sharedPrefs, type));
        answerAdapter.setOnItemClickListener(new ItemClickHandler(this, sharedPrefs, type));
        answerAdapter.setOnItemLongClickListener(new ItemLongClickHandler(this, sharedPrefs, type));
        answerAdapter.setOnItemChildLongClickListener(new ItemChildLongClickHandler(this, sharedPrefs, type));

    }

    /**
     * Uses the application's display density and ignores the context argument: 35dp at density 3.0
     * gives (int)(105 + 0.5) = 105.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = LwgkApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Html.ImageGetter for one TextView; it records the last source it was asked for.
     */
    class RichImageGetter implements Html.ImageGetter {
        private TextView textView;
        private String lastSource;

        public RichImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Returns null when the fragment is no longer attached, because getResources would
            // fail then.
            if (!isAdded()) {
                return null;
            }
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            Drawable empty;
            if (source.indexOf("formulas") != -1) {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img_small);
            } else {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img);
            }
            levelListDrawable.addLevel(0, 0, empty);
            levelListDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
            // Each image gets a new cached thread pool; imageTask keeps only the most recently
            // started task, and that task is the one onDestroy cancels.
            imageTask = new ImageLoadTask().executeOnExecutor(Executors.newCachedThreadPool(), source, levelListDrawable);
            this.lastSource = source;
            return levelListDrawable;
        }

        /**
         * Takes two parameters: the image URL string and the LevelListDrawable to fill in.
         */
        class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
            Bitmap bitmap = null;
            InputStream input = null;
            ByteArrayOutputStream output = null;
            ByteArrayInputStream byteInput = null;

            private LevelListDrawable levelListDrawable;

            @Override
            protected Bitmap doInBackground(Object[] params) {
                return loadBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                showBitmap(result);
            }

            /**
             * Downloads and decodes the image, re-encodes it as JPEG, or as PNG when the URL
             * contains "png", and decodes it again from those bytes. Any IOException, a null URL
             * or a failed decode ends in null, and showBitmap ignores a null result.
             */
            protected Bitmap loadBitmap(Object ... params) {
                boolean k = true;
                String url = (String)params[0];
                levelListDrawable = (LevelListDrawable)params[1];
                if (url != null && url.contains("png")){
                    k = false;
                }
                try {
                    URL imageUrl = new URL(url);
                    input = imageUrl.openStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Rect outPadding = new Rect();
                    // Cancellation is checked before each of the two decodes so that a cancelled
                    // task returns null early.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    bitmap = BitmapFactory.decodeStream(input, outPadding, options);
                    input.close();
                    if (bitmap != null) {
                        output = new ByteArrayOutputStream();
                        if (k) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        }
                        int quality = 100;
                        // The loop continues while the size is at least 101 KiB; quality steps
                        // 100, 98, down to 0, and after the pass at 0 it becomes -2 and the loop
                        // stops whatever the size.
                        while (output.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
                            output.reset();
                            if (k) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.PNG, quality, output);
                            }
                            quality -= 2;
                            if (quality < 0) {
                                break;
                            }
                        }

                        byteInput = new ByteArrayInputStream(output.toByteArray());
                        if (isCancelled()) {
                            output.close();
                            byteInput.close();
                            return null;
                        }
                        bitmap = BitmapFactory.decodeStream(byteInput, outPadding, options);
                        output.close();
                        byteInput.close();
                        return bitmap;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Runs on the UI thread. It adds the bitmap as level 1, fits its bounds to the screen,
             * dims it to alpha 90 in night mode and switches to level 1. Setting the same text
             * again makes the TextView measure its spans with the new bounds.
             */
            protected void showBitmap(Bitmap result) {
                if (result != null) {
                    Drawable drawable = new BitmapDrawable(result);
                    levelListDrawable.addLevel(1, 1, drawable);
                    levelListDrawable = scaleDrawable(getContext(), levelListDrawable, result.getWidth(), result.getHeight());
                    if (sharedPrefs.getBooleanValue("isNight", false)) {
                        levelListDrawable.setAlpha(90);
                    }
                    levelListDrawable.setLevel(1);
                    textView.setEnabled(false);
                    textView.invalidate();
                    CharSequence t = textView.getText();
                    textView.setText(t);
                    textView.setEnabled(true);
                }

            }

            /**
             * Caps the width at screen width minus 35dp and scales the height in integer
             * arithmetic. With a 1080px screen at density 3 the cap is 975, so a 1950x400 image
             * becomes 975x200; narrower images keep their size.
             */
            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable, int w, int h) {
                int screen = ScreenUtils.getScreenWidth(getContext()) - dp2px(getContext(), 35);
                if (w > screen) {
                    h = h * screen / w;
                    w = screen;
                    drawable.setBounds(0, 0, w, h);
                } else {
                    drawable.setBounds(0, 0, w, h);
                }
                return drawable;
            }
        }
    }
    /**
     * Latest image download started by RichImageGetter.
     */
    private AsyncTask<Object, Void, Bitmap> imageTask;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the counter restarts from 0 and the first tick is
        // posted after 1000 ms.
        if (isVisibleToUser) {
            elapsedSeconds = 0;
            handler.postDelayed(timerTask, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageTask != null) {
            // cancel(true) interrupts the worker, and loadBitmap's isCancelled checks then return
            // null.
            imageTask.cancel(true);
        }

        answerAdapter = null;
        mAnswerRecycler = null;
        // After this, options and the adapter are null, so the answer methods must not run any
        // more.
        options = null;
    }

    /**
     * Handler created with a reference to this fragment.
     */
    Handler tickHandler = new MaterialHandler(this);
    List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options;
}
