package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.IsPhoneOrMail;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.Account;
import com.velroria.ztl.Model.Api;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.KlineEntity;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Model.RandomEntity;
import com.velroria.ztl.Model.RegisterEntity;
import com.velroria.ztl.Model.StockMinutesEntity;
import com.velroria.ztl.MyLine.MyEntry;
import com.velroria.ztl.MyLine.MyEntrySet;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.MyLine.MyKLineHandler;
import com.velroria.ztl.MyLine.MyKLineRender;
import com.velroria.ztl.View.LandscapeActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenterCompl implements MainPresenter,View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static MyViewPagerAdapter myViewPagerAdapter;
    private MyInteractiveKLineLayout kLineLayout;
    private MyEntrySet entrySet = null;
    private String kLineStockCode = null;
    private String kLineType = null;
    private int stockcount = 100;

    //发送验证码按钮
    private Button btnsend;


    //注册接口
    @Override
    public void doRegisterActivity(Activity activity, EditText et_acount, EditText et_pass, EditText et_identify, Button bt_register, Button btnsend, ImageView imageView) {
        this.btnsend = btnsend;


        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!Network.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                }else {
                    //获取验证码
                    String acount = String.valueOf(et_acount.getText());


                    if (TextUtils.isEmpty(acount)) {
                        Toast.makeText(activity, "请输入邮箱号", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(acount) && IsPhoneOrMail.checkEmail(acount)) {
                        //请求验证码
                        showDialogProgress(activity);
                        OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/getVerifyCode?to=%s&type=email&msgType=register&app_name=ztlApps", Uri.encode(acount)))
                                .tag(this)
                                .cacheKey("code")//设置当前请求的缓存key
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        progressDialog.dismiss();
                                        Gson gson = new Gson();
                                        RandomEntity randomEntity = gson.fromJson(s, RandomEntity.class);
                                        Toast.makeText(activity, "发送成功！", Toast.LENGTH_SHORT).show();
                                        handler = new Handler();
                                        time = 30;
                                        handler.postDelayed(runnable, 1000);//1秒后执行

                                    }

                                });
                    } else if (!IsPhoneOrMail.checkEmail(acount)) {
                        Toast.makeText(activity, "请输入正确的", Toast.LENGTH_SHORT).show();
                    }

                }

            }


        });

        //注册
        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证码
                String randomy = String.valueOf(et_identify.getText());
                String randomcod = randomy;//验证码
                //登录账号密码信息
                String pass = String.valueOf(et_pass.getText());//请求参数
                String acount = et_acount.getText().toString();//邮箱

                Account account; //设置账号、密码

                account = new Account();
                account.setId(acount);
                account.setPwd(pass);

                if (TextUtils.isEmpty(randomy) && TextUtils.isEmpty(pass)) {
                    Toast.makeText(activity, "请输入账号密码", Toast.LENGTH_SHORT).show();

                } else {
                    //邮箱请求参数
                    OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/Register?_id=%s&type=email&nickname=%s&random_code=%s&password=%s&password1=%s&app_name=ztlApps", Uri.encode(acount), Uri.encode(acount), Uri.encode(randomcod), Uri.encode(String.valueOf(account.getPassword())), Uri.encode(String.valueOf(account.getPassword1()))))
                            .tag(this)
                            .cacheKey("register")//设置当前请求的缓存key
                            .cacheMode(CacheMode.DEFAULT)
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson = new Gson();
                                    RegisterEntity registerEntity = gson.fromJson(s, RegisterEntity.class);
                                    Log.d("print", "downSucc: " + registerEntity.getText());
                                    int code = registerEntity.getCode();
                                    Log.d("print", "downSucc:code码 " + code);

                                    if (code == 0) {
                                        Intent voyage = new Intent();
                                        voyage.putExtra("email", acount);
                                        voyage.putExtra("pass", account.getPassword());
                                        voyage.putExtra("pass", account.getPassword1());
                                        activity.setResult(Api.REGISTERCODERESULT, voyage);
                                        Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
                                        activity.finish();
                                    } else {
                                        Toast.makeText(activity, "该号码已经注册过，请找回密码或换别的手机号码注册吧", Toast.LENGTH_SHORT).show();
                                    }


                                }

                            });

                }


            }
        });


    }

    //对话框
    private List<DialogEntity> datas;
    private Handler handler;
    private int time;

    @Override
    public void doGetShowDialog(Activity activity, DialogAdapater dialogAdapater, LinearLayout linearLayout, RadioButton rb, String request) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_minutes_dialog, null);
        ListView lv = view.findViewById(R.id.dialog_listview);
        lv.setAdapter(dialogAdapater);
        int width = rb.getWidth();//与文字随动
        PopupWindow popupWindow = new PopupWindow(linearLayout, width, 415);//请设置宽

        //初始化数据集合
        datas = new ArrayList<>();
        datas.add(new DialogEntity("1分", "1MinK"));
        datas.add(new DialogEntity("5分", "5Min"));
        datas.add(new DialogEntity("15分", "15Min"));
        datas.add(new DialogEntity("30分", "30Min"));
        datas.add(new DialogEntity("60分", "60Min"));
        datas.add(new DialogEntity("120分", "120Min"));


        dialogAdapater.setDatas(datas);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String minute = datas.get(position).getMinute();
                rb.setText(minute);
                EventBus.getDefault().post(new EventData("minutesurl", datas.get(position).getValue()));
                EventBus.getDefault().post(new EventData("line", datas.get(position).getValue()));
                popupWindow.dismiss();
            }
        });


        backgroundAlpha(activity, 0.7f);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//恢复背景
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });

        popupWindow.showAsDropDown(rb);
    }


    @Override
    public void doGetShow(Activity activity, DialogAdapater dialogAdapater, LinearLayout linearLayout, TabLayout tab) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_minutes_dialog, null);
        ListView lv = view.findViewById(R.id.dialog_listview);
        lv.setAdapter(dialogAdapater);
        int width = tab.getWidth() / 6;
        PopupWindow popupWindow = new PopupWindow(linearLayout, width, 415);//请设置宽


        //初始化数据集合
        datas = new ArrayList<>();
        datas.add(new DialogEntity("15分", "15Min"));
        datas.add(new DialogEntity("30分", "30Min"));
        datas.add(new DialogEntity("60分", "60Min"));
        dialogAdapater.setDatas(datas);


        backgroundAlpha(activity, 0.7f);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//恢复背景
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });

        popupWindow.showAsDropDown(tab, 0, 0, 5);
    }


    private List<StockMinutesEntity.DataBean> stockMinutesData;
    private ProgressDialog progressDialog;

    private List<MyEntry> insertEntries(String url, String code) {
        List<MyEntry> entries = new ArrayList<>();
        stockcount += 100;
        OkGo.get(String.format(url, code, stockcount))
                .tag(this)
                .cacheKey("kline")//设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        KlineEntity klineEntity = gson.fromJson(s, KlineEntity.class);
                        List<KlineEntity.DataBean> data = klineEntity.getData();
                        for (int i = 0; i < data.size(); i++) {
                            KlineEntity.DataBean dataBean = data.get(i);
                            MyEntry myEntry = new MyEntry(dataBean.getFirstPx(), dataBean.getHighPx(),
                                    dataBean.getLowPx(), dataBean.getLastPx(), dataBean.getPrevClsPx(),
                                    dataBean.getTrdVol(), dataBean.getTrdAmt(), data.get(i).getTrdDt().
                                    substring(0, 10), data.get(i).getTrdDt());
                            entries.add(myEntry);
                        }
                    }
                });

        return entries;
    }


    @Override
    public void dogetLineData(Context context, String code, String kLineType, String url, String urlByKLine, String liveUrl, MyInteractiveKLineLayout kLineLayout, String fz, String position, String jkl) {

        this.kLineLayout = kLineLayout;
        this.kLineStockCode = code;
        this.kLineType = kLineType;
        if (myViewPagerAdapter != null && "HS".equals(SharedUtil.getString("stocktype_market"))) {
            String indexName = "5分信号";
            switch (kLineType) {
                case "fiveline":
                    indexName = "5分信号";
                    break;
                case "minutesline":
                    indexName = "1分信号";
                    break;
                case "fifteenline":
                    indexName = "15分信号";
                    break;
                case "thirtyline":
                    indexName = "30分信号";
                    break;
                case "sixtyline":
                    indexName = "60分信号";
                    break;
                case "twohourline":
                    indexName = "120分信号";
                    break;
                case "dayline":
                    indexName = "日K信号";
                    break;
                case "weekline":
                    indexName = "周K信号";
                    break;
                case "monthline":
                    indexName = "月K信号";
                    break;
            }
            myViewPagerAdapter.setTitle(0, indexName);
        }

        // 去掉最后一个参数
        urlByKLine = urlByKLine.substring(0, urlByKLine.lastIndexOf("&"));
        Log.d("print", "dogetLineData: " + urlByKLine);
        OkGo.get(urlByKLine)
                .tag(this)
                .cacheKey("kline")//设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        KlineEntity klineEntity = gson.fromJson(s, KlineEntity.class);
                        List<KlineEntity.DataBean> data = klineEntity.getData();
                        //请求实时数据

                        entrySet = null;
                        if (data == null || data.size() == 0) {
                            Log.d("print", "dogetLineData-->onSuccess: klineEntiry.getData is no data");
                            return;
                        }
                        OkGo.get(liveUrl)
                                .tag(this)
                                .cacheKey("market")
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String indexNew, Call call, Response response) {
                                        Log.d("print", "onSuccess: 获取最新行情");

                                        Gson gson = new Gson();
                                        {
                                            NewMarketDetaiEntity marketDetaiEntity = gson.fromJson(indexNew, NewMarketDetaiEntity.class);
                                            Collections.reverse(data);
                                            String summaryId = data.get(0).getID();
                                            MyEntrySet myEntrySet = new MyEntrySet(jkl, summaryId);
                                            for (int i = 0; i < data.size(); i++) {
                                                KlineEntity.DataBean dataBean = data.get(i);
                                                MyEntry myEntry = new MyEntry(dataBean.getFirstPx(), dataBean.getHighPx(),
                                                        dataBean.getLowPx(), dataBean.getLastPx(), dataBean.getPrevClsPx(),
                                                        dataBean.getTrdVol(), dataBean.getTrdAmt(), dataBean.getTrdDt().
                                                        substring(0, 10), dataBean.getTrdDt());
                                                myEntrySet.addEntry(myEntry, summaryId);
                                            }

                                            List<MyEntry> entryList = myEntrySet.getEntryList();
                                            MyEntry myEntry = entryList.get(entryList.size() - 1);
                                            if (marketDetaiEntity.getData() != null) {
                                                int needAddData = isNeedAddData(kLineType, data.get(data.size() - 1).getTrdDt(), marketDetaiEntity.getData().getTrdTm(),1);
                                                MyEntry last = getKlineEntry(myEntry, marketDetaiEntity.getData());
                                                if (1 == needAddData) {
                                                    myEntrySet.addEntry(last, summaryId);
                                                } else if (-1 == needAddData) {
                                                    myEntrySet.updateLast(last, summaryId);
                                                }
                                            }
                                            entrySet = myEntrySet;
                                            myEntrySet.computeStockIndex();
                                            kLineLayout.getKLineView().setEntrySet(myEntrySet);
                                            kLineLayout.getKLineView().notifyDataSetChanged();
                                            kLineLayout.getKLineView().setKLineHandler(new MyKLineHandler() {

                                                @Override
                                                public void onSingleTap(MotionEvent e, float x, float y) {

                                                }

                                                @Override
                                                public void onDoubleTap(MotionEvent e, float x, float y) {
                                                    //传递股票代码到横屏
                                                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                        Intent intent =
                                                                new Intent(context, LandscapeActivity.class);
                                                        intent.putExtra("stockcode", summaryId);
                                                        intent.putExtra("position", position);
                                                        context.startActivity(intent);
                                                    } else {
                                                        //在横屏状态，执行双击的事件
                                                        MyKLineRender render = (MyKLineRender) kLineLayout.getKLineView().getRender();
                                                        if (render.getKLineRect().contains(x, y)) {
                                                            render.zoomIn(x, y);
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onLeftRefresh() {
                                                }

                                                @Override
                                                public void onRightRefresh() {
                                                }

                                                @Override
                                                public void onHighlight(MyEntry entry, int highlightIndex, float x, float y) {

                                                }

                                                @Override
                                                public void onCancelHighlight() {

                                                }
                                            });
                                        }
                                    }
                                });
                    }


                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {

        String key = eventData.getKey();
        if (kLineType == null) {
            return;
        }
        if ((kLineType.equals("dayline") || kLineType.equals("monthline")
                || kLineType.equals("weekline"))
                && key.equals("marketdetaildata")) {
            NewMarketDetaiEntity.DataBean dataBean = (NewMarketDetaiEntity.DataBean) eventData.getData();
            updateKlineData(dataBean);
        }
        //退出时清空数据
        if (key.equals("ExitMarket")) {
            kLineLayout = null;
            entrySet = null;
            kLineStockCode = null;
            kLineType = null;
            stockMinutesData = null;
        }

        if (key.equals("line")) {
            if (myViewPagerAdapter == null || "HK".equals(SharedUtil.getString("stocktype_market"))) {
                Log.d("print", "getEventData: myViewPageAdapter is null");
                return;
            }
            String value = (String) eventData.getData();
            String indexName = "分时信号";
            switch (value) {
                case "5Day":
                    indexName = "5日信号";
                    break;
                case "1MinK":
                    indexName = "1分信号";
                    break;
                case "5Min":
                    indexName = "5分信号";
                    break;
                case "15Min":
                    indexName = "15分信号";
                    break;
                case "30Min":
                    indexName = "30分信号";
                    break;
                case "60Min":
                    indexName = "60分信号";
                    break;
                case "120Min":
                    indexName = "120分信号";
                    break;
                case "Day":
                    indexName = "日K信号";
                    break;
                case "Week":
                    indexName = "周K信号";
                    break;
                case "Month":
                    indexName = "月K信号";
                    break;
            }
            myViewPagerAdapter.setTitle(0, indexName);
        }
    }

    /**
     * 用于判断最后一个点是否要进行重塑
     *
     * @param kLineType     K线类型
     * @param stockEndTime  K线最后一条数据的时间
     * @param liveDataTime  实时行情时间
     * @param newKLineType  为1时K线时间按"yyyy-MM-dd hh:mm:ss"解析，否则按"yyyy-MM-dd"
     * @return 1 新增，-1 更新最后一条，0 不处理
     */
    private int isNeedAddData(String kLineType, String stockEndTime, String liveDataTime, int newKLineType) {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        calendar.setTimeZone(tz);
        SimpleDateFormat simpleDateFormatLive = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat simpleDateFormatStock = null;
        if (newKLineType == 1) {
            simpleDateFormatStock = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        } else {
            simpleDateFormatStock = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date liveTime = null;
        Date stockTime = null;
        try {
            stockTime = simpleDateFormatStock.parse(stockEndTime);
            liveTime = simpleDateFormatLive.parse(liveDataTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (liveTime == null || stockTime == null) {
            Log.d("print", "isNeedAddData: 日期格式转化异常");
            return 0;
        }
        calendar.clear();
        calendar.setTime(stockTime);
        int stockWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int stockMon = calendar.get(Calendar.MONTH);
        int stockDay = calendar.get(Calendar.DAY_OF_YEAR);
        int stockMinute = calendar.get(Calendar.MINUTE);
        long stockTimeLong = calendar.getTimeInMillis() / 1000;
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.clear();
        calendar.setTime(liveTime);
        int liveWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int liveMon = calendar.get(Calendar.MONTH);
        int liveDay = calendar.get(Calendar.DAY_OF_YEAR);
        long liveTimeLong = calendar.getTimeInMillis() / 1000;
        if (kLineType.equals("dayline")) {
            if (stockDay < liveDay) {
                return 1;
            } else if (stockDay == liveDay && liveTimeLong > stockTimeLong) {
                return -1;
            } else {
                return 0;
            }

        } else if (kLineType.equals("weekline")) {
            if (stockWeek < liveWeek) {
                return 1;
            } else if (stockWeek == liveWeek && liveTimeLong > stockTimeLong) {
                return -1;
            } else {
                return 0;
            }

        } else if (kLineType.equals("monthline")) {
            if (stockMon < liveMon) {
                return 1;
            } else if (stockMon == liveMon && liveTimeLong > stockTimeLong) {
                return -1;
            } else {
                return 0;
            }

        } else if (kLineType.equals("1Min")
                || kLineType.equals("5Day")) {
            calendar.clear();
            // 收盘时间：沪深15点，其他16点
            if ("HS".equals(SharedUtil.getString("stocktype_market"))) {
                calendar.set(year, month, day, 15, 0, 0);
            } else {
                calendar.set(year, month, day, 16, 0, 0);
            }

            if (stockTimeLong >= (calendar.getTimeInMillis() / 1000)) {
                return 0;
            }
            long liveTimeLong1 = liveTimeLong;
            long stockTimeLong1 = stockTimeLong;
            liveTimeLong1 = liveTimeLong1 / 60;
            stockTimeLong1 = stockTimeLong1 / 60;
            if (liveTimeLong1 - 1 == stockTimeLong1) {
                return 1;
            } else if (liveTimeLong1 - 1 > stockTimeLong1) {
                return -1;
            } else {
                return 0;
            }

        }
        return 0;


    }

    /**
     * 将行情时间转换为时分字符串
     * @param liveTime
     * @return
     */
    private String getLastStockMinutesTime(String liveTime) {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        calendar.setTimeZone(tz);
        String re = "";
        SimpleDateFormat simpleDateFormatLive = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date liveMinuteTime = null;
        try {
            liveMinuteTime = simpleDateFormatLive.parse(liveTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (liveMinuteTime == null) {
            return re;
        }
        calendar.clear();
        calendar.setTime(liveMinuteTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (hour == 0) {
            re += "00";


        } else {
            re += hour;

        }
        if (minute == 0) {
            re += "00";

        } else {
            re += minute;

        }


        return re;


    }

}
