/*
 * Shows the user's study plan log as a list. There is one row per plan record with up to six plan
 * items, plus one extra closing row that shows the join message and register date. loadRecords
 * posts an empty body, and its callback gets this activity. The adapter reads the shared records
 * list. Each plan item shows either a tappable done button or a check mark, chosen by the
 * character at its index in the record's status string. Done buttons get listeners that hold the
 * adapter, the status and the row index. completePlan posts a position and status to the plan
 * completion endpoint.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.MyStudyRecordModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MyStudyRecordActivity extends BaseActivity {

    int page = 1;
    /**
     * Backing list for the adapter; getCount always reports one more than its size for the closing
     * row.
     */
    List<MyStudyRecordModel.DataBean> records = new ArrayList<>();
    StudyRecordAdapter adapter;
    ListView listView;
    /**
     * Built with this activity; its pending messages are removed in onDestroy.
     */
    Handler handler = new MyStudyRecordHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study_record);
        TextView baseView = findViewById(R.id.base_view);
        listView = findViewById(R.id.listview);
        adapter = new StudyRecordAdapter();
        // The listener receives this activity and is set before the adapter is attached to the
        // list.
        adapter.setItemClickListener(new MyStudyRecordItemListener(this));

        listView.setAdapter(adapter);
        baseView.setText("我的学习记录");

        loadRecords();
    }


    /**
     * Builds the body from the row position and the status string, then posts to the completion
     * endpoint. The outcome is handled by a callback that holds this activity.
     */
    public void completePlan(int position, String status) {
        String url = AppConfig.BASE_URL + "app/plan/completePlan";
        RequestBody body = RequestBodies.statusBody(position, status);
        HttpClient.getInstance().post(url, new StudyRecordMarkCallback(this), body);
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Row tap contract: the tapped view, a status string and two indexes.
     */
    interface ItemClickListener {
        void onItemClick(View view, String status, int position, int detailPosition);
    }

    class StudyRecordAdapter extends BaseAdapter {

        StudyRecordViewHolder holder;
        ItemClickListener listener;
        /**
         * Carries the register date of the most recently bound record row into the closing row,
         * which reads it when it is bound. It is still null if no record row has been bound yet.
         */
        String registerDate;
        /**
         * Record of the row currently being bound; overwritten on each getView call for a record
         * row.
         */
        MyStudyRecordModel.DataBean item;

        @Override
        public int getCount() {
            // The extra row past the records is the closing join row. With no records the count is
            // 1, and that single row is hidden by the visibility check in getView.
            return records.size() + 1;//怎么增加一条无数据的进去
        }

        @Override
        public Object getItem(int i) {
            return records.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public void setItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // New rows get a holder, and all child views are looked up once and stored in the tag;
            // recycled rows take the holder back from the tag.
            if (convertView == null) {
                holder = new StudyRecordViewHolder();
                convertView = LayoutInflater.from(MyStudyRecordActivity.this).inflate(R.layout.my_study_logs, null);
                holder.planName1 = convertView.findViewById(R.id.tv1);
                holder.planName2 = convertView.findViewById(R.id.tv2);
                holder.planName3 = convertView.findViewById(R.id.tv3);
                holder.planName4 = convertView.findViewById(R.id.tv4);
                holder.planName5 = convertView.findViewById(R.id.tv5);
                holder.planName6 = convertView.findViewById(R.id.tv6);

                holder.done1 = convertView.findViewById(R.id.wancheng1);
                holder.done2 = convertView.findViewById(R.id.wancheng2);
                holder.done3 = convertView.findViewById(R.id.wancheng3);
                holder.done4 = convertView.findViewById(R.id.wancheng4);
                holder.done5 = convertView.findViewById(R.id.wancheng5);
                holder.done6 = convertView.findViewById(R.id.wancheng6);

                holder.check1 = convertView.findViewById(R.id.duigou1);
                holder.check2 = convertView.findViewById(R.id.duigou2);
                holder.check3 = convertView.findViewById(R.id.duigou3);
                holder.check4 = convertView.findViewById(R.id.duigou4);
                holder.check5 = convertView.findViewById(R.id.duigou5);
                holder.check6 = convertView.findViewById(R.id.duigou6);

                holder.title = convertView.findViewById(R.id.namg);

                holder.planLayout1 = convertView.findViewById(R.id.layout1);
                holder.planLayout2 = convertView.findViewById(R.id.layout2);
                holder.planLayout3 = convertView.findViewById(R.id.layout3);
                holder.planLayout4 = convertView.findViewById(R.id.layout4);
                holder.planLayout5 = convertView.findViewById(R.id.layout5);
                holder.planLayout6 = convertView.findViewById(R.id.layout6);

                holder.dateText = convertView.findViewById(R.id.data);
                holder.planLayout = convertView.findViewById(R.id.planlayout);

                convertView.setTag(holder);
            } else {
                holder = (StudyRecordViewHolder) convertView.getTag();
            }

            // Every item slot is hidden first, so a recycled row never keeps slots from the record
            // it showed before. The loop below then reveals only the slots that have names.
            holder.planLayout1.setVisibility(View.GONE);
            holder.planLayout2.setVisibility(View.GONE);
            holder.planLayout3.setVisibility(View.GONE);
            holder.planLayout4.setVisibility(View.GONE);
            holder.planLayout5.setVisibility(View.GONE);
            holder.planLayout6.setVisibility(View.GONE);

            //在有请求下来的没有数据是ConvertView隐藏布局
            if (records.size() == 0) {
                convertView.setVisibility(View.GONE);
            } else {
                // Restores visibility for a recycled row that was hidden while the list was empty.
                convertView.setVisibility(View.VISIBLE);
            }

            if (records.size() == i) {//这是最后一条
                // The closing row hides the plan block and shows the fixed join text. Its date is
                // the registerDate captured from the last record row bound.
                holder.planLayout.setVisibility(View.GONE);
                holder.title.setText("您加入了星辰学堂开始学习");
                holder.dateText.setText(registerDate);
            } else {
                item = records.get(i);
                // Saved so the closing row, bound after scrolling to the end, can show it.
                registerDate = item.getRegisterDate();

                holder.planLayout.setVisibility(View.VISIBLE);
                holder.title.setText("您的学习计划");
                holder.dateText.setText(item.getTipTime());

                // Status holds one character per item slot, read by position: "0" shows the done
                // button, anything else shows the check mark. Example: "100000" with three named
                // items shows a check in slot 1 and done buttons in slots 2 and 3. The string
                // needs at least five characters, or substring throws for the first named item.
                String status = item.getStatus();
                List<MyStudyRecordModel.DataBean.PlanDetailListBean> planDetailList = item.getPlanDetailList();

                // Index j picks the slot, so item j goes into slot j+1 and only the first six
                // items can appear. An item with an empty name is skipped, which leaves its slot
                // hidden; later items still land in their own slots.
                for (int j = 0; j < planDetailList.size(); j++) {
                    String name = planDetailList.get(j).getName();
                    if (name.equals("")) {
                        continue;
                    }
                    // The split is done once per named item, with the same result each time; s6
                    // takes everything from index 5 onward.
                    String s1 = status.substring(0, 1);
                    String s2 = status.substring(1, 2);
                    String s3 = status.substring(2, 3);
                    String s4 = status.substring(3, 4);
                    String s5 = status.substring(4, 5);
                    String s6 = status.substring(5);
                    // Each listener gets the adapter, the whole status string and the row index.
                    // They are set on all six buttons whether or not that slot is shown, and set
                    // again for each named item.
                    holder.done1.setOnClickListener(new StudyRecordOption1Listener(this, status, i));
                    holder.done2.setOnClickListener(new StudyRecordOption2Listener(this, status, i));
                    holder.done3.setOnClickListener(new StudyRecordOption3Listener(this, status, i));
                    holder.done4.setOnClickListener(new StudyRecordOption4Listener(this, status, i));
                    holder.done5.setOnClickListener(new StudyRecordOption5Listener(this, status, i));
                    holder.done6.setOnClickListener(new StudyRecordOption6Listener(this, status, i));

                    // Each slot follows the same pattern. If the character at that index is "0",
                    // the done button is visible and the check is hidden; otherwise the reverse.
                    // The slot is then shown with its name.
                    if (j == 0) {
                        if (s1.equals("0")) {
                            holder.done1.setVisibility(View.VISIBLE);
                            holder.check1.setVisibility(View.GONE);
                        } else {
                            holder.done1.setVisibility(View.GONE);
                            holder.check1.setVisibility(View.VISIBLE);
                        }
                        holder.planLayout1.setVisibility(View.VISIBLE);
                        holder.planName1.setText(name);
                    } else if (j == 1) {
                        if (s2.equals("0")) {
                            holder.done2.setVisibility(View.VISIBLE);
                            holder.check2.setVisibility(View.GONE);
                        } else {
                            holder.done2.setVisibility(View.GONE);
                            holder.check2.setVisibility(View.VISIBLE);
                        }
                        holder.planLayout2.setVisibility(View.VISIBLE);
                        holder.planName2.setText(name);
                    } else if (j == 2) {
                        if (s3.equals("0")) {
                            holder.done3.setVisibility(View.VISIBLE);
                            holder.check3.setVisibility(View.GONE);
                        } else {
                            holder.done3.setVisibility(View.GONE);
                            holder.check3.setVisibility(View.VISIBLE);
                        }
                        holder.planLayout3.setVisibility(View.VISIBLE);
                        holder.planName3.setText(name);
                    } else if (j == 3) {
                        if (s4.equals("0")) {
                            holder.done4.setVisibility(View.VISIBLE);
                            holder.check4.setVisibility(View.GONE);
                        } else {
                            holder.done4.setVisibility(View.GONE);
                            holder.check4.setVisibility(View.VISIBLE);
                        }
                        holder.planLayout4.setVisibility(View.VISIBLE);
                        holder.planName4.setText(name);
                    } else if (j == 4) {
                        if (s5.equals("0")) {
                            holder.done5.setVisibility(View.VISIBLE);
                            holder.check5.setVisibility(View.GONE);
                        } else {
                            holder.done5.setVisibility(View.GONE);
                            holder.check5.setVisibility(View.VISIBLE);
                        }
                        holder.planLayout5.setVisibility(View.VISIBLE);
                        holder.planName5.setText(name);
                    } else if (j == 5) {
                        if (s6.equals("0")) {
                            holder.done6.setVisibility(View.VISIBLE);
                            holder.check6.setVisibility(View.GONE);
                        } else {
                            holder.done6.setVisibility(View.GONE);
                            holder.check6.setVisibility(View.VISIBLE);
                        }
                        holder.planLayout6.setVisibility(View.VISIBLE);
                        holder.planName6.setText(name);
                    }
                }
            }

            return convertView;
        }

        /**
         * Six parallel sets (name, done button, check mark, slot layout) numbered 1 to 6 by plan
         * item position, plus the row title, the plan block and the date.
         */
        class StudyRecordViewHolder {
            TextView planName1;
            TextView planName2;
            TextView planName3;
            TextView planName4;
            TextView planName5;
            TextView planName6;

            ImageView check1;
            ImageView check2;
            ImageView check3;
            ImageView check4;
            ImageView check5;
            ImageView check6;

            TextView done1;
            TextView done2;
            TextView done3;
            TextView done4;
            TextView done5;
            TextView done6;

            TextView title;
            LinearLayout planLayout;

            RelativeLayout planLayout1;
            RelativeLayout planLayout2;
            RelativeLayout planLayout3;
            RelativeLayout planLayout4;
            RelativeLayout planLayout5;
            RelativeLayout planLayout6;

            TextView dateText;
        }
    }

    /**
     * Posts an empty body, so no page or filter is sent from here; the callback holds this
     * activity.
     */
    public void loadRecords() {
        String url = AppConfig.BASE_URL + "app/plan/myPlanLogs";
        RequestBody body = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new StudyRecordListCallback(this), body);
    }
}
