/*
 * Drives the energy-diamond mall screen as exactly two rows: a header at position 0 and a body at
 * position 1. The header shows either a login prompt or the diamond count and wires its click
 * listeners. The body hosts a nested goods list backed by MallDiamondListAdapter. Callers push
 * data in through updateHeader and updateGoods, which rebind the rows. The listener classes
 * receive this adapter, so they can reach its package-visible fields such as listener.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.MallBodyBeen;

import java.util.ArrayList;
import java.util.List;

public class EnergyDrillingMallActivityAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * A value of 1 makes the header show the login prompt; any other value shows diamondCount.
     * Starting at 2 means the count "0" is shown until updateHeader is called.
     */
    int loginState = 2;
    private final LayoutInflater inflater;
    private int handType = 1;
    private int bodyType = 2;
    private String diamondCount = "0";
    /**
     * A single list instance, handed to MallDiamondListAdapter in the body holder and refilled in
     * place by updateGoods. The nested list sees new goods without its adapter being recreated.
     */
    private List<MallBodyBeen.DataBean.ListBean> goods = new ArrayList<>();
    private MallDiamondListAdapter diamondListAdapter;
    private RecyclerView recyclerView;
    /**
     * Null until the body row has been bound once; updateGoods checks for this before touching the
     * empty-state layout.
     */
    private BodyViewHolder bodyHolder;
    OnExchangeListener listener;
    public EnergyDrillingMallActivityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; with getItemCount fixed at 2, position 1 is always the
        // body.
        return position == 0 ? handType : bodyType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == handType) {
            View view = inflater.inflate(R.layout.mall_hand_item, parent, false);
            return new HandViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.mall_body_item, parent, false);
            return new BodyViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The header's click listeners are recreated on each bind and given this adapter, so
            // they act on its current state.
            HandViewHolder viewHolder = (HandViewHolder) holder;
            //奖品发放原因
            viewHolder.diamondReasonLayout.setOnClickListener(new EnergyMallFirstClickListener(this));

            viewHolder.diamondObtainLayout.setOnClickListener(new EnergyMallSecondClickListener(this));
            //兑换记录
            viewHolder.goodsChangeLayout.setOnClickListener(new EnergyMallExchangeClickListener(this,viewHolder));

            // Each branch sets text, colour, size, typeface and background in full. This stops a
            // holder rebound after a login change from keeping the other branch's styling.
            if (loginState == 1) {
                System.out.println("显示登陆了");
                viewHolder.diamondCountText.setText("登录查看能量钻");
                viewHolder.diamondCountText.setTextColor(Color.parseColor("#333333"));
                viewHolder.diamondCountText.setTextSize(12);
                viewHolder.diamondCountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.diamondCountText.setBackgroundResource(R.drawable.bg_prize_layout);
            }else {
                viewHolder.diamondCountText.setText(diamondCount+"");
                viewHolder.diamondCountText.setTextColor(Color.parseColor("#333333"));
                viewHolder.diamondCountText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewHolder.diamondCountText.setTextSize(30);
                viewHolder.diamondCountText.setBackground(null);
            }
            viewHolder.diamondCountText.setOnClickListener(new EnergyMallThirdClickListener(this));

        } else {
            // Keeps a reference to the body holder for updateGoods; the body's listeners were
            // already attached in its constructor.
            bodyHolder = (BodyViewHolder) holder;
        }
    }
    /**
     * Converts sp to whole pixels, rounding to nearest: 13sp at a scaledDensity of 1.5 gives 19.5
     * + 0.5 = 20px.
     */
    private int spToPx(Context context, float spValue){
        float scaleDensity =context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(spValue * scaleDensity + 0.5F);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 2, whatever goods holds; emptiness is shown inside the body
        // row instead.
        return 2;
    }

    class HandViewHolder extends RecyclerView.ViewHolder {
        TextView diamondCountText;
        TextView allGoodsText;
        TextView goodsChangeText;
        LinearLayout diamondReasonLayout;
        LinearLayout diamondObtainLayout;
        LinearLayout goodsChangeLayout;
        public HandViewHolder(View itemView) {
            super(itemView);
            diamondCountText = itemView.findViewById(R.id.mall_diamond_conut);
            allGoodsText = itemView.findViewById(R.id.all_goods);
            goodsChangeText = itemView.findViewById(R.id.goods_chenge_text);
            diamondReasonLayout = itemView.findViewById(R.id.diamond_reson);
            diamondObtainLayout = itemView.findViewById(R.id.diamond_obtain);
            goodsChangeLayout = itemView.findViewById(R.id.goods_chenge);
        }
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView goodsRecyclerView;
        LinearLayout noDataLayout;
        Button noDiamondButton;

        public BodyViewHolder(View itemView) {
            super(itemView);
            goodsRecyclerView =  itemView.findViewById(R.id.recyclerview);
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            noDataLayout =  itemView.findViewById(R.id.no_data);
            noDiamondButton =  itemView.findViewById(R.id.no_diamond_button);
            // diamondListAdapter only exists once a body holder has been created, which is why
            // updateGoods checks it for null.
            diamondListAdapter = new MallDiamondListAdapter(context, goods);
            goodsRecyclerView.setAdapter(diamondListAdapter);
            diamondListAdapter.setListener(new EnergyMallDiamondPickListener(this,EnergyDrillingMallActivityAdapter.this));
            noDiamondButton.setOnClickListener(new EnergyMallReportClickListener(this,EnergyDrillingMallActivityAdapter.this));
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so updateGoods can scroll the outer list.
        this.recyclerView = recyclerView;
    }

    /**
     * Rebinds both rows, so the header picks up the new count and login state immediately.
     */
    public void updateHeader(String diamondCount,int num) {
        this.diamondCount = diamondCount;
        this.loginState =num;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shared goods list in place, so data must not be null. If data is the goods list
     * itself, clear() empties it before addAll.
     */
    public void updateGoods(List<MallBodyBeen.DataBean.ListBean> data, int position) {
        goods.clear();
        goods.addAll(data);
        if (bodyHolder !=null) {
           // Empty data shows the no-data layout, but only once a body holder exists; before that,
           // only the list contents change.
           if (data.size()==0) {
               bodyHolder.noDataLayout.setVisibility(View.VISIBLE);
           }else {
               bodyHolder.noDataLayout.setVisibility(View.GONE);
           }
        }
        if (diamondListAdapter != null) {
            diamondListAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
        if (position == 1 && recyclerView !=null) {
            // Passing 1 scrolls back to row 0, the header; any other value leaves the scroll
            // position alone.
            recyclerView.smoothScrollToPosition(position - 1);
        }
    }

    public void setOnExchangeListener(OnExchangeListener listener) {
        this.listener = listener;
    }

    public interface OnExchangeListener {
        /**
         * Carries what an exchange needs: the item position, its title, a count and the diamond's
         * id.
         */
        void onExchange(int position, String title, int count, String diamondId);
    }
}
