/*
 * Loads a list of news items for a chosen time slot and reads them aloud through SpeechUtils. init
 * builds two query URL templates from a stored host and date strings, loads the default slot and
 * wires every button. A radio button change rebuilds newsurl and calls doGetVoiceMore, which shows
 * the spinner and posts a fetch through getVoice. A successful fetch replaces voicedata and the
 * parallel content list, resets num and installs the play handler. flag, num, mSort and both lists
 * are shared by the button handlers, and a pull to refresh reaches getVoice through MyHandler
 * after a one second delay.
 */
package com.velroria.ztl.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.VoiceAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.SpeechUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceNewsActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by VoiceNewsActivity$$ViewBinder, which writes these fields directly.
     */
    ImageView img_back;
    ImageView img_play;
    ImageView img_zheng;
    ImageView img_dao;
    RadioGroup radioGroup;
    RadioButton rb_15;
    RadioButton rb_00;
    RadioButton rb_09;
    XRecyclerView recyclerView;
    ImageView img_left;
    ImageView img_right;
    SwipeRefreshLayout swipeRefreshLayoutVoice;

    /**
     * 0 means the play icon is showing and a press on img_play starts reading; 1 means the stop
     * icon is showing and a press stops. Every handler that changes the icon sets it to match.
     */
    private int flag = 0;
    /**
     * One less than the index in content of the item read last, used by the previous/next buttons;
     * play starts at item 0, and so does a new list; img_left shows a toast once it reaches -1.
     */
    private int num = -1;
    /**
     * Text of each item in voicedata at the same index; the order buttons reverse both lists
     * together so the indices stay aligned.
     */
    private List<String> content;
    /**
     * url takes start date, end date and sort; url2 takes only start date and sort. In both, sort
     * is the last parameter.
     */
    private String url,url2;

    private StringBuilder voiceStr;   //拼接的全部新闻内容
    private String nowDay00, nowDay09, nextDay;   //年月日时分秒
    private String newsurl;
    private VoiceAdapter voiceAdapter;
    private List<NewsEntity.DataBean> voicedata;

    /**
     * 0 after the ascending button, 1 after the descending one; it is used the next time a URL is
     * formatted or refreshed.
     */
    private int mSort = 0;

    private final MyHandler mHandler=new MyHandler(this);
    private static final int REFRESH_COMPLETEVOICE = 273;

    @Override
    protected int getContentId() {
        return R.layout.activity_voice;
    }

    @Override
    protected void init() {
        super.init();

        img_back.setOnClickListener(this);

        voiceAdapter = new VoiceAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(voiceAdapter);

        String host = SharedUtil.getString("host");
        url = host + "/oxapi2/news/v2/news_by_date?start_date=%s&end_date=%s&sort=%d";
        url2 = host + "/oxapi2/news/v2/news_by_date?start_date=%s&sort=%d";

        // Each value is a date from MyUtils with a six digit time appended, so the 090000 suffix
        // marks 09:00:00 of today.
        nowDay00 = MyUtils.getNowDay() + "000000";
        nowDay09 = MyUtils.getNowDay() + "090000";
        nextDay = MyUtils.getNextDay() + "150000";
        // The first load uses the same range as rb_15: nextDay at 15:00 as start and today at
        // 00:00 as end.
        newsurl = String.format(url,nextDay,nowDay00, mSort);

        swipeRefreshLayoutVoice.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        // Pulling is handled only by the SwipeRefreshLayout, not by the list itself.
        recyclerView.setPullRefreshEnabled(false);
        doGetVoiceMore(this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);

        //时段切换
        radioGroup.setOnCheckedChangeListener(this);

        //上一条
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(content == null || content.size() ==0){
                    return;
                }
                if (num == -1) {
                    Toast.makeText(getApplicationContext(), "已经第一条了", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the item before the current one and then steps back. With num at 1
                    // (item 2 being read), this reads item 1 and leaves num at 0; the next press
                    // reads item 0 and leaves -1, so the press after that only shows the toast.
                    String showString = content.get(num);
                    SpeechUtils.getInstance(getApplicationContext()).speakText(showString);
                    img_play.setImageResource(R.mipmap.stop);
                    flag = 1;
                    num--;
                }
            }
        });

        //下一条
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(content == null || content.size() ==0){
                    return;
                }else if (num + 2 >= content.size()) {
                    return;
                }else {
                    num++;
                    String showString = content.get(num + 1);
                    SpeechUtils.getInstance(getApplicationContext()).speakText(showString);
                    img_play.setImageResource(R.mipmap.stop);
                    flag = 1;
                }

            }
        });

        //图片
        img_zheng.setImageResource(R.mipmap.zheng);
        // The list starts in ascending order, so only the descending button is enabled.
        img_dao.setImageResource(R.mipmap.dao2);
        img_dao.setEnabled(true);
        img_zheng.setEnabled(false);


        //倒序
        img_dao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voicedata != null) {
                    // num is left unchanged, so previous and next carry on from the same index in
                    // the reversed list.
                    Collections.reverse(voicedata);
                    Collections.reverse(content);
                    voiceAdapter.setDatas(voicedata);
                    img_zheng.setImageResource(R.mipmap.zheng2);
                    img_dao.setImageResource(R.mipmap.dao);
                    img_dao.setEnabled(false);
                    img_zheng.setEnabled(true);
                    mSort = 1;
                }
            }
        });

        //正序
        img_zheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voicedata != null) {
                    Collections.reverse(voicedata);
                    Collections.reverse(content);
                    voiceAdapter.setDatas(voicedata);
                    img_dao.setImageResource(R.mipmap.dao2);
                    img_zheng.setImageResource(R.mipmap.zheng);
                    img_zheng.setEnabled(false);
                    img_dao.setEnabled(true);
                    mSort = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only img_back is registered with this listener, so back is the only case.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_00:
                // rb_00 covers today from 00:00 to 09:00; rb_09 starts at 09:00 and sends no end
                // date.
                newsurl = String.format(url,nowDay00, nowDay09, mSort);
                doGetVoiceMore(this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
                break;
            case R.id.rb_09:
                newsurl = String.format(url2,nowDay09,mSort);
                doGetVoiceMore(this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
                break;
            case R.id.rb_15:
                newsurl = String.format(url,nextDay,nowDay00, mSort);
                doGetVoiceMore(this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
                break;
            default:
                break;
        }
    }

    public void doGetVoiceMore(final Context context, SwipeRefreshLayout swipeLayout, VoiceAdapter voiceAdapterMore, XRecyclerView
            recyclerViewMore, final String url) {

        voiceAdapter = voiceAdapterMore;
        recyclerViewMore.setPullRefreshEnabled(false);
        // Posting to the view's queue runs the spinner and fetch later on the main thread, after
        // the current call returns.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayoutVoice.setRefreshing(true);

                // After this toast and hiding the spinner, getVoice is still called.
                if (!Network.isNetworkAvailable(context.getApplicationContext())) {
                    Toast.makeText(context.getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayoutVoice.setRefreshing(false);
                }
                getVoice(url);
            }
        });

        // Each call installs a new listener on the adapter, replacing the one set before.
        voiceAdapter.setOnItemClickListener(new VoiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String text) {
                // Tapping an item starts reading it and moves the play button to its stop state.
                SpeechUtils.getInstance(getApplicationContext()).speakText(text);
                img_play.setImageResource(R.mipmap.stop);
                flag = 1;
            }

            @Override
            public void onStopClick(RecyclerView.ViewHolder holder, String text) {
                img_play.setImageResource(R.mipmap.play);
                SpeechUtils.getInstance(getApplicationContext()).speakText(text);
                flag = 0;
            }
        });

        swipeRefreshLayoutVoice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh itself runs in MyHandler one second later; the spinner stays up
                // until then.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETEVOICE, 1000);
            }
        });
    }

    /**
     * Holding the activity only weakly lets it be collected while a refresh message is still
     * queued; messages arriving after that are dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<VoiceNewsActivity>mActivityReference;
        MyHandler(VoiceNewsActivity activity){
           mActivityReference= new WeakReference<VoiceNewsActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final VoiceNewsActivity activity=mActivityReference.get();
            if(activity!=null){
                if(msg.what==REFRESH_COMPLETEVOICE){
                    // Cuts newsurl right after the last "sort=" (five characters) and appends the
                    // current mSort, so "...&sort=0" becomes "...&sort=1" after the descending
                    // button. Nothing is lost because sort is the last parameter in both
                    // templates.
                    activity.newsurl = activity.newsurl.substring(0, activity.newsurl.lastIndexOf("sort=") + 5) + activity.mSort;
                    activity.getVoice(activity.newsurl);
                    activity.swipeRefreshLayoutVoice.setRefreshing(false);
                }
            }
        }
    }

   private void getVoice(String url) {

       // Every slot shares the cache key "news", and the tag groups the request under this
       // activity.
       OkGo.get(url).tag(this)
               .cacheKey("news")
               .cacheMode(CacheMode.DEFAULT)
               .execute(new StringCallback() {
                   @Override
                   public void onSuccess(String response, Call call, Response response2) {
                       NewsEntity newsData = new Gson().fromJson(response, NewsEntity.class);
                       voicedata = newsData.getData();

                       // A new list is built on every success and num goes back to -1, so previous
                       // and next start at item 0 of the new data.
                       content = new ArrayList<>();
                       num = -1;
                       if (voicedata != null) {
                           for (int i = 0; i < voicedata.size(); i++) {
                               content.add(voicedata.get(i).getContent());
                           }
                           // When the response has no data, the adapter keeps its old rows while
                           // content is empty.
                           voiceAdapter.setDatas(voicedata);
                       }

                       // The spinner is hidden one second after the data arrives.
                       swipeRefreshLayoutVoice.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               swipeRefreshLayoutVoice.setRefreshing(false);
                           }
                       }, 1000);
                       //播放全部
                       img_play.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Case 0 reads item 0 and sets the stop state; case 1 calls
                               // speakText with an empty string, restores the play icon and resets
                               // flag.
                               switch (flag) {
                                   case 0:
                                       voiceStr = new StringBuilder();
                                       if (voicedata == null || voicedata.size() == 0) {
                                           return;
                                       }
                                       for (int i = 0; i < voicedata.size(); i++) {
                                           voiceStr.append(voicedata.get(i).getContent());
                                       }
                                       String showString = voicedata.get(0).getContent();
                                       SpeechUtils.getInstance(getApplicationContext()).speakText(showString);
                                       img_play.setImageResource(R.mipmap.stop);
                                       flag = 1;
                                       break;
                                   case 1:
                                       img_play.setImageResource(R.mipmap.play);
                                       SpeechUtils.getInstance(getApplicationContext()).speakText("");
                                       flag = 0;
                                       break;
                               }
                           }
                       });
                   }
               });

    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending refresh message so getVoice is not started after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
