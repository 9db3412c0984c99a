/*
 * Shows the seven weekdays in a list, each with a check image, and returns the chosen days through
 * EventBus. onCreate reads the string list passed as the "list" extra, builds the day beans and
 * marks each day that list names, matching by string equality, then attaches an item click
 * listener. onRight rewrites that same list object with the selected days and posts it before
 * finishing.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.DataBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DayDataActivity extends BaseActivity {

    ListView listView;

    DayAdapter adapter;

    List<DataBean> dataBeans = new ArrayList<>();
    List<String> list = new LinkedList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_data);
        // Replaces the empty LinkedList with the deserialized extra; onRight later clears and
        // refills this object, so its type must support clear and add.
        list = (List<String>) getIntent().getSerializableExtra("list");
        adapter = new DayAdapter();
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);

        dataBeans.add(new DataBean("星期一", false));
        dataBeans.add(new DataBean("星期二", false));
        dataBeans.add(new DataBean("星期三", false));
        dataBeans.add(new DataBean("星期四", false));
        dataBeans.add(new DataBean("星期五", false));
        dataBeans.add(new DataBean("星期六", false));
        dataBeans.add(new DataBean("星期日", false));

        // A day is marked when any entry of the list equals its label exactly; duplicate entries
        // just set the same flag again, and strings that match no label are ignored.
        for (int k = 0; k < dataBeans.size(); k++) {
            DataBean dataBean = dataBeans.get(k);
            for (int i = 0; i < list.size(); i++) {
                if (dataBean.getData().equals(list.get(i))) {
                    dataBean.setSelect(true);
                }
            }
            // Runs once per day inside the loop; the adapter reads dataBeans directly, so each
            // refresh shows the marks set so far.
            adapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new DayDataItemClickListener(this));

    }

    /**
     * 把选中的星期写回list，交给EventBus后关闭页面
     */

    public void onRight(View view) {
        list.clear();
        // Walks dataBeans in the order they were added, so the posted list follows that fixed
        // order whatever order the days arrived in.
        for (int i = 0; i < dataBeans.size(); i++) {
            DataBean dataBean = dataBeans.get(i);
            if (dataBean.isSelect()) {
                list.add(dataBean.getData());
            }
        }
        EventBus.getDefault().post(list);
        finish();
    }


    public void onBack(View view) {
        finish();
    }

    class DayAdapter extends BaseAdapter {

        /**
         * A single holder field shared by all calls and reassigned on each getView; it only ever
         * carries the row being bound at that moment.
         */
        ViewHolder holder;

        @Override
        public int getCount() {
            return dataBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(DayDataActivity.this).inflate(R.layout.day_data_dapter_layout_item, null);
                holder.dayText = (TextView) convertView.findViewById(R.id.name);
                holder.checkImage = (ImageView) convertView.findViewById(R.id.imahe);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.dayText.setText(dataBeans.get(position).getData());
            // The check image reflects the bean's select flag at bind time, so after a flag
            // changes the adapter must be notified before the row updates.
            if (dataBeans.get(position).isSelect()) {
                holder.checkImage.setImageDrawable(getResources().getDrawable(R.drawable.d_xuanzhong));
            } else {
                holder.checkImage.setImageDrawable(getResources().getDrawable(R.drawable.d_weixuanzhong));
            }
            return convertView;
        }

        class ViewHolder {
            TextView dayText;
            ImageView checkImage;

        }
    }

}
