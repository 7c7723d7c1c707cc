/*
 * Shows a list of news items for one of three time windows and reads them aloud with the cloud
 * speech synthesizer. init builds the request URLs from the stored host and the current day, then
 * doGetVoiceMore wires the list and refresh spinner and queues getVoice. getVoice's success
 * callback fills voicedata, the parallel text list content and the adapter. The play, previous,
 * next and list-item controls all call startRead, which creates a fresh synthesizer each time and
 * keeps the latest one for onDestroy to stop. The radio group swaps newsurl and refetches, and
 * pull-to-refresh reloads the current newsurl through mHandler after one second.
 */
package com.velroria.ztl.View;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.VoiceAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.SpeechUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView img_back;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.img_zheng)
    ImageView img_zheng;
    @BindView(R.id.img_dao)
    ImageView img_dao;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_15)
    RadioButton rb_15;
    @BindView(R.id.rb_00)
    RadioButton rb_00;
    @BindView(R.id.rb_09)
    RadioButton rb_09;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayoutVoice;
    private VoiceAdapter voiceAdapter;
    private String newsurl;
    private MainPresenter mainPresenter;
    // 音源
    private String[] voiceName = new String[]{"xiaoyan", "xiaoyu", "catherine", "henry", "vimary", "vixy", "xiaoqi", "vixf",
            "xiaomei", "xiaolin", "xiaorong", "xiaoqian", "xiaokun", "xiaoqiang", "vixying",
            "xiaoxin", "nannan", "vils"};
    /**
     * Concatenation of every item's text, rebuilt each time the play button starts reading.
     */
    private StringBuilder voiceStr;
    /**
     * Item texts in the order received from the server. The previous and next buttons index into
     * it, and reversing voicedata does not reorder it.
     */
    private List<String> content;
    private int count = 1;
    /**
     * True while a read started from this screen counts as playing; the play button branches on
     * it.
     */
    private boolean flag = false;//设置播放图标的点击状态
    /**
     * Items from the latest successful fetch. It is null until then, which the play and sort
     * buttons check before acting.
     */
    private List<NewsEntity.DataBean> voicedata;
    /**
     * Cursor for the previous and next buttons. It starts at 5 before any list is loaded; see
     * those handlers for how it moves.
     */
    private int num = 5;
    /**
     * Message code that mHandler handles as "refetch and stop the spinner".
     */
    private static final int REFRESH_COMPLETEVOICE = 0X111;

    @Override
    protected void init() {
        super.init();
        img_back.setOnClickListener(this);
        voiceAdapter = new VoiceAdapter(this);
        mainPresenter = new MainPresenterCompl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(voiceAdapter);
        // All three queries share this prefix. The main template takes start, end and sort; the
        // 9:00 one takes only start and sort.
        String urlPrefix = SharedUtil.getString("host") + "/oxapi2";
        String urlVoice = urlPrefix + "/news/v2/news_by_date?start_date=%s&end_date=%s&sort=%d";
        String urlVoice09 = urlPrefix + "/news/v2/news_by_date?start_date=%s&sort=%d";
        // 全部
        String nowDays00 = MyUtils.getNowDay() + "000000";
        // 9点播报
        String nowDays09 = MyUtils.getNowDay() + "090000";
        // 15点播报
        String nextDays15 = MyUtils.getNextDay() + "150000";
        // The default selection is the 15:00 window: the start is the next-day stamp ending in
        // 150000, the end is today's stamp ending in 000000, and sort is 0.
        newsurl = String.format(urlVoice, nextDays15, nowDays00, 0);
        swipeRefreshLayoutVoice.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        doGetVoiceMore(this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
        // Each choice rebuilds newsurl and refetches. Pull-to-refresh also reloads the stored
        // newsurl, so a refresh follows the current selection.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_15:
                        // 15：00
                        newsurl = String.format(urlVoice, nextDays15, nowDays00, 0);
                        doGetVoiceMore(VoiceActivity.this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
                        break;
                    case R.id.rb_00:
                        // 全部
                        newsurl = String.format(urlVoice, nowDays00, nowDays09, 0);
                        doGetVoiceMore(VoiceActivity.this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
                        break;
                    case R.id.rb_09:
                        // 9:00
                        newsurl = String.format(urlVoice09, nowDays09, 0);
                        doGetVoiceMore(VoiceActivity.this, swipeRefreshLayoutVoice, voiceAdapter, recyclerView, newsurl);
                        break;
                    default:
                        break;
                }
            }
        });
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the cursor is past the end, it is clamped to the last index. For example,
                // with 3 items and num 5 it becomes 2, so item 2 is read and num drops to 1.
                if (content != null && num >= content.size()) {
                    num = content.size() - 1;
                }
                // num reaches -1 after item 0 has been read, and that is treated as the start of
                // the list.
                if (content == null || num == -1) {
                    Toast.makeText(getApplicationContext(), "已经第一条了", Toast.LENGTH_SHORT).show();
                } else {
                    startRead(content.get(num), voiceName[0]);
                    img_play.setImageResource(R.mipmap.stop);
                    flag = true;//设置图片的选中状态
                    num--;
                }
            }
        });
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button reads item num+1 after incrementing, and the guard keeps that index
                // inside the list. For example, with 10 items and num 7, 9 < 10 passes, num
                // becomes 8 and item 9, the last, is read.
                if (content == null || num + 2 >= content.size()) {
                    return;
                }
                num++;
                startRead(content.get(num + 1), voiceName[0]);
                img_play.setImageResource(R.mipmap.stop);
                flag = true;//设置图片的选中状态
            }
        });
        // In the initial sort-button state, forward order is shown as selected and disabled, and
        // reverse is available.
        img_zheng.setImageResource(R.mipmap.zheng);
        img_dao.setImageResource(R.mipmap.dao2);
        img_zheng.setEnabled(false);
        // imgFlag starts false, so this block registers the reverse handler and sets it true. The
        // next block then registers the forward handler and sets it back to false, so both buttons
        // get listeners on each init.
        if (!imgFlag) {
            img_dao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (voicedata == null) {
                        return;
                    }
                    // The shared list is reversed in place and fed back to the adapter, so
                    // voicedata itself now holds the reversed order. The enabled states swap so
                    // that only the forward button can undo it.
                    Collections.reverse(voicedata);
                    voiceAdapter.setDatas(voicedata);
                    img_zheng.setImageResource(R.mipmap.zheng2);
                    img_dao.setImageResource(R.mipmap.dao);
                    img_dao.setEnabled(false);
                    img_zheng.setEnabled(true);
                }
            });
            imgFlag = true;
        }
        if (imgFlag == true) {
            img_zheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (voicedata == null) {
                        return;
                    }
                    // Reversing a second time restores the server order.
                    Collections.reverse(voicedata);
                    voiceAdapter.setDatas(voicedata);
                    img_dao.setImageResource(R.mipmap.dao2);
                    img_zheng.setImageResource(R.mipmap.zheng);
                    img_zheng.setEnabled(false);
                    img_dao.setEnabled(true);
                }
            });
            imgFlag = false;
        }
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_voice;
    }

    private boolean imgFlag = false;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * This also replaces this.voiceAdapter with the passed adapter, so later fetches fill the
     * adapter supplied by the last caller. Each call sets the listeners again and queues one fetch
     * of url; the refresh listener replaces any earlier one.
     */
    public void doGetVoiceMore(final Context context, SwipeRefreshLayout layout, VoiceAdapter voiceAdapter, XRecyclerView recyclerView, final String url) {
        // 首次进入刷新
        this.voiceAdapter = voiceAdapter;
        // XRecyclerView's own pull gesture is turned off so that the surrounding
        // SwipeRefreshLayout handles refresh.
        recyclerView.setPullRefreshEnabled(false);
        voiceAdapter.setOnItemClickListener(new VoiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String content) {
                startRead(content, voiceName[0]);
                img_play.setImageResource(R.mipmap.stop);
                flag = true;//设置图片的选中状态
            }

            @Override
            public void onStopClick(RecyclerView.ViewHolder holder, String content) {
                img_play.setImageResource(R.mipmap.play);
                startRead(content, voiceName[0]);
                flag = false;//设置图片的非选中状态
            }
        });
        // Posting to the layout defers showing the spinner and starting the fetch until the view's
        // message queue runs the task.
        layout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayoutVoice.setRefreshing(true);
                // Without a network the user is told and the spinner is cleared, but getVoice
                // still runs.
                if (!Network.isNetworkAvailable(context.getApplicationContext())) {
                    Toast.makeText(context.getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayoutVoice.setRefreshing(false);
                }
                getVoice(url);
            }
        });
        swipeRefreshLayoutVoice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refetch is delayed one second through mHandler, which then calls
                // getVoice(newsurl) and clears the spinner.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETEVOICE, 1000);
            }
        });
    }

    /**
     * Passed to every startSpeaking call. All its callbacks are empty, so completion, errors and
     * progress are not acted on.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };

    /**
     * The most recently created synthesizer. Each startRead overwrites it, and only this one is
     * stopped and destroyed in onDestroy.
     */
    private SpeechSynthesizer mSynthesizer;

    @Override
    protected void onDestroy() {
        // Speaking is stopped before the engine is destroyed, and nulling the field keeps it from
        // being used afterwards.
        if (mSynthesizer != null) {
            mSynthesizer.stopSpeaking();
            mSynthesizer.destroy();
            mSynthesizer = null;
        }
        super.onDestroy();
    }

    /**
     * Reads with the first entry of voiceName; only index 0 is used anywhere here. The stop path
     * calls this with an empty string.
     */
    public void doStartRead(String text) {
        startRead(text, voiceName[0]);
    }

    private void startRead(String readcontent, String voice) {
        Log.d("print", "startRead: " + readcontent);
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);
        mSynthesizer = mTts;
        mTts.setParameter("params", null);
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", voice);//发音人
        mTts.setParameter("speed", "50");//语速
        mTts.setParameter("pitch", "50");//音调
        mTts.setParameter("volume", "80");//音量
        mTts.setParameter("stream_type", "3");// 3:music
        mTts.setParameter("request_audio_focus", "true");
        // A non-zero return means synthesis did not start. The code is shown to the user, and
        // 21001 gets its own message.
        int code = mTts.startSpeaking(readcontent, mSynListener);
        if (code != 0) {
            // 21001: 语音组件未安装
            if (code == 21001)
                Toast.makeText(this, "语音组件未安装", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(this, "语音合成失败,错误码: " + code, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the news list for url. The request is tagged with this activity and cached under the
     * key "news" with OkGo's default cache mode.
     */
    private void getVoice(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responses, Call call, Response response) {
                        NewsEntity entity = new Gson().fromJson(responses, NewsEntity.class);
                        // entity.getData() may be null, so later code checks voicedata before
                        // iterating over it or filling the adapter.
                        voicedata = entity.getData();
                        // The play listener is set only here, after a successful fetch, and each
                        // later success replaces it.
                        img_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (flag == false) {
                                    if (voicedata == null) {
                                        return;
                                    }
                                    // All item texts are joined with no separator and read as one
                                    // utterance.
                                    voiceStr = new StringBuilder();
                                    for (int i = 0; i < voicedata.size(); i++) {
                                        voiceStr.append(voicedata.get(i).getContent());
                                    }
                                    String con = voicedata.isEmpty() ? null : voicedata.get(0).getContent();
                                    startRead(voiceStr.toString(), voiceName[0]);
                                    img_play.setImageResource(R.mipmap.stop);
                                    flag = true;//设置图片的选中状态
                                } else {
                                    if (flag == true) {
                                        img_play.setImageResource(R.mipmap.play);
                                        // Stopping restarts synthesis with an empty text on a new
                                        // synthesizer, then asks SpeechUtils to stop its own
                                        // speech.
                                        doStartRead("");
                                        SpeechUtils.getInstance(getApplicationContext()).onStopSpeak();
                                        flag = false;//设置图片的非选中状态
                                    }
                                }
                            }
                        });
                        // content is rebuilt from scratch on each success, in the same order that
                        // voicedata has at this moment.
                        content = new ArrayList<String>();
                        for (int i = 0; voicedata != null && i < voicedata.size(); i++) {
                            content.add(voicedata.get(i).getContent());
                        }
                        if (voicedata != null) {
                            voiceAdapter.setDatas(voicedata);
                        }
                        // The spinner is cleared one second later rather than immediately.
                        swipeRefreshLayoutVoice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayoutVoice.setRefreshing(false);
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Appends the results to the adapter instead of replacing them, using the same tag and cache
     * key as getVoice.
     */
    private void addVoice(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responses, Call call, Response response) {
                        NewsEntity entity = new Gson().fromJson(responses, NewsEntity.class);
                        List<NewsEntity.DataBean> data = entity.getData();
                        if (data.size() > 0) {
                            voiceAdapter.addDatas(data);
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETEVOICE:
                    // Refetches the currently selected window and clears the spinner at once;
                    // getVoice's callback clears it again a second after success.
                    getVoice(newsurl);
                    swipeRefreshLayoutVoice.setRefreshing(false);
                    break;
            }
        }
    };
}
