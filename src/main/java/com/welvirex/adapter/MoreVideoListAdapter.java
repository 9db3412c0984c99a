/*
 * Video list adapter that binds MoreVideo.DataBean entries to item_video rows, showing the
 * teacher, counts, a comment line, the title, and favorite and like icons. A VideoViewHolder
 * created at inflation is kept as the view tag and also exposes the row's BJYVideoView. Tapping a
 * row's play icon runs VideoItemClickListener, which updates selection flags across the list and
 * hands that player view and the entry's video data to the registered OnPlayClickListener. Tapping
 * the row body runs VideoDetailsClickListener, which opens ClassDetailsActivity for the entry's
 * id. The context, list and play listener are package-private so these listeners can reach them.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.R;
import com.welvirex.bean.MoreVideo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MoreVideoListAdapter extends BaseAdapter {
    Context context;
    List<MoreVideo.DataBean> videos;
    OnPlayClickListener playListener;
    private OnShareClickListener shareListener;

    public MoreVideoListAdapter(Context context, List<MoreVideo.DataBean> videos) {
        this.context = context;
        this.videos = videos;

    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return videos != null ? videos.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getVideo(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reads straight from the backing list, so position must be within 0 to size - 1.
     */
    public MoreVideo.DataBean getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        VideoViewHolder viewHolder;

        if (view == null) {
            view = View.inflate(context, R.layout.item_video, null);
            viewHolder = new VideoViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (VideoViewHolder) view.getTag();
        }

        viewHolder.teacherName.setText(videos.get(i).getTeachName());
        viewHolder.viewCount.setText(videos.get(i).getViews());
        viewHolder.favoritesCount.setText(videos.get(i).getFavorites());
        // The comment count goes through String.valueOf, so setText receives text rather than a
        // resource id.
        viewHolder.commentCount.setText(String.valueOf(videos.get(i).getComCount()));
        viewHolder.commentText.setText(videos.get(i).getComm());
        viewHolder.likeCount.setText(videos.get(i).getLikes());
        viewHolder.titleView.setText(videos.get(i).getName());
        // The favorite and like flags each choose between a selected and an unselected drawable,
        // reset on every bind so recycled rows do not keep the previous entry's state.
        if (videos.get(i).isIffavorite()){
            viewHolder.commentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_shouchang));
        }else {
            viewHolder.commentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shouchang));
        }

        if (videos.get(i).isIflike()){
            viewHolder.awesomeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.awesome_select));
        }else {
            viewHolder.awesomeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.awesome));
        }
        // New listeners made on each bind capture the current position, and the play listener also
        // captures the holder so it can pass this row's player view.
        viewHolder.playIcon.setOnClickListener(new VideoItemClickListener(this, i, viewHolder));

        viewHolder.lineLayout.setOnClickListener(new VideoDetailsClickListener(this, i));

        return view;
    }

    /**
     * Must be set before a play tap for that tap to start playback; without it the tap only
     * updates selection flags.
     */
    public void setOnPlayViewClickListener(OnPlayClickListener listener) {
        this.playListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    class VideoViewHolder {
        RoundedImageView avatar;
        LinearLayout lineLayout;
        ImageView coverView;
        ImageView playIcon;//开始播放
        ImageView commentIcon;//评论
        ImageView awesomeIcon;//点赞

        TextView teacherName;//老师名字
        TextView viewCount;//浏览人数
        TextView favoritesCount;//收藏人数
        TextView commentCount;//评论数
        TextView commentText;//评论内容
        TextView likeCount;//点赞数
        TextView titleView;//课程title

        BJYVideoView player;
        public VideoViewHolder(View view) {
            avatar = (RoundedImageView) view.findViewById(R.id.iv_teacher_avatar);
            lineLayout = (LinearLayout) view.findViewById(R.id.line);
            coverView = (ImageView) view.findViewById(R.id.iv);
            playIcon = (ImageView) view.findViewById(R.id.palyer_icon);
            commentIcon = (ImageView) view.findViewById(R.id.iv_class_detail_comment);
            awesomeIcon = (ImageView) view.findViewById(R.id.iv_class_detail_awesome);
            teacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
            viewCount = (TextView) view.findViewById(R.id.tv_class_detail_like_number);
            favoritesCount = (TextView) view.findViewById(R.id.tv_class_detail_comment_number);
            commentCount = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv4);
            commentText = (TextView) view.findViewById(R.id.textView);
            likeCount = (TextView) view.findViewById(R.id.tv_class_detail_awesome_number);
            titleView = (TextView) view.findViewById(R.id.video_title);

            player = (BJYVideoView) view.findViewById(R.id.player_list_video);
        }
    }
    /**
     * Arguments come from the tapped entry: the view to play in, its name as a string, the row
     * position, its vid, its token and its id as the source id.
     */
    public interface OnPlayClickListener {
        public void onPlay(BJYVideoView player, String videoViewPath, int position, Long VID, String token, int sourceId);
    }

    public interface OnShareClickListener {
    }
}
