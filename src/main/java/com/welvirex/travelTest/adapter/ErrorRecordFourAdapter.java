/*
 * Shows the deepest level of the error-record tree: one row per leaf entry, with its name and
 * total followed by "道题". A tap on a row body goes to ErrorRecordFourClickListener with this
 * adapter and the row position. Through the adapter, the listener can read the package-visible
 * items and title. The items list is the holder-owned childList of ErrorRecordThreeAdapter, which
 * clears and refills it in place before notifying this adapter.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

import java.util.List;

public class ErrorRecordFourAdapter extends RecyclerView.Adapter {

    Context context;
    List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> items;
    String title;
    private LayoutInflater inflater;

    public ErrorRecordFourAdapter(Context context, List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> items, String title) {
        this.items = items;
        this.context = context;
        this.title = title;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.erorr_four_item, parent, false);
        return new ErrorRecordFourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ErrorRecordFourViewHolder viewHolder = (ErrorRecordFourViewHolder) holder;
        // Appending "" shows a null name as the text "null" instead of throwing.
        viewHolder.titleText.setText(items.get(position).getName() + "");
        viewHolder.problemCountText.setText(items.get(position).getTotal() + "道题");
        // The position is captured when the row is bound, so if rows change without a rebind, the
        // listener keeps the old index.
        viewHolder.itemBody.setOnClickListener(new ErrorRecordFourClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    private class ErrorRecordFourViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemBody;
        TextView titleText;
        TextView problemCountText;


        public ErrorRecordFourViewHolder(View itemView) {
            super(itemView);
            itemBody = itemView.findViewById(R.id.items_body);
            titleText = itemView.findViewById(R.id.error_title);
            problemCountText = itemView.findViewById(R.id.error_problem_size);
        }
    }
}
