/*
 * Shows one practice question in a pager page and sends the user's answer to the server and to the
 * rest of the app. initView reads the question bean and its index from the arguments. It sets a
 * type label, prepares the question HTML, starts a helper that renders it, and fills a
 * RecyclerView with the question's options. The option listeners call submitSingleAnswer for one
 * choice, and lazyLoad submits every flagged option. Both methods turn the elapsedMillis count
 * into seconds, pick a save URL from the inherited mode fields, post a form, and broadcast an
 * AnswerComiteBean. HtmlImageGetter hands the text a placeholder for each image and swaps in the
 * downloaded bitmap when its background task ends.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.ExtraKeys;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.AnswerRecyclerViewAdapter;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.ScreenUtils;
import com.welvirex.travelTest.utils.ThreadPoolHelper;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;
import com.welvirex.travelTest.weight.HtmlTagHandler;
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
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.FormBody;

public class SingleElectionFragment extends BaseFragment {
    /**
     * Holds only the image task started last. onDestroy cancels that one task and no earlier ones.
     */
    private AsyncTask<Object, Void, Bitmap> imageTask;
    ThreadPoolHelper imageLoader;
    AnswerRecyclerViewAdapter answerAdapter;
    /**
     * This is the list given to answerAdapter, so both submit methods read the isFlag states that
     * the option listeners set on these same objects.
     */
    List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options;
    @BindView(R.id.mSubject_Text)
    TextView mSubjectText;
    @BindView(R.id.mAnswer_Recycler)
    RecyclerView mAnswerRecycler;
    @BindView(R.id.mTopic_Text)
    TextView mTopicText;
    @BindView(R.id.mTopic_Nummber_Text)
    TextView mTopicNummberText;
    @BindView(R.id.tv)
    TextView tv;
    RandomSelfTestBean.DataBean.ListBean currentItem;
    SharePreferenceUtil preferences;
    int questionType;
    /**
     * Counts the milliseconds the page has been visible. setUserVisibleHint resets it, and the
     * submit methods turn it into whole seconds.
     */
    private boolean submitted = false;
    private int screenWidth;
    String content = "";
    /**
     * This is the page index read from the arguments. submitSingleAnswer also takes a parameter
     * with this name, so it uses this.position for the page index.
     */
    private int position;
    int elapsedMillis = 0;
    boolean resumed = false;
    private ArrayList<String> selectedMasks;
    private int dryRunPosition;
    /**
     * handler runs the timer task, and delayHandler carries the fragment's delayed messages.
     * onDestroy clears both queues, so no callback runs after the fragment has gone.
     */
    Handler handler = new Handler();
    Runnable timerTask = new ElectionTimerTask(this);
    Handler delayHandler = new ElectionMessageHandler(this);
    private PopupWindow popupWindow;
    boolean dryRunFlag;
    /**
     * Rebuilt on each lazyLoad call from the sort values of the flagged options.
     */
    ArrayList<Integer> selectedSorts = new ArrayList<>();
    /**
     * The page index goes in under the key "postion", spelled that way. initView reads that same
     * key, so both spellings must change together.
     */
    public static SingleElectionFragment newInstance(RandomSelfTestBean.DataBean.ListBean mRandomSelfTestBean, int position, int dryRunPosition, int type) {

        Bundle args = new Bundle();
        args.putInt("postion", position);
        args.putSerializable("listBean", mRandomSelfTestBean);
        args.putInt("dryRunPosition", dryRunPosition);
        args.putInt("type", type);
        SingleElectionFragment fragment = new SingleElectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_election;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Must run after the views are bound, because it writes straight to the bound TextViews.
        // It also needs the fragment attached, because it uses getActivity and getContext.
        preferences = new SharePreferenceUtil(getContext());
        screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // This is the total question count for the "n/total" label. It is 0 if the preference was
        // never stored.
        Integer number = (Integer) PreferenceUtils.get(PrefKeys.KEY_NUMBER, 0);
        Bundle formerBundle = getArguments();
        currentItem = (RandomSelfTestBean.DataBean.ListBean) formerBundle.getSerializable("listBean");
        int type = formerBundle.getInt("type", 0);
        // For type 99 the stored dryRunFlag is reset to true instead of being read, so the field
        // keeps its default value of false.
        if (type != 99) {
            dryRunFlag = preferences.getBooleanValue("dryRunFlag", true);
        } else {
            preferences.putBoolean("dryRunFlag", true);
        }
        currentItem.getFav();
        // Stays -1 when no dry-run position was passed. Both submit methods use -1 to choose which
        // index they report.
        dryRunPosition = formerBundle.getInt("dryRunPosition", -1);
        position = formerBundle.getInt("postion");
        // Addition happens before joining the strings, so position 0 with number 20 gives "1/20".
        mTopicNummberText.setText(position + 1 + "/" + number);
        questionType = currentItem.getType();
        // Each type code from 0 to 9 sets its own label. Codes 1 and 3 mark every option as
        // multi-choice before the adapter is built, and codes 4 to 9 also show the tv view.
        if (questionType == 0) {
            mTopicText.setText("(单选题)");
        } else if (questionType == 1) {
            mTopicText.setText("(多选题)");
            List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> questionOptions = currentItem.getOptions();
            if (questionOptions != null) {
                Iterator<RandomSelfTestBean.DataBean.ListBean.OptionsBean> iterator = questionOptions.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isMuchChose = true;
                }
            }
        } else if (questionType == 2) {
            mTopicText.setText("(判断题)");
        } else if (questionType == 3) {
            mTopicText.setText("(不定项题)");
            List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> questionOptions = currentItem.getOptions();
            if (questionOptions != null) {
                Iterator<RandomSelfTestBean.DataBean.ListBean.OptionsBean> iterator = questionOptions.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isMuchChose = true;
                }
            }
        } else if (questionType == 4) {
            mTopicText.setText("(主观题)");
            tv.setVisibility(View.VISIBLE);
        } else if (questionType == 5) {
            mTopicText.setText("(材料分析题)");
            tv.setVisibility(View.VISIBLE);
        } else if (questionType == 6) {
            mTopicText.setText("(作文题)");
            tv.setVisibility(View.VISIBLE);
        } else if (questionType == 7) {
            mTopicText.setText("(辨析题)");
            tv.setVisibility(View.VISIBLE);
        } else if (questionType == 8) {
            mTopicText.setText("(简答题)");
            tv.setVisibility(View.VISIBLE);
        } else if (questionType == 9) {
            mTopicText.setText("(案例分析题)");
            tv.setVisibility(View.VISIBLE);
        }
        // This local variable named handler hides the Handler field, so the runnable below gets
        // the tag handler and not the timer handler.
        HtmlTagHandler handler = new HtmlTagHandler(getActivity());
        int textSize = LwgkApplication.preferences.getInt("textSize", 0);
        // Html handles img tags, so svg is renamed to img. replaceAll changes every "svg" in the
        // text, including any inside URLs or attribute values.
        content = currentItem.getContent();
        content = content.replaceAll("svg", "img");
        // Only formula content is resized. Whatever textSize holds, each "fontSize=<digits>"
        // becomes the TextView's current size in pixels, so fontSize=12 turns into fontSize=42
        // when the text size is 42px.
        if (content.indexOf("kfformula") != -1) {
            int textSizePx = (int) mSubjectText.getTextSize();
            if (textSize == 3) {
                content = content.replaceAll("fontSize" +
                        "=\\d+", "fontSize=" + textSizePx);
            } else if (textSize == 2) {
                content = content.replaceAll("fontSize" +
                        "=\\d+", "fontSize=" + textSizePx);
            } else {
                content = content.replaceAll("fontSize" +
                        "=\\d+", "fontSize=" + textSizePx);
            }
        }
        //判断当前是否为白天模式
        boolean flag = (boolean) PreferenceUtils.get("whiteDay", true);
        if (flag) {
            mSubjectText.setTextColor(getResources().getColor(R.color.app_one));
        } else {
            mSubjectText.setTextColor(getResources().getColor(R.color.app_three));
        }
        imageLoader = new ThreadPoolHelper();
        // The subject HTML is built off the UI thread by a runnable given this fragment and the
        // tag handler. onDestroy shuts the pool down.
        imageLoader.execute(new SubjectHtmlRunnable(this, handler));
        options = currentItem.getOptions();
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling is turned off in the manager, so the option list does not scroll on its own.
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mAnswerRecycler.setLayoutManager(mLayoutManager);
        answerAdapter = new AnswerRecyclerViewAdapter(R.layout.item_answer, options, screenWidth);
        mAnswerRecycler.setAdapter(answerAdapter);
        // The display mode is set after setAdapter, and the listeners are wired last, so they
        // capture the final questionType.
        answerAdapter.setDisplayMode(questionType);
        bindAdapterListeners(preferences, questionType);
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true only between onResume and onPause.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Submits every option the user has flagged as one answer. A time under one second still
     * counts as 1, so 2500 ms gives 2 and 400 ms gives 1.
     */
    final void lazyLoad() {
        int seconds;
        if (elapsedMillis / 1000 <= 0) {
            seconds = 1;
        } else {
            seconds = elapsedMillis / 1000;
        }
        Intent intent = new Intent(ExtraKeys.EXTRA_NUMBER);
        selectedSorts.clear();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isFlag()) {
                selectedSorts.add(options.get(i).getSort());
            }
        }
        // Sorting makes the answer independent of tap order. Flagged sorts 3 and 1 become "1@3",
        // and the answer becomes "itemId-1@3-seconds".
        Collections.sort(selectedSorts);
        String answer = "";
        StringBuffer stringBuffer = new StringBuffer();
        if (selectedSorts.size() > 0) {
            for (int i = 0; i < selectedSorts.size(); i++) {
                stringBuffer.append(String.valueOf(selectedSorts.get(i)) + "@");
            }
            // Removes the trailing "@". A single sort like "2@" is already two characters long, so
            // it becomes "2".
            if (stringBuffer.length() > 1) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
            // With nothing flagged, answer stays "" and is posted and broadcast empty.
            answer = currentItem.getItemId() + "-" + stringBuffer.toString() + "-" + seconds;
        }
        String url = ApiUrls.baseUrl + "exercise/single/save";
        // The default save URL is replaced based on the inherited sortMode and downloadMode.
        // Combinations not named here keep the default.
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                url = ApiUrls.paperSaveUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                url = ApiUrls.shenlunSaveUrl;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            url = ApiUrls.subjectSaveUrl;
        }
        FormBody formBody = new FormBody.Builder()
                .add("answer", answer)
                .build();
        // The post runs asynchronously, so the broadcast below goes out before the server replies.
        HttpClient.getInstance().post(url, new SubmitResultCallback(this), formBody);
        intent.putExtra("answer", new AnswerComiteBean(dryRunPosition, position, currentItem.getItemId(), currentItem.getMark(),
                answer, stringBuffer.toString(), currentItem.getFav(), seconds));
        intent.putExtra("answerContent", selectedSorts);
        intent.putExtra("itemId", currentItem.getItemId());
        intent.putExtra("type", questionType);
        getActivity().sendBroadcast(intent);
    }

    /**
     * The first parameter is the tapped option's index in options, not the page index. type 1
     * leaves the "number" extra out of the broadcast.
     */
    void submitSingleAnswer(final int position, final int type) {
        int seconds;
        if (elapsedMillis / 1000 == 0) {
            seconds = 1;
        } else {
            seconds = elapsedMillis / 1000;
        }
        // This default uses the option's raw mask and is kept only when the option is flagged and
        // no branch below matches it.
        String answer = currentItem.getItemId() + "-" + options.get(position).getMask() + "-" + seconds;
        if (options.get(position).isFlag()) {
            if (questionType == 2) {
                if (options.get(position).getSort() == 1) {
                    answer = currentItem.getItemId() + "-" + 1 + "-" + seconds;
                } else if (options.get(position).getSort() == 2) {
                    answer = currentItem.getItemId() + "-" + 2 + "-" + seconds;
                }
            } else {
                if (options.get(position).getMask().equals("A")) {
                    answer = currentItem.getItemId() + "-" + 1 + "-" + seconds;
                } else if (options.get(position).getMask().equals("B")) {
                    answer = currentItem.getItemId() + "-" + 2 + "-" + seconds;
                } else if (options.get(position).getMask().equals("C")) {
                    answer = currentItem.getItemId() + "-" + 3 + "-" + seconds;
                } else if (options.get(position).getMask().equals("D")) {
                    answer = currentItem.getItemId() + "-" + 4 + "-" + seconds;
                } else if (options.get(position).getMask().equals("E")) {
                    answer = currentItem.getItemId() + "-" + 5 + "-" + seconds;
                } else if (options.get(position).getMask().equals("F")) {
                    answer = currentItem.getItemId() + "-" + 6 + "-" + seconds;
                } else if (options.get(position).getMask().equals("G")) {
                    answer = currentItem.getItemId() + "-" + 7 + "-" + seconds;
                } else if (options.get(position).getMask().equals("H")) {
                    answer = currentItem.getItemId() + "-" + 8 + "-" + seconds;
                } else if (options.get(position).getMask().equals("I")) {
                    answer = currentItem.getItemId() + "-" + 9 + "-" + seconds;
                }
            }
        } else {
            // An unflagged option, such as a choice the user has just cleared, sends an empty
            // answer.
            answer = "";
        }

        Intent intent = new Intent("number");
        // With no dry-run position the page index is reported. Otherwise the dry-run index is
        // reported, both as "number" and as the bean's first argument.
        if (dryRunPosition == -1) {
            if (type != 1) {
                intent.putExtra("number", this.position);
            }
        } else {
            if (type != 1) {
                intent.putExtra("number", dryRunPosition);
            }
        }
        if (dryRunPosition == -1) {
            intent.putExtra("answer", new AnswerComiteBean(this.position, this.position, currentItem.getItemId(), currentItem.getMark(),
                    answer, options.get(position).getSort() + "", currentItem.getFav(), seconds));
        } else {
            intent.putExtra("answer", new AnswerComiteBean(dryRunPosition, this.position, currentItem.getItemId(), currentItem.getMark(),
                    answer, options.get(position).getSort() + "", currentItem.getFav(), seconds));
        }
        getActivity().sendBroadcast(intent);
        // Logs the final answer string under the tag "time_single".
        Log.e("time_single", answer);
        String url = ApiUrls.baseUrl + "exercise/single/save";
        FormBody formBody = new FormBody.Builder()
                .add("answer", answer)
                .build();
        if (sortMode == AppConfig.CATEGORY_XINGCE) {
            if (downloadMode == AppConfig.CATEGORY_NONE) {
                url = ApiUrls.paperSaveUrl;
            } else if (downloadMode == AppConfig.CATEGORY_SHENLUN) {
                url = ApiUrls.shenlunSaveUrl;
            }
        } else if (sortMode == AppConfig.STATE_PAUSED) {
            url = ApiUrls.subjectSaveUrl;
            formBody = new FormBody.Builder()
                    .add("answer", answer)
                    .add("subjectType", String.valueOf(networkMode))
                    .build();
        }
        HttpClient.getInstance().post(url, new SingleAnswerSubmitResultCallback(this), formBody);
    }

    private void bindAdapterListeners(SharePreferenceUtil preferenceUtil, int finalQuestionType) {
        // Resets selectedMasks before the listeners are created, so they start from an empty list.
        // The long-click listener takes its arguments in a different order from the other two.
        selectedMasks = new ArrayList<>();
        answerAdapter.setOnItemChildClickListener(new OptionChildClickListener(this,preferenceUtil,finalQuestionType));
        answerAdapter.setOnItemClickListener(new OptionItemClickListener(this,preferenceUtil,finalQuestionType));
        answerAdapter.setOnItemChildLongClickListener(new OptionChildLongClickListener(this,finalQuestionType,preferenceUtil));

    }

    /**
     * Converts dp to px using the application's display density.
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        // Reads the density from the application instance, so the context argument has no effect.
        // With 35 dp and density 3, 105 + 0.5 truncates to 105.
        final float scale = LwgkApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the count restarts at zero and the timer task is
        // posted to run one second later.
        if (isVisibleToUser) {
            elapsedMillis = 0;
            handler.postDelayed(timerTask, 1000);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with true also interrupts the running download if it can.
        if (imageTask != null) {
            imageTask.cancel(true);
        }
        answerAdapter = null;
        mAnswerRecycler = null;
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // This assumes initView has run, because imageLoader is created there.
        imageLoader.shutdown();

    }

    /**
     * Html.ImageGetter must return a drawable at once, so this returns a placeholder and fills in
     * the real image later.
     */
    class HtmlImageGetter implements Html.ImageGetter {

        private TextView textView;


        public HtmlImageGetter(TextView text) {
            this.textView = text;
        }

        private String lastSource;

        @Override
        public Drawable getDrawable(String source) {
            // getResources needs an attached fragment, so a detached fragment returns null and
            // Html shows no image.
            if (!isAdded()) {
                return null;
            }
            LevelListDrawable drawable = new LevelListDrawable();
            Drawable empty;
            // Sources containing "formulas" get the smaller placeholder. The bounds come from
            // whichever placeholder was chosen, so the text is laid out around it until the real
            // image arrives.
            if (source.indexOf("formulas") != -1) {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img_small);
            } else {
                empty = getResources().getDrawable(R.drawable.answer_no_net_img);
            }
            drawable.addLevel(0, 0, empty);
            drawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
            // Level 0 shows the placeholder. The task receives the source and this same drawable
            // so it can add level 1 later.
            imageTask = new BitmapLoadTask().executeOnExecutor(Executors.newCachedThreadPool(), source, drawable);
            lastSource = source;
            return drawable;
        }

        class BitmapLoadTask extends AsyncTask<Object, Void, Bitmap> {

            private LevelListDrawable levelDrawable;

            @Override
            protected Bitmap doInBackground(Object... params) {
                // loadBitmap runs on a worker thread, and showBitmap runs afterwards on the UI
                // thread.
                return loadBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                showBitmap(result);
            }

            protected Bitmap loadBitmap(Object... params) {
                Bitmap bitmap = null;
                InputStream in = null;
                ByteArrayOutputStream os = null;
                ByteArrayInputStream is = null;
                String source = (String) params[0];
                levelDrawable = (LevelListDrawable) params[1];
                //如果链接包含png标识则按照png的格式来压缩
                boolean isPng = true;
                // The output format depends only on whether "png" appears anywhere in the source.
                // A null source is treated as not PNG and then fails in new URL, which returns
                // null.
                if (!(source != null && source.contains("png"))) {
                    isPng = false;
                }

                try {
                    in = new URL(source).openStream();
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Rect rect = new Rect();
                    // Checks for cancellation before the decode, which is the expensive step, and
                    // closes the stream first.
                    if (isCancelled()) {
                        in.close();
                        return null;
                    }
                    bitmap = BitmapFactory.decodeStream(in, rect, option);
                    in.close();

                    if (bitmap != null) {
                        os = new ByteArrayOutputStream();
                        if (!isPng) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        }
                        //100kb
                        int size = 100;
                        int options = 100;
                        // Compresses again at quality 100, 98, 96 and so on while the output is
                        // over 100 KB. The loop stops after quality 0, when options drops to -2.
                        while (os.toByteArray().length / 1024 > size) {
                            os.reset();
                            if (!isPng) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.PNG, options, os);
                            }
                            options -= 2;
                            if (options < 0) {
                                break;
                            }
                        }
                        is = new ByteArrayInputStream(os.toByteArray());
                        // Checks for cancellation a second time before the final decode, which
                        // rebuilds the bitmap from the compressed bytes.
                        if (isCancelled()) {
                            os.close();
                            is.close();
                            return null;
                        }
                        bitmap = BitmapFactory.decodeStream(is, rect, option);
                        os.close();
                        is.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            protected void showBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    Drawable drawable = new BitmapDrawable(bitmap);
                    // Level 1 holds the real image, and setLevel(1) below switches the drawable
                    // from the placeholder to it.
                    levelDrawable.addLevel(1, 1, drawable);

                    levelDrawable = scaleDrawable(SingleElectionFragment.this.getContext(),
                            levelDrawable, bitmap.getWidth(), bitmap.getHeight());

                    // In night mode the image is drawn with alpha 90 out of 255.
                    boolean isNight = preferences.getBooleanValue("isNight", false);
                    if (isNight) {
                        levelDrawable.setAlpha(90);
                    }
                    levelDrawable.setLevel(1);

                    // Setting the same text again makes the TextView measure and draw its image
                    // spans again with the new bounds.
                    HtmlImageGetter.this.textView.setEnabled(false);
                    HtmlImageGetter.this.textView.invalidate();
                    CharSequence text = HtmlImageGetter.this.textView.getText();
                    HtmlImageGetter.this.textView.setText(text);
                    HtmlImageGetter.this.textView.setEnabled(true);
                }
            }

            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable drawable, int imgW, int imgH) {
                // The width limit is the screen width minus 35 dp. With a 1080 px screen at
                // density 3 it is 975, so a 1200x600 image gets bounds of 975x487.
                int wi = ScreenUtils.getScreenWidth(getContext());
                int fullWidthHeight = wi * imgH / imgW;
                // screen width minus a 35dp margin
                int realWidth = wi - dpToPx(getContext(), 35);
                if (imgW > realWidth) {
                    drawable.setBounds(0, 0, imgW * realWidth / imgW, imgH * realWidth / imgW);
                } else {
                    // Images that fit within the limit keep their own pixel size.
                    drawable.setBounds(0, 0, imgW, imgH);
                }
                return drawable;
            }
        }
    }
}
