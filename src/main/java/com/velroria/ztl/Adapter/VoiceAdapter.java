/*
 * Lists news items in a RecyclerView, each row showing a creation time, content text collapsed to
 * two lines with an expand arrow, and a voice icon that starts or stops playback through an
 * ItemClickListener. The adapter tracks one playing row at a time, so starting another row first
 * stops the old one. Binding reformats the item's timestamp, fixes the text height and wires the
 * two click handlers; the expand handler animates the text height and rotates the arrow.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.page.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VoiceAdapter extends RecyclerView.Adapter {
    private List<NewsEntity.DataBean> datas;
    private Context context;
    /**
     * Collapsed height in lines; both the initial height and the collapse target are this many
     * line heights.
     */
    int maxDescripLine = 2;//默认行数
    /**
     * Must be set before any voice icon is tapped, because the click handler calls it with no null
     * check.
     */
    private ItemClickListener mItemClickListener;
    /**
     * Whether playback is running; playingHolder is the row it was started from.
     */
    private boolean flag = false;
    private MyViewHolder playingHolder;

    public VoiceAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Stores the caller's list reference; addDatas later appends into that same list, so it must
     * be mutable.
     */
    public void setDatas(List<NewsEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<NewsEntity.DataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_voice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            String strdata = datas.get(position).getNews_time();
            // The trailing Z is turned into the text UTC before parsing with a pattern whose last
            // field is a time zone.
            String newData = strdata.replace("Z", " UTC");
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            final MyViewHolder holder2 = (MyViewHolder) holder;
            holder2.img_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts this row when nothing plays or another row plays, greying the other
                    // row's icon and sending onStopClick for it first. Tapping the playing row
                    // again greys it, sends onStopClick and clears flag. Example: play A, then tap
                    // B: A stops, B starts, and playingHolder becomes B.
                    if (!flag || playingHolder != holder2) {
                        if (flag) {
                            playingHolder.img_voice.setImageResource(R.mipmap.voicegrey);
                            mItemClickListener.onStopClick(playingHolder, "");
                        }
                        mItemClickListener.onItemClick(
                                holder, datas.get(position).getContent());
                        ((MyViewHolder) holder).img_voice.setImageResource(R.mipmap.voice);
                        flag = true;
                        playingHolder = holder2;
                    } else if (flag) {
                        ((MyViewHolder) holder).img_voice.setImageResource(R.mipmap.voicegrey);
                        mItemClickListener.onStopClick(holder, "");
                        flag = false;
                    }

                }
            });
            Date date;
            try {
                // On a ParseException the stack trace is printed and creattime shows the raw time
                // string of this item.
                date = df.parse(newData);
                // Moves the parsed time back by eight hours before formatting it as year-month-day
                // and 24-hour time.
                date.setHours(date.getHours() - 8);
                String nweStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA).format(date);
                ((MyViewHolder) holder).creattime.setText(nweStr);
            } catch (ParseException e) {
                e.printStackTrace();
                ((MyViewHolder) holder).creattime.setText(strdata);
            }
            holder2.content.setText(datas.get(position).getContent());
            // Fixes the height to two line heights at bind time whatever the text length; for
            // example, a 40 px line height gives 80 px.
            holder2.content.setHeight(holder2.content.getLineHeight() * maxDescripLine);//默认显示平衡行数

            // Posted so the line count is read after layout; the arrow is shown only when the text
            // needs more than maxDescripLine lines.
            holder2.content.post(new Runnable() {
                @Override
                public void run() {
                    (((MyViewHolder) holder).expandView).setVisibility(((MyViewHolder) holder).content.getLineCount() > maxDescripLine ? View.VISIBLE : View.GONE);
                }
            });

            holder2.layoutView.setOnClickListener(new View.OnClickListener() {
                // Per-listener toggle that starts false, so the first tap expands; a new listener
                // is made on each bind, which resets it.
                boolean isExpand;

                @Override
                public void onClick(View v) {
                    isExpand = !isExpand;
                    ((MyViewHolder) holder).content.clearAnimation();
                    final int startValue = ((MyViewHolder) holder).content.getHeight();
                    final int endValue;
                    if (isExpand) {
                        // endValue is the change in height, not the target: with 40 px lines, 5
                        // lines and a current height of 80 px, it is 200 - 80 = 120.
                        endValue = (((MyViewHolder) holder).content.getLineHeight() * ((MyViewHolder) holder).content.getLineCount()) - startValue;
                        RotateAnimation animation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(180);
                        // Keeps the arrow at its end angle after the 180 ms rotation instead of
                        // snapping back.
                        animation.setFillAfter(true);
                        ((MyViewHolder) holder).expandView.startAnimation(animation);
                    } else {
                        // Collapsing gives a negative change, e.g. 80 - 200 = -120 from a fully
                        // expanded five-line text.
                        endValue = ((MyViewHolder) holder).content.getLineHeight() * maxDescripLine - startValue;
                        RotateAnimation animation = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(180);
                        animation.setFillAfter(true);
                        ((MyViewHolder) holder).expandView.startAnimation(animation);
                    }

                    // Sets the height each frame to startValue plus the elapsed fraction of
                    // endValue, going from 80 to 200 px over 180 ms in the expand example.
                    Animation hightAnim = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            ((MyViewHolder) holder).content.setHeight((int) (startValue + endValue * interpolatedTime));
                        }
                    };

                    hightAnim.setDuration(180);

                    ((MyViewHolder) holder).content.startAnimation(hightAnim);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, String string);

        void onStopClick(RecyclerView.ViewHolder holder, String string);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView creattime;
        ImageView img_voice;
        ImageView expandView;
        LinearLayout layoutView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.content = (TextView) itemView.findViewById(R.id.news_content);
            creattime = itemView.findViewById(R.id.news_createat);
            this.expandView = (ImageView) itemView.findViewById(R.id.expand_view);
            this.layoutView = (LinearLayout) itemView.findViewById(R.id.description_layout);
            this.img_voice = (ImageView) itemView.findViewById(R.id.img_voice);
        }
    }
}
