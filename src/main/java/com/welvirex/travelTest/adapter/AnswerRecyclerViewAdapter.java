package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

/**
 * Renders the options of one test question as rows, each a letter badge plus HTML content.
 * bindOption rewrites the content markup, passes it with the content view to HtmlSpannableTask
 * through ThreadUtils.execute, and registers click and long-click targets on the row and on the
 * content. The row's look comes from isLoogClicke, from isFlag with isMuchChose picking square or
 * round badges, and from the day/night preference read once in the constructor. After
 * setDisplayMode(2), later binds replace the letter badge with icons chosen by sort.
 */
public class AnswerRecyclerViewAdapter extends BaseQuickAdapter<RandomSelfTestBean.DataBean.ListBean.OptionsBean,BaseViewHolder> {
    private int layoutMode;
    /**
     * Defaults to 0. Only the value 2 changes binding.
     */
    private int displayMode;
    private boolean whiteDay;
    public AnswerRecyclerViewAdapter(int layoutResId, @Nullable List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> data, int mode) {
        super(layoutResId, data);
        this.layoutMode = mode;
        // Read only here, so a day/night change shows only in an adapter built after it.
        whiteDay = (boolean) PreferenceUtils.get("whiteDay", true);
    }

    @Override
    protected void convert(BaseViewHolder vh, RandomSelfTestBean.DataBean.ListBean.OptionsBean item) {
        bindOption(vh,item);

    }

    protected void bindOption(BaseViewHolder vh, RandomSelfTestBean.DataBean.ListBean.OptionsBean item) {
        enableStrictMode();
        vh.setText(R.id.mAnswer_Text, item.getMask());
        TextView content_text = vh.getView(R.id.mAnswer_content_Text);
        TextView answerView = vh.getView(R.id.mAnswer_Text);

        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(mContext);
        // The textSize preference is 0 when unset.
        int textSizeMode = LwgkApplication.preferences.getInt("textSize", 0);
        String content = item.getContent();

        // Every "svg" substring becomes "img", including substrings outside tag names, so these
        // elements reach Html's image handling. content must not be null.
        String html = content.replaceAll("svg", "img");
        // Only content containing "kfformula" has its fontSize=N parameters rewritten. Every
        // branch writes the view's current pixel text size cut to an int. For example, 42.0f makes
        // each fontSize=12 become fontSize=42.
        if (html.indexOf("kfformula") != -1) {
            float textSize = content_text.getTextSize();
            int i = (int) textSize;
            if (textSizeMode == 3) {
                html = html.replaceAll("fontSize=\\d+", "fontSize=" + i);

            } else if (textSizeMode == 2) {
                html = html.replaceAll("fontSize=\\d+", "fontSize=" + i);

            } else {
                html = html.replaceAll("fontSize=\\d+", "fontSize=" + i);

            }
        }

        ThreadUtils.execute(new HtmlSpannableTask(this, html, htmlTagHandler, content_text));
        content_text.setMovementMethod(LinkMovementMethod.getInstance());


        // The content text and the whole row are both click and long-click targets, so the
        // caller's item-child listeners fire whichever one is touched.
        vh.addOnClickListener(R.id.mAnswer_content_Text);
        vh.addOnClickListener(R.id.item_Answer_layout);
        vh.addOnLongClickListener(R.id.item_Answer_layout);
        vh.addOnLongClickListener(R.id.mAnswer_content_Text);
        RelativeLayout itemLayout = vh.getView(R.id.item_Answer_layout);
        // isLoogClicke takes precedence over isFlag. In that case the badge gets the cannot_select
        // background and the row background is removed.
        if (item.isLoogClicke() == true) {

            if (!whiteDay) {
                answerView.setTextColor(mContext.getResources().getColor(R.color.app_two));
                content_text.setTextColor(mContext.getResources().getColor(R.color.app_two));
            } else {
                answerView.setTextColor(mContext.getResources().getColor(R.color.app_three));
                content_text.setTextColor(mContext.getResources().getColor(R.color.app_three));
            }

            answerView.setBackgroundResource(R.drawable.cannot_select);
            itemLayout.setBackground(null);
        } else {
            if (!whiteDay) {
                content_text.setTextColor(mContext.getResources().getColor(R.color.app_three));
            } else {
                content_text.setTextColor(mContext.getResources().getColor(R.color.app_one));

            }
            if (item.isFlag()) {
                //已选答案
                answerView.setTextColor(mContext.getResources().getColor(R.color.app_one));
                if (item.isMuchChose) {
                    answerView.setBackgroundResource(R.drawable.fang_answer_selection_bg);
                } else {
                    answerView.setBackgroundResource(R.drawable.answer_selection_bg);
                }

                itemLayout.setBackground(mContext.getResources().getDrawable(R.drawable.item_answer_bg));

            } else {
                //未选答案
                if (!whiteDay) {
                    answerView.setTextColor(mContext.getResources().getColor(R.color.app_three));
                } else {
                    answerView.setTextColor(mContext.getResources().getColor(R.color.app_one));

                }
                if (item.isMuchChose) {

                    answerView.setBackgroundResource(R.drawable.fang_abswer_unselected_bg);
                } else {
                    answerView.setBackgroundResource(R.drawable.abswer_unselected_bg);
                }
                itemLayout.setBackground(null);
            }

        }

        // In display mode 2 the badge is overwritten by an icon: sort 1 gets the correct icon and
        // any other sort the wrong one. Chosen options use the same white icons by day and by
        // night. The letter is cleared so only the icon shows.
        if (displayMode == 2) {
            if (whiteDay){
                if (item.isFlag()) {
                    //已选答案
                    if (item.getSort()==1){
                        answerView.setBackgroundResource(R.mipmap.white_correct);
                    }else {
                        answerView.setBackgroundResource(R.mipmap.white_wrong);
                    }

                } else {
                    //未选答案
                    if (item.getSort() ==1){
                        answerView.setBackgroundResource(R.mipmap.white_correct_default);
                    }else {
                        answerView.setBackgroundResource(R.mipmap.white_wrong_default);
                    }
                }
            }else {
                if (item.isFlag()) {
                    //已选答案
                    if (item.getSort()==1){
                        answerView.setBackgroundResource(R.mipmap.white_correct);
                    }else {
                        answerView.setBackgroundResource(R.mipmap.white_wrong);
                    }
                } else {
                    //未选答案
                    if (item.getSort() ==1){
                        answerView.setBackgroundResource(R.mipmap.night_correct_default);
                    }else {
                        answerView.setBackgroundResource(R.mipmap.night_wrong_default);
                    }
                }
            }
            answerView.setText("");
        }
    }
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }
    /**
     * For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px, and 10 dp at
     * density 1.5 gives 15.5, cast to 15.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f); // 四舍五入
    }
    /**
     * Installs both policies on every call. Disk reads, disk writes and network use on the calling
     * thread are logged. A leaked SQLite object is logged and then ends the process.
     */
    public static void enableStrictMode() {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    // 确保SqlLite对象不泄漏
                    .detectLeakedSqlLiteObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
    }
    /**
     * Draws its own bitmap field at (0,0) with the drawable's paint, in place of BitmapDrawable's
     * bitmap and bounds. Nothing is drawn while that field is null.
     */
    public class BitmapContentDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (this.bitmap != null) {
                canvas.drawBitmap(this.bitmap, 0f, 0f, getPaint());
            }
        }

    }
    Html.ImageGetter svgImageGetter = new AnswerImageGetter(this);
        Html.ImageGetter formulaImageGetter = new AnswerAlphaImageGetter(this);
}
