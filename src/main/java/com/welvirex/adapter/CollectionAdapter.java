/*
 * Lists a user's saved items in a RecyclerView. One layout serves the whole adapter and is chosen
 * by the viewType passed to the constructor: 1 inflates the video layout, and any other value
 * inflates the materials layout. Binding checks each list element's runtime class and fills the
 * holder from one of four bean types: micro courses, materials, notices or news. Click and
 * long-click handlers are attached once per holder when it is created. The callback set through
 * setListener is kept in a package-visible field.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter {
    private Context                context;
    /**
     * This is a raw list that holds mixed bean types. An element of any other class matches no
     * branch in bindItem, so the holder keeps whatever it was last bound with.
     */
    private List                   items;
    ItemClickListener              listener;
    /**
     * This value is fixed for the adapter's life. The holder constructor and inflateItemView both
     * read this field, not the viewType parameter RecyclerView passes in.
     */
    private int                    viewType;                         //1：视频
    private LayoutInflater         inflater;

    /**
     * This is a non-static inner class, so it reads the enclosing adapter's viewType to decide
     * which view ids to look up.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder {
        ImageView                  avatarView;                       //老师头像
        TextView                   teacherName;                       //老师姓名
        ImageView                  checkIcon;                       //收藏图标
        TextView                   awesomeCount;                       //点赞量
        TextView                   likeCount;                       //观看量
        TextView                   commentCount;                       //收藏量
        TextView                   extraText;                       //评论量
        ImageView                  awesomeIcon;                       //点赞图标
        TextView                   descText;                       //简要描述
        TextView                   titleText;                       //课程名称
        ImageView                  videoImage;                       //课程首页

        public CollectionViewHolder(View view) {
            super(view);
            // The video layout provides all eleven views, including the teacher, favourite and
            // like widgets that only micro courses use.
            if (viewType == 1) {
                checkIcon = view.findViewById(R.id.iv_class_detail_comment);
                avatarView = view.findViewById(R.id.iv_teacher_avatar);
                teacherName = view.findViewById(R.id.tv_teacher_name);
                awesomeCount = view.findViewById(R.id.tv_class_detail_awesome_number);
                likeCount = view.findViewById(R.id.tv_class_detail_like_number);
                commentCount = view.findViewById(R.id.tv_class_detail_comment_number);
                extraText = view.findViewById(R.id.item_miji_gfzl_more_tv4);
                descText = view.findViewById(R.id.textView);
                titleText = view.findViewById(R.id.video_title);
                videoImage = view.findViewById(R.id.player_list_video);
                awesomeIcon = view.findViewById(R.id.iv_class_detail_awesome);
            }
            else {
                // In the other layout only five views are looked up. checkIcon, avatarView,
                // teacherName, commentCount, extraText and awesomeIcon stay null. Here likeCount
                // is bound to tv_class_detail_comment_number and awesomeCount to
                // item_miji_gfzl_more_tv4.
                videoImage = view.findViewById(R.id.item_miji_gfzl_more_iv);
                titleText = view.findViewById(R.id.item_miji_gfzl_more_tv1);
                descText = view.findViewById(R.id.item_miji_gfzl_more_tv2);
                likeCount = view.findViewById(R.id.tv_class_detail_comment_number);
                awesomeCount = view.findViewById(R.id.item_miji_gfzl_more_tv4);
            }
            // Each handler receives this holder, the adapter and the item view. The handlers are
            // attached once per holder, not on every bind.
            view.setOnClickListener(new CollectionItemClickListener(this, CollectionAdapter.this,
                view));
            view.setOnLongClickListener(new CollectionItemLongClickListener(this,
                CollectionAdapter.this, view));
        }
    }

    public CollectionAdapter(Context context, List items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }



    @NonNull
    public CollectionViewHolder inflateItemView(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted. Every row of one adapter gets the layout chosen
        // by the constructor's viewType.
        View itemView = this.viewType == 1 ? inflater.inflate(R.layout.item_video_collection, parent,
            false) : inflater.inflate(R.layout.item_miji_gfzl_more1, parent, false);
        return new CollectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CollectionViewHolder) holder, position);
    }

    public void bindItem(@NonNull CollectionViewHolder item, int position) {
        // The element's class picks the branch, tested in the order micro course, materials,
        // notice, news.
        Object bean = items.get(position);
        if (bean instanceof MyCollectModel.DataBean.MicroCourseBean) {//收藏的微课
            MyCollectModel.DataBean.MicroCourseBean mk = (MyCollectModel.DataBean
                .MicroCourseBean) bean;
            // The favourite icon switches between the selected drawable and the plain drawable
            // according to isIffavorite on every bind, so a recycled holder never keeps an earlier
            // row's state.
            item.checkIcon.setImageDrawable(mk.isIffavorite() ? context.getResources()
                .getDrawable(R.drawable.select_shouchang) : context.getResources().getDrawable(R
                .drawable.shouchang));//收藏图标
            GlideImageLoader.loadCircle(context, mk.getTeachPic(), item.avatarView);//老师头像
            item.teacherName.setText(mk.getTeachName());//老师姓名
            item.awesomeCount.setText(mk.getLikes());//点赞量
            item.likeCount.setText(mk.getViews());//观看量
            item.commentCount.setText(mk.getFavorites());//收藏量
            // Concatenating with an empty string makes setText receive text, whatever type
            // getComCount returns.
            item.extraText.setText("" + mk.getComCount());//评论量
            item.descText.setText(mk.getComm());//简要介绍
            item.titleText.setText(mk.getName());//课程名称

            GlideImageLoader.loadRounded5WithPlaceholder(context, mk.getPic(), R.drawable//课程首页
                .mrwk_placeholder, item.videoImage);

            // The like icon's selected state follows getIflike. It is set on every bind so a
            // reused holder shows the right state.
            item.awesomeIcon.setSelected(mk.getIflike());

        }
        else if (bean instanceof MyCollectModel.DataBean.MaterialsBean) {//资料

            // Materials, notices and news fill the same four text views. Each loads its picture
            // with an 8 dp rounded corner and the same placeholder for loading and for errors.
            MyCollectModel.DataBean.MaterialsBean mk = (MyCollectModel.DataBean.MaterialsBean)
                bean;
            item.awesomeCount.setText(mk.getLikes());
            item.likeCount.setText(mk.getViews());
            item.titleText.setText(mk.getName());//课程名称
            item.descText.setText(mk.getDescc());//简要介绍

            Glide.with(context).load(mk.getPic())
                .placeholder(R.drawable.glfz_placeholder)//展位图
                .error(R.drawable.glfz_placeholder)//出错图
                .transform(new BitmapTransformation[] { new RoundedCornerTransformation(context, DensityUtils
                    .dp2px(context, 8.0F)) }).into(item
                    .videoImage);//课程首页
        }
        else if (bean instanceof MyCollectModel.DataBean.NoticeBean) {//通知
            // A notice is bound exactly like a material.
            MyCollectModel.DataBean.NoticeBean mk = (MyCollectModel.DataBean.NoticeBean) bean;
            item.awesomeCount.setText(mk.getLikes());
            item.likeCount.setText(mk.getViews());
            item.titleText.setText(mk.getName());//课程名称
            item.descText.setText(mk.getDescc());//简要介绍
            Glide.with(context).load(mk.getPic())
                .placeholder(R.drawable.glfz_placeholder)//展位图
                .error(R.drawable.glfz_placeholder)//出错图
                .transform(new BitmapTransformation[] { new RoundedCornerTransformation(context, DensityUtils
                    .dp2px(context, 8.0F)) }).into(item
                    .videoImage);//课程首页
        }
        else if (bean instanceof MyCollectModel.DataBean.NewsBean) {//新闻
            // A news entry is bound exactly like a material and a notice.
            MyCollectModel.DataBean.NewsBean mk = (MyCollectModel.DataBean.NewsBean) bean;
            item.awesomeCount.setText(mk.getLikes());
            item.likeCount.setText(mk.getViews());
            item.titleText.setText(mk.getName());//课程名称
            item.descText.setText(mk.getDescc());//简要介绍
            Glide.with(context).load(mk.getPic())
                .placeholder(R.drawable.glfz_placeholder)//展位图
                .error(R.drawable.glfz_placeholder)//出错图
                .transform(new BitmapTransformation[] { new RoundedCornerTransformation(context, DensityUtils
                    .dp2px(context, 8.0F)) }).into(item
                    .videoImage);//课程首页
        }
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list by reference. This count follows that list, and
        // changes appear only after the caller notifies the adapter.
        return items.size();
    }

    public void setListener(ItemClickListener listener) {
        // Replaces any earlier callback. The value is stored as given, including null.
        this.listener = listener;
    }

    //数据绑定监听事件
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
