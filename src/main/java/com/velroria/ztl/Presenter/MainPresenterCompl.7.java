package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.IndustryAdapter;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Adapter.TypeDialogAdapater;
import com.velroria.ztl.Adapter.VoiceAdapter;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Model.WechatEntity;
import com.velroria.ztl.Model.YouEntity;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.Util.SortIndustryUtil;
import com.velroria.ztl.Util.SortTypeUtil;
import com.velroria.ztl.View.StockpickerActivity;
import com.velroria.ztl.interfaces.DialogueListener;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MainPresenterCompl implements MainPresenter, View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    private Context context;
    private Dialog dialog;
    private List<DialogEntity> datas;
    private String sign_in;
    List<FactorEntity.DataBean> industrylist;
    private int count = 1;//加载更多数据时的页码
    //语音分析列表所采用到的变量
    private SwipeRefreshLayout  swipeRefreshLayoutVoice;
    List<NewsEntity.DataBean> voicedata;
    private VoiceAdapter voiceAdapter;
    private String url;
    private XRecyclerView xRecyclerView;


    private CheckBox checkBox_more = null, checkBox_less = null,
            checkBox_between = null;

    private EditText minEditText = null, maxEditText = null, editText_more = null, editText_less = null, //输入框
            editText_front = null, editText_end = null;
    private Button btn_sure;//确定按钮

    //语音朗读可选的发音人
    private String[] voiceName = {"xiaoyan", "xiaoyu", "catherine", "henry", "vimary", "vixy", "xiaoqi", "vixf",
            "xiaomei", "xiaolin", "xiaorong", "xiaoqian", "xiaokun", "xiaoqiang", "vixying", "xiaoxin", "nannan",
            "vils"};

    //显示因子阈值调整对话框
    @Override
    public void doShowAdjustDialog(Activity context, FactorEntity.DataBean itemsBean, final DialogueListener listener) {

        this.dialog = new Dialog(context);
        //设置Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_adjust, null);
        TextView text_title = (TextView) view.findViewById(R.id.text_title);
        Button btn_cancel = (Button) view.findViewById(R.id.cancle);

        btn_sure = (Button) view.findViewById(R.id.sure);
        checkBox_more = (CheckBox) view.findViewById(R.id.checkbox_more);
        checkBox_less = (CheckBox) view.findViewById(R.id.checkbox_less);
        checkBox_between = (CheckBox) view.findViewById(R.id.checkbox_between);

        editText_more = (EditText) view.findViewById(R.id.edit_more);
        editText_less = (EditText) view.findViewById(R.id.edit_less);
        editText_front = (EditText) view.findViewById(R.id.edit_front);
        editText_end = (EditText) view.findViewById(R.id.edit_end);
        TextView text_threshold=(TextView) view.findViewById(R.id.text_threshold);


        String factor_q1 = itemsBean.getFactor_q1();
        String factor_q3 = itemsBean.getFactor_q3();
        String value_unit = itemsBean.getValue_unit();
        String name_cn = itemsBean.getName_cn();

        //根据用户设置（或系统选股参数）设置界面显示。
        if(factor_q1==null&&factor_q3!=null){
            text_threshold.setText("小于"+factor_q3);
            checkBox_less.setChecked(true);
            editText_less.setText(factor_q3);
            editText_less.setSelection(factor_q3.length());
            editText_less.requestFocus();
            minEditText = null;
            maxEditText = editText_less;
        }
        if(factor_q1!=null&&factor_q3==null){
            text_threshold.setText("大于"+factor_q1);
            checkBox_more.setChecked(true);
            editText_more.setText(factor_q1);
            editText_more.setSelection(factor_q1.length());
            editText_more.requestFocus();
            maxEditText = null;
            minEditText = editText_more;
        }
        if(factor_q1!=null&&factor_q3!=null){
            text_threshold.setText("大于"+factor_q1+"且小于"+factor_q3);
            editText_front.setText(factor_q1);
            editText_end.setText(factor_q3);
            checkBox_between.setChecked(true);
            editText_front.setSelection(factor_q1.length());
            editText_front.requestFocus();
            maxEditText = editText_end;
            minEditText = editText_front;
        }
        //补全各输入框的默认值
        if (factor_q1!=null){
            editText_front.setText(factor_q1);
            editText_more.setText(factor_q1);

        }
        if (factor_q3!=null){
            editText_end.setText(factor_q3);
            editText_less.setText(factor_q3);
        }

        TextView text_unit = (TextView) view.findViewById(R.id.text_uint);
        text_unit.setText(value_unit + ")");

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minEditText != null) {
                    String edit_more_text = minEditText.getText().toString();
                    itemsBean.setFactor_q1(edit_more_text);
                } else {
                    itemsBean.setFactor_q1(null);
                }

                if (maxEditText != null) {
                    String edit_less_text = maxEditText.getText().toString();
                    itemsBean.setFactor_q3(edit_less_text);
                } else {
                    itemsBean.setFactor_q3(null);
                }
                listener.actions(DialogueListener.Action.SURE, null);
                dialog.dismiss();
            }
        });
        /*************************** 绑定点击监听器 *****************************/
        checkBox_more.setOnCheckedChangeListener(this);
        checkBox_less.setOnCheckedChangeListener(this);
        checkBox_between.setOnCheckedChangeListener(this);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.actions(DialogueListener.Action.CANCEL, null);
                dialog.dismiss();
            }
        });
        text_title.setText(name_cn);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //选股点击事件
    @Override
    public void doGetSelect(Context context, List<FactorEntity.DataBean> datas, List<FactorEntity.DataBean> industrylist) {
        String  s2 = FactorUtil.getReqFactors();
        String s1 = FactorUtil.getReqFactorsForRequest();
        String stock_url = String.format(SharedUtil.getString("host")+"/oxapi2/picking/pick_result?factors=%S", s1);

        if (s1.length() == 0) {
            Toast.makeText(context, "最少要一个已选中的因子。", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(context, StockpickerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("stock_url", stock_url);
            bundle.putString("select", s2);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

    }

    //获取行业数据
    @Override
    public void doGetIndustry(Context mContext, List<FactorEntity.DataBean> datas, IndustryAdapter industryAdapter, GridView gridView, String parent_id, int position) {
        gridView.setAdapter(industryAdapter);
        //获取所有父类数据，进行遍历，获取对应的子类数据
        SortIndustryUtil sortIndustryutil = new SortIndustryUtil();
        List<List<FactorEntity.DataBean>> sortIndustry = sortIndustryutil.getSortData(datas);
        List<FactorEntity.DataBean> industrylist = sortIndustry.get(position);
        this.industrylist = new ArrayList<>();
        for (int j = 0; j < industrylist.size(); j++) {
            if (parent_id.equals(industrylist.get(j).getParent_id())) {
                this.industrylist.add(industrylist.get(j));
            }
        }
        industryAdapter.setDatas(this.industrylist);

    }

    //弹出分类选择窗口，点击某个分类后将该分类的数据交给适配器显示
    @Override
    public void doGetTypePerData(final Activity context, LinearLayout mSearchDropdown, LinearLayout selectmeaning, final List<String> strTypes, TypeDialogAdapater typeAdapter, ModleAdapter modleAdapter,   final List<FactorEntity.DataBean> datass, final TextView text_header_title) {
        final View vPop = LayoutInflater.from(context).inflate(R.layout.layout_type_dialog, null);
        ListView dialog_listview = (ListView) vPop.findViewById(R.id.dialog_listview);
        dialog_listview.setAdapter(typeAdapter);
        int pop_width = selectmeaning.getWidth();
        final PopupWindow popupWindow = new PopupWindow(mSearchDropdown, pop_width, 700);
        dialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortTypeUtil sortType = new SortTypeUtil();
                List<FactorEntity.DataBean> datas;
                List<List<FactorEntity.DataBean>> data_By_classIfy = sortType.getSortData(datass);//先获取总的分类
                datas = data_By_classIfy.get(position);//获取对应分类的列表
                Log.d("print", "onItemClick: 已选择的数据"+datas);
                modleAdapter.setDatas(datas);//根据点击的位置传递列表的分类数据
                if (strTypes.size() > 0) text_header_title.setText(strTypes.get(position));
                popupWindow.dismiss();
                backgroundAlpha(context,1f);
            }
        });
        typeAdapter.setDatas(strTypes);
        //背景变暗
       backgroundAlpha(context,0.7f);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(vPop);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                backgroundAlpha(context,1f);
            }
        });
        popupWindow.showAsDropDown(selectmeaning);

       }

    //语音分析列表：首次加载、下拉刷新与上拉加载更多
    @Override
    public void doGetVoiceMore(Context context, SwipeRefreshLayout swipeRefreshLayout, VoiceAdapter mAdapter, XRecyclerView xRecyclerView, ImageView generate, String url) {
        this.voiceAdapter=mAdapter;
        this.swipeRefreshLayoutVoice=swipeRefreshLayout;
        this.url=url;
        this.xRecyclerView=xRecyclerView;
        xRecyclerView.setPullRefreshEnabled(false);//禁用下拉刷新
        voiceAdapter.setOnItemClickListener(new VoiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick( RecyclerView.ViewHolder viewholder, String str) {
                startRead(str, voiceName[0]);
            }

            @Override
            public void onStopClick( RecyclerView.ViewHolder viewholder, String str) {

            }
        });
        swipeRefreshLayoutVoice.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayoutVoice.setRefreshing(true);
                if(!Network.isNetworkAvailable(context.getApplicationContext())){
                    Toast.makeText(context.getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayoutVoice.setRefreshing(false);

                }
                getVoice(url);
            }
        });
        generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("print", "onClick: "+voicedata.toString());

            }
        });
        swipeRefreshLayoutVoice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessageDelayed(0x111, 1000);
            }
        });

