/*
 * Renders one answer option per row of an analysis screen. Each AnalysisAnswerBean's label goes
 * into mAnswer_Text, and its HTML content is rewritten and handed to HtmlSpannedRunnable through
 * ThreadUtils for mAnswer_content_Text. The row's look is then chosen from three inputs: the bean
 * (type, sort, multi-choice and selection flags, answer and result strings), the adapter-wide
 * answerState and isMultiSelected set by the owning screen, and the day/night preference read on
 * every bind. For option types 0, 3 and 4 it first marks the options the user picked and then the
 * correct ones, so a correct mark replaces a pick mark on the same row.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.data.bean.AnalysisAnswerBean;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

public class AnalysisAnswerAdapter extends BaseQuickAdapter {
    /**
     * Set through setAnswerState. The values 0, 1, 2 and 3 each pick a different base background
     * in bindAnswer, and 2 also swaps the label for a correct/wrong image keyed on sort == 1. The
     * setter only stores the value, so rows already shown keep their look until they are rebound.
     */
    private int answerState;
     boolean isDayMode;

     Html.ImageGetter imageGetter = new AnalysisImageGetter(this);
    private int  displayType;
    /**
     * When true, unselected multi-choice options that appear in the bean's result get the error
     * style. When false, they are reset to the plain fang_ background.
     */
    private boolean isMultiSelected;
    public AnalysisAnswerAdapter(int layoutResId, @Nullable List<AnalysisAnswerBean> list,int displayType) {
        super(layoutResId, list);
        this.displayType=displayType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is declared raw, so any item that is not an AnalysisAnswerBean fails here
        // with ClassCastException.
        AnalysisAnswerBean data = (AnalysisAnswerBean) item;
        bindAnswer(helper,data);
    }


    protected void bindAnswer(final BaseViewHolder holder, final AnalysisAnswerBean data) {

        // Reinstalls the StrictMode policies on every bind. The VM policy ends the process when it
        // detects a leaked SQLite object.
        enableStrictMode();
        holder.setText(R.id.mAnswer_Text, data.getMask());

        final HtmlTagHandler htmlTagHandler = new HtmlTagHandler(mContext);
        final TextView mAnswer_content_Text=holder.getView(R.id.mAnswer_content_Text);
        // getTextSize is in pixels and is truncated to int. This pixel value is what the fontSize
        // attributes are rewritten to.
        int textSize= (int) mAnswer_content_Text.getTextSize();
        int type = LwgkApplication.preferences.getInt("textSize", 0);

        // replaceAll changes every occurrence of the text svg to img, not only tag names.
        // getContent must be non-null.
        String replace = data.getContent().replaceAll("svg", "img");
        // Only content containing kfformula gets its fontSize values rewritten, and all three
        // textSize preference branches write the same pixel size. Example: with a 42 px text view,
        // fontSize=16 becomes fontSize=42.
        if(replace.indexOf("kfformula")!=-1){
            if(type==3){
                replace=replace.replaceAll("fontSize=\\d+","fontSize="+textSize);
            }else if(type==2){
                replace=replace.replaceAll("fontSize=\\d+","fontSize="+textSize);
            }else{
                replace=replace.replaceAll("fontSize=\\d+","fontSize="+textSize);
            }
        }

        final String finalReplace = replace;
        // Passes this adapter, the rewritten markup, a new HtmlTagHandler and the target text
        // view.
        ThreadUtils.execute(new HtmlSpannedRunnable(this,finalReplace,htmlTagHandler,mAnswer_content_Text));
        isDayMode= (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        holder.addOnClickListener(R.id.mAnswer_Text);
        TextView mAnswer_Text= holder.getView(R.id.mAnswer_Text);
        RelativeLayout item_Answer_layout= holder.getView(R.id.item_Answer_layout);
        // These colors hold for types 1 and 2; types 0, 3 and 4 later reset the label color.
        mAnswer_Text.setTextColor(isDayMode? mContext.getResources().getColor(R.color.app_one):mContext.getResources().getColor(R.color.app_three));
        mAnswer_content_Text.setTextColor(isDayMode? mContext.getResources().getColor(R.color.app_one):mContext.getResources().getColor(R.color.app_three));
        // Types 1 and 2 get only a base background: the fang_ variant for multi-choice beans,
        // otherwise abswer_unselected_bg. For non-multi-choice beans, answerState 2 replaces it
        // with a correct or wrong image chosen by sort == 1.
        if(data.getType()==2||data.getType()==1){
            if (data.isMuchChose){
                mAnswer_Text.setBackgroundResource(isDayMode ? R.drawable.fang_abswer_unselected_bg :R.drawable.fang_abswer_unselected_bg);
            }else{
                mAnswer_Text.setBackgroundResource(isDayMode ? R.drawable.abswer_unselected_bg :R.drawable.abswer_unselected_bg);
                if(answerState==2){
                    if(isDayMode){
                        mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.white_correct_default:R.mipmap.white_wrong_default);
                    } else{
                        mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.night_correct_default:R.mipmap.night_wrong_default);
                    }
                    mAnswer_Text.setText("");
                }
            }

        }else{
            // A type outside 0 to 4 keeps only the text and colors set above.
            if(data.getType()==0||data.getType()==4||data.getType()==3){
                // Commas in the correct answer become @ so both strings split on the same
                // separator. For example, answer "1,3" gives ["1","3"] and result "2@3" gives
                // ["2","3"]. Neither getter may return null here.
                String answer = data.getAnswer().replace(",", "@");
                String result = data.getResult();

                String[] answerSplit = answer.split("@");
                String[] split = result.split("@");
                item_Answer_layout.setBackground(null);
                // Sets the base background from answerState, which the loops below may overwrite.
                // For a state outside 0 to 3, the recycled view keeps its previous label
                // background unless a loop sets one.
                if(answerState==0){
                    mAnswer_Text.setBackgroundResource(R.drawable.abswer_unselected_bg);
                }else if(answerState==2){
                    if(isDayMode){
                        mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.white_correct_default:R.mipmap.white_wrong_default);
                    } else{
                        mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.night_correct_default:R.mipmap.night_wrong_default);
                    }
                    mAnswer_Text.setText("");
                }else if(answerState==1||answerState==3){
                    mAnswer_Text.setBackgroundResource(R.drawable.fang_abswer_unselected_bg);
                    item_Answer_layout.setBackground(null);
                }
                // The loops switch the label color to white22 only for marked options.
                mAnswer_Text.setTextColor(mContext.getResources().getColor(R.color.noselect2));
                // Mark the options the user picked
                for (int i = 0; i < split.length; i++) {
                    // A multi-choice bean with isSelect gets the selected style whatever the
                    // result holds. Otherwise it is reset unless isMultiSelected is true, in which
                    // case it gets the error style when its sort appears in the result.
                    if (data.isMuchChose) {
                        if (data.isSelect) {
                            mAnswer_Text.setBackgroundResource(R.drawable.fang_answer_selection_bg);
                            item_Answer_layout.setBackground(mContext.getResources().getDrawable(R.drawable.item_answer_bg));
                        }else{
                            if(!isMultiSelected) {
                                mAnswer_Text.setBackgroundResource(R.drawable.fang_abswer_unselected_bg);
                                item_Answer_layout.setBackground(null);
                            }
                            if (data.isMuchChose&&!data.isSelect&&isMultiSelected&&split[i].equals("" + data.getSort())) {
                                mAnswer_Text.setBackgroundResource(R.drawable.analysis_answer_selection_error_bg1);
                                item_Answer_layout.setBackground(mContext.getResources().getDrawable(R.drawable.analysis_answer_error_bg));
                                mAnswer_Text.setTextColor(mContext.getResources().getColor(R.color.white22));
                            }
                        }
                    }else{
                        // Result entries are compared with sort as text, so sort 3 matches "3". In
                        // single-choice mode, a picked option gets the error style, and under
                        // answerState 2 the correct2/wrong2 image chosen by sort == 1.
                        if (split[i].equals("" + data.getSort())) {
                            mAnswer_Text.setBackgroundResource(R.drawable.analysis_answer_selection_error_bg);
                            item_Answer_layout.setBackground(mContext.getResources().getDrawable(R.drawable.analysis_answer_error_bg));
                            mAnswer_Text.setTextColor(mContext.getResources().getColor(R.color.white22));
                            if(answerState==2){
                                if(isDayMode){
                                    mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.white_correct2:R.mipmap.white_wrong2);
                                } else{
                                    mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.night_correct2:R.mipmap.night_wrong2);
                                }
                                mAnswer_Text.setText("");
                            }
                        }
                    }
                }
                // Mark the correct options
                for (int i = 0; i < answerSplit.length; i++) {
                    // Runs after the pick loop, so a correct option ends with the correct style
                    // even if it was also picked. Example: with sort 2, result "2" and answer "2",
                    // the first loop sets analysis_answer_selection_error_bg and this one replaces
                    // it with analysis_answer_selection_correct_bg.
                    if (answerSplit[i].equals("" + data.getSort())) {
                        if (data.isMuchChose) {
                            mAnswer_Text.setBackgroundResource(R.drawable.fang_analysis_answer_selection_correct_bg);
                        }else{
                            mAnswer_Text.setBackgroundResource(R.drawable.analysis_answer_selection_correct_bg);
                            if(answerState==2){
                                if(isDayMode){
                                    mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.white_correct1:R.mipmap.white_wrong1);
                                } else{
                                    mAnswer_Text.setBackgroundResource(data.getSort()==1?R.mipmap.night_correct1:R.mipmap.night_wrong1);
                                }
                                mAnswer_Text.setText("");
                            }
                        }
                        item_Answer_layout.setBackground(mContext.getResources().getDrawable(R.drawable.analysis_answer_correct_bg));
                        mAnswer_Text.setTextColor(mContext.getResources().getColor(R.color.white22));
                    }
                }
            }
        }
    }


    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public void setMultiSelected(boolean multiSelected) {
        isMultiSelected = multiSelected;
    }

    /**
     * Draws only its own bitmap field, not the one BitmapDrawable holds, at the canvas origin with
     * the drawable's paint and regardless of bounds. Nothing is drawn while that field is null.
     */
    public class TopLeftBitmapDrawable extends BitmapDrawable {

        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel for non-negative values. For example, 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    /**
     * The thread policy only logs disk reads, disk writes and network use on the calling thread.
     * The VM policy logs leaked SQLite objects and then ends the process. Each call replaces the
     * policies set before it.
     */
    public static void enableStrictMode() {

            StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                    .detectDiskWrites().detectNetwork()

                    .penaltyLog();
            StrictMode.setThreadPolicy(threadPolicyBuilder.build());

            StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                    .penaltyLog().penaltyDeath();
            StrictMode.setVmPolicy(vmPolicyBuilder.build());

    }

}
