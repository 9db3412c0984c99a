/*
 * Binds a list of records: each row shows a title, a +diamond reward and a line with the time, the
 * total question count and either an unfinished note or the number answered correctly. Whether the
 * reward icon and number are visible depends on the record's status, its type and whether
 * AppPreferences holds a token. getLayoutRes and bindData override BasicRecycleViewAdapter to
 * supply the row layout and fill its views.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.FreshenProblemBeen;

import java.util.List;

public class FreshenProblemAdapter extends BasicRecycleViewAdapter<FreshenProblemBeen.DataBean.ListBean> {
    private Context context;
    private AppPreferences sessionStore;


    public FreshenProblemAdapter(List<FreshenProblemBeen.DataBean.ListBean> listData,
                                 Context context ) {
        super(listData);
        this.context = context;
        sessionStore = new AppPreferences(context);

    }

    @Override public int getLayoutRes(int viewType) {
        return R.layout.freshen_problem_adapter;
    }


    @Override
    public void bindData(BasicViewholder viewholder, FreshenProblemBeen.DataBean.ListBean bean, int position) {
        TextView number = (TextView) viewholder.getView(R.id.freshen_problem_adapter_number);
        TextView title = (TextView) viewholder.getView(R.id.freshen_problem_adapter_title_text);
        TextView instruction = (TextView) viewholder.getView(R.id.freshen_problem_adapter_instruction);
        LinearLayout linearLayout = (LinearLayout) viewholder.getView(R.id.linearLayout);
        ImageView zuanShi = (ImageView) viewholder.getView(R.id.zuan_shi);
        title.setText(""+bean.getTitle());
        // A diamond value of 5 shows as +5.
        number.setText("+"+bean.getDiamond());
        // An empty or null token hides linearLayout.
        if (TextUtils.isEmpty(sessionStore.getToken())){
            linearLayout.setVisibility(View.GONE);
        }

        // Type 6 rows with no token hide the diamond icon and count whatever their status; in
        // every other case they are shown only when status is not "0".
        if (bean.getType()==6){

            if (TextUtils.isEmpty(new AppPreferences(context).getToken())) {
                zuanShi.setVisibility(View.INVISIBLE);
                number.setVisibility(View.INVISIBLE);
                // TextUtils.equals treats a null status as not "0", so such a record takes the
                // answered branch. Example: time 10:30, total 20 and correct 15 give 10:30，共 20
                // 道，答对15道.
                if (TextUtils.equals(bean.getStatus(),"0")) {
                    instruction.setText(bean.getTime() + "，" +
                            "共 " +bean.getTotal()+" 道，没做完");
                }else{
                    instruction.setText(bean.getTime() + "，" +
                            "共 " + bean.getTotal()+" 道，答对" +bean.getCorrectNumber()+"道");
                }

            } else {
                // Status "0" marks an unfinished record: the text reports only the total, for
                // example 共 20 道，没做完, and the reward stays invisible.
                if (TextUtils.equals(bean.getStatus(),"0")) {
                    zuanShi.setVisibility(View.INVISIBLE);
                    number.setVisibility(View.INVISIBLE);
                    instruction.setText(bean.getTime() + "，" +
                            "共 " +bean.getTotal()+" 道，没做完");
                }else{
                    zuanShi.setVisibility(View.VISIBLE);
                    number.setVisibility(View.VISIBLE);
                    instruction.setText(bean.getTime() + "，" +
                            "共 " + bean.getTotal()+" 道，答对" +bean.getCorrectNumber()+"道");
                }
            }


        }else {
            // The same status rule applies as for type 6 rows when a token is present.
            if (TextUtils.equals(bean.getStatus(),"0")) {
                zuanShi.setVisibility(View.INVISIBLE);
                number.setVisibility(View.INVISIBLE);
                instruction.setText(bean.getTime() + "，" +
                        "共 " +bean.getTotal()+" 道，没做完");

            }else{
                zuanShi.setVisibility(View.VISIBLE);
                number.setVisibility(View.VISIBLE);
                instruction.setText(bean.getTime() + "，" +
                        "共 " + bean.getTotal()+" 道，答对" +bean.getCorrectNumber()+"道");
            }
        }
    }
}