//        上拉加载更多
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                Log.d("print", "onLoadMore: " + count);
                String url = String.format("https://api.stocknews.example/oxapi2/news/v2/dialysis_news_new?page=%d&count=20", count);
                addVoice(url);
                count ++;
            }
        });
    }

    @Override
    public void doStartRead(final String content) {
        startRead(content, voiceName[0]);
    }

    //根据保存的登录类型进行自动登录
    @Override
    public void doLoginAuto(String isLogin) {
        String  id = SharedUtil.getString("id");
        String  type = SharedUtil.getString("type");
        String  password = SharedUtil.getString("pass");
        String  password1 = SharedUtil.getString("pass1");
        String  LoginTime = SharedUtil.getString("logintime");
        Log.d("print", "onCreate: " + type + id + LoginTime);
        if (id != "") {
            String host = SharedUtil.getString("host");
            switch (type) {
                case "wechat":
                    sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s",
                            id, type);
                    OkgoWechat(sign_in,isLogin);
                    break;
                case "email":
                    sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s&password=%s&password1=%s&LoginTime=%s",
                            id, type, password, password1, LoginTime);
                    OkgoEmail(sign_in,isLogin);
                    break;

            }
        }
    }

    //获取交易的数据信息
    @Override
    public void doGetTrading(Context mainActivity, String s) {
        OkGo.<String>get(s)
                .tag(this)
                .cacheKey("trad")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                        public void onSuccess(String msg, Call call, Response response) {

                        }

                });
    }

    //微信账号自动登录
    private void OkgoWechat(String sign_in,final String isLogin) {
        OkGo.<String>get(sign_in)
                .tag(this)
                .connTimeOut(100000)
                .cacheKey("wx")//缓存键
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .headers("Connection", "keep-alive")
                .params("param1", "paramValue1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responseData, Call call, Response response) {
                        Gson gson = new Gson();
                        WechatEntity wechat = gson.fromJson(responseData, WechatEntity.class);
                        Log.d("print", "onSuccess: " + wechat.toString());
                        if (!wechat.getMsgType().equals("Reject")) {
                            WechatEntity.DataBean dataBean = wechat.getData();
                            WechatEntity.DataBean.VipBean vip = dataBean.getVip();
                            String value = vip.getValue();
                            if (value.equals("会员")) {
                                SharedUtil.putString("isvip", value);
                                SharedUtil.putString("register", vip.getEndTime());
                            } else {
                                SharedUtil.putString("isvip", value);
                                SharedUtil.putString("register", value);
                            }
                            String nickname = dataBean.getNickname();
                            String headurl = dataBean.getHeadimgurl();
                            String id = dataBean.get_id();
                            String phone = dataBean.getPhone();

                            SharedUtil.putString("nickname", nickname);
                            SharedUtil.putString("headurl", headurl);
                            SharedUtil.putString("id", id);
                            SharedUtil.putString("phone", phone);
                            if(isLogin.equals("isAuto")){
                                Toast.makeText(context,"微信登录成功",Toast.LENGTH_SHORT).show();
                            }else {
                                EventBus.getDefault().post(new EventData("update_usermsg_ui", "update"));
                            }
                            SharedUtil.putBoolean("logined", true);

                            //统一用户对象类
                            UserInfo.set_id(dataBean.get_id());
                            UserInfo.setNickname(dataBean.getNickname());
                            UserInfo.setType(dataBean.getType());
                            UserInfo.setCreateTime(dataBean.getVip().getCreateTime());
                            UserInfo.setEndTime(dataBean.getVip().getEndTime());
                            UserInfo.setLoginTime(dataBean.getLoginTime());
                            UserInfo.setPhone(dataBean.getPhone());
                            UserInfo.setRegisterTime(dataBean.getRegisterTime());
                            UserInfo.setVip(dataBean.getVip().getValue());
                            UserInfo.setHeadimgurl(dataBean.getHeadimgurl());


                        }else {
                            if(isLogin.equals("isAuto")){
                                Toast.makeText(context,"微信登录失败",Toast.LENGTH_SHORT).show();
                            }
                            SharedUtil.putBoolean("logined", false);
                        }
                    }
                });
    }

    //邮箱账号自动登录
    public void OkgoEmail(String sign_in,final String isLogin) {

        OkGo.<String>get(sign_in)
                .tag(this)
                .connTimeOut(100000)
                .cacheKey("email")//缓存键
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .headers("Connection", "keep-alive")
                .params("param1", "paramValue1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responseData, Call call, Response response) {
                        Gson gson = new Gson();
                        YouEntity youEntity = gson.fromJson(responseData, YouEntity.class);
                        if (youEntity.getMsgType().equals("Reject")) {
                            SharedUtil.putBoolean("logined", false);
                            return;
                        }
                        if(isLogin.equals("isAuto")){
                            Toast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show();
                        }
                        YouEntity.DataBean data = youEntity.getData();
                        Log.d("print", "onSuccess: 邮箱" + data.toString());
                        String nickname = data.getNickname();
                        YouEntity.DataBean.VipBean vip = data.getVip();
                        String id = data.get_id();
                        SharedUtil.putString("nickname", nickname);
                        SharedUtil.putString("id", id);

                        String value = vip.getValue();
                        if (value.equals("会员")) {
                            SharedUtil.putString("register", data.getVip().getEndTime());
                            SharedUtil.putString("isvip", value);
                        } else {
                            SharedUtil.putString("isvip", value);
                            SharedUtil.putString("register", value);

                        }
                        SharedUtil.putBoolean("logined", true);
                        SharedUtil.putString("phone", data.getPhone());
                        //统一用户对象类
                        UserInfo.set_id(data.get_id());
                        UserInfo.setNickname(data.getNickname());
                        UserInfo.setType(data.getType());
                        UserInfo.setCreateTime(data.getVip().getCreateTime());
                        UserInfo.setEndTime(data.getVip().getEndTime());
                        UserInfo.setLoginTime(data.getLoginTime());
                        UserInfo.setPhone(data.getPhone());
                        UserInfo.setRegisterTime(data.getRegisterTime());
                        UserInfo.setVip(data.getVip().getValue());


                    }
                });

    }

    private void getVoice( String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        Gson gson = new Gson();
                        NewsEntity entity = gson.fromJson(response, NewsEntity.class);
                        voicedata = entity.getData();
                        if (voicedata != null) voiceAdapter.setDatas(voicedata);
                        swipeRefreshLayoutVoice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayoutVoice.setRefreshing(false);

                            }
                        }, 1000);
                    }
                });
    }

    private void addVoice(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        Gson gson = new Gson();
                        NewsEntity entity = gson.fromJson(response, NewsEntity.class);
                        List<NewsEntity.DataBean> datas = entity.getData();
                        if (datas.size() > 0) voiceAdapter.addDatas(datas);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    //将列表转换为以"|"分隔的字符串
    private String parseArray(List<String> list) {
        String str = list.toString().replace(", ", "|");
        int len = str.length();
        if (len > 1) {
            return str.substring(1, len - 1);
        } else {
            return "";
        }
    }

}
