/*
 * Shows news rows in a RecyclerView, each with a title, a time and a body that starts collapsed to
 * three lines and grows or shrinks with a height animation when its layout is tapped. The time
 * text is reformatted only when the shared "stocktype_market" setting equals "HS". setDatas
 * replaces the list, addDatas appends to it, and both trigger a full rebind.
 */
package com.velroria.ztl.Adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.page.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarketnewsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; setDatas keeps the caller's list reference, so a later addDatas appends to
     * that same list.
     */
    private List<NewsEntity.DataBean> datas;
    private Activity context;
    private ViewGroup viewGroup;

    /**
     * Collapsed height in lines, used both at bind time and when collapsing.
     */
    int maxDescripLine=3;
    public MarketnewsAdapter(Activity context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<NewsEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public void addDatas(List<NewsEntity.DataBean> list) {
        datas.addAll(list)  ;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.viewGroup = viewGroup;
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_marketnews, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            try {
                String times = datas.get(position).getNews_time();
                // For "HS" a trailing "Z" becomes " UTC" before parsing, eight hours are taken off
                // the parsed hour and the result is printed without milliseconds, so an hour of 10
                // comes out as 2; other settings show the raw string.
                if ("HS".equals(SharedUtil.getString("stocktype_market"))) {

                    String utc = times.replace("Z", " UTC");
                    SimpleDateFormat format123 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    Date str2date = format123.parse(utc);
                    str2date.setHours(str2date.getHours() - 8);
                    SimpleDateFormat format456 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA);
                    String utc2local = format456.format(str2date);
                    myHolder.creattime.setText(utc2local);

                } else
                    myHolder.creattime.setText(times);
            } catch (ParseException e) {
                // Text that does not match the pattern falls back to the raw news_time string, so
                // the row still shows a time.
                e.printStackTrace();
                myHolder.creattime.setText(datas.get(position).getNews_time());
            }
            myHolder.content.setText(datas.get(position).getContent());
            myHolder.title.setText(datas.get(position).getTitle());
            // Clearing animations and hiding the divider undo any expanded state left on a
            // recycled holder before the body goes back to collapsed height.
            myHolder.content.clearAnimation();
            myHolder.expandView.clearAnimation();
            myHolder.view_line.setVisibility(View.GONE);
            // Collapsed height is three line heights minus 4 pixels; with a 40-pixel line height
            // that is 116.
            myHolder.content.setHeight(myHolder.content.getLineHeight()*maxDescripLine-4);
            //新闻展开，收起
            myHolder.content.post(new Runnable() {
                @Override
                public void run() {
                    // getLineCount is only meaningful after layout, hence the post; the arrow
                    // shows only when the text runs past three lines.
                    myHolder.expandView.setVisibility(((MyViewHolder) holder).content.getLineCount() > maxDescripLine ? View.VISIBLE : View.GONE);
                }
            });
            myHolder.layoutView.setOnClickListener(new View.OnClickListener() {
                // Each bind creates a new listener whose isExpand starts false, matching the
                // collapsed height just set, so a rebound row always starts collapsed.
                boolean isExpand;

                @Override
                public void onClick(View v) {
                    //切换
                    isExpand = !isExpand;
                    myHolder.content.clearAnimation();
                    // The animation starts from the current height, so a tap during a running
                    // animation continues from where the body stopped.
                    final int oriHeight =  myHolder.content.getHeight();
                    int endHeight=0;

                    if (isExpand) { //展开
                        myHolder.view_line.setVisibility(View.VISIBLE);

                        // From API 24 the target adds the truncated product of line spacing extra
                        // and multiplier for each gap between lines: 5 lines of 40 pixels, extra
                        // 6, multiplier 1 give 200 + 24 - 116 = 108 pixels to grow.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            int lineCount = myHolder.content.getLineCount();//新增字体下滑距离
                            int upward_distance =  (int) (myHolder.content.getLineSpacingExtra()*
                                    myHolder.content.getLineSpacingMultiplier())*(lineCount - 1);
                            endHeight =
                                    lineCount*  myHolder.content.getLineHeight()+upward_distance-oriHeight;

                        } else {
                            // Below API 24 the target is line count times line height, with no
                            // spacing term.
                            endHeight = (myHolder.content.getLineCount() * myHolder.content.getLineHeight())-oriHeight;
                        }

                        RotateAnimation animation = new RotateAnimation(0f, 180f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(180);
                        // setFillAfter keeps the arrow at 180 degrees after its 180 ms turn;
                        // collapsing turns it back from 180 to 0.
                        animation.setFillAfter(true);
                        myHolder.expandView.startAnimation(animation);
                    } else { //收起
                        // The delta is negative here: with a 40-pixel line height and a current
                        // height of 220 it is 120 - 220 = -100.
                        endHeight = ( myHolder.content.getLineHeight() *maxDescripLine)-oriHeight;
                        RotateAnimation animation = new RotateAnimation(180f, 0f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(180);
                        animation.setFillAfter(true);
                        myHolder.expandView.startAnimation(animation);
                        myHolder.view_line.setVisibility(View.GONE);
                    }

                    final int deltaValue = endHeight;
                    Animation animation_height = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // Each frame sets the start height plus the interpolated share of the
                            // delta, minus the same 4 pixels used at bind time.
                            myHolder.content
                                    .setHeight(((int) (oriHeight + deltaValue * interpolatedTime))-4);
                        }
                    };
                    animation_height.setDuration(180);
                    myHolder.content.startAnimation(animation_height);
                }
            });

        }
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView  content,title,creattime;
        ImageView  expandView,img_share;
        LinearLayout layoutView,layoutContent;
        View view_line;
        public MyViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.news_content);
            title = itemView.findViewById(R.id.news_title);
            creattime = itemView.findViewById(R.id.news_createat);
            expandView = itemView.findViewById(R.id.expand_view);
            layoutView = itemView.findViewById(R.id.description_layout);
            layoutContent = itemView.findViewById(R.id.layout_content);
            view_line=itemView.findViewById(R.id.view_line);

        }
    }

    /**
     * Sets the alpha of the whole activity window through its layout attributes, where 1 is opaque
     * and 0 fully transparent.
     */
    public  void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }
}
