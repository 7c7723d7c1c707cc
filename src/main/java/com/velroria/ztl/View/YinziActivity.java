/*
 * Shows four ranking grids of factors and lets the user go on to edit the factors they have
 * chosen. Loading is a chain of two downloads through MyRetrofitUtil, with this activity as the
 * listener. Request 1 returns four comma-separated id lists, which are split into the hot...name
 * lists. Request 2 returns all factors, which are filtered by those ids into the four data lists
 * handed to the adapters. EventBus events keyed "cache" update the selected-count label, and
 * pull-to-refresh only ends the spinner and rechecks the network without downloading again.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.YinziAllEntity;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.Util.MyRetrofitUtil;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YinziActivity extends BaseActivity implements MyRetrofitUtil.DownListener,
        SwipeRefreshLayout.OnRefreshListener{

    /**
     * Message code for mHandler; onDestroy removes any pending message with this code.
     */
    private static final int REFRESH_COMPLETE = 0X110;

    SwipeRefreshLayout swipeRefreshLayout;

    List<FactorEntity.DataBean> sortDatas=new ArrayList<>();
    GridView hot_gv_day;
    GridView hot_gv_week;
    GridView hot_gv_month;
    GridView hot_gv_newday;
    //已选择的因子数目
    TextView modle_number;

    ImageView img_back;

    RelativeLayout layout_progress;
    RelativeLayout layout_content;

    ProgressBar progressBar;


    private ModleAdapter dayAdapter;
    private ModleAdapter weekAdapter;
    private ModleAdapter monthAdapter;
    private ModleAdapter newdayAdapter;

    private ModleAdapter classifyadapter;

    private List<FactorEntity.DataBean> selectCach;

    /**
     * Server base address read from SharedUtil in init; both request urls are built on it.
     */
    private String host;
    @Override
    public boolean isOpenStatus(){
        return false;
    }

    @Override
    protected int getContentId(){
        return R.layout.activity_yinzipaihang;
    }
    //头部接口的
    private List<String> hotdayname=new ArrayList<>();
    private List<String> hotweekname=new ArrayList<>();
    private List<String> hotmonthname=new ArrayList<>();
    private List<String> hotnewdayname=new ArrayList<>();

    //四个排行榜 数据源
    private  List<FactorEntity.DataBean> daydatas =new ArrayList<>();
    private  List<FactorEntity.DataBean>  weekdatas=new ArrayList<>();
    private  List<FactorEntity.DataBean> monthdatas=new ArrayList<>();
    private  List<FactorEntity.DataBean>  newdaydatas=new ArrayList<>();

    @Override
    protected void init(){
        super.init();
        // Without a network the spinner is hidden after 2 seconds and a toast is shown, but setup
        // still continues, so the adapters and refresh listener are bound either way.
        if (!Network.isNetworkAvailable(YinziActivity.this)){
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            },2000);
            Toast.makeText(YinziActivity.this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        }
        host=SharedUtil.getString("host");
        // Pairs with unregister in onDestroy; getDatas receives events only between the two calls.
        EventBus.getDefault().register(this);
        dayAdapter=new ModleAdapter(this);
        hot_gv_day.setAdapter(dayAdapter);
        weekAdapter=new ModleAdapter(this);
        hot_gv_week.setAdapter(weekAdapter);
        monthAdapter=new ModleAdapter(this);
        hot_gv_month.setAdapter(monthAdapter);
        newdayAdapter=new ModleAdapter(this);
        hot_gv_newday.setAdapter(newdayAdapter);
        classifyadapter=new ModleAdapter(this);
        //swipelayout
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        swipeRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void onRefresh() {
        // Refresh does not reload anything: after 1000 ms the handler ends the spinner and only
        // warns if the network is still down.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE,1000);
    }
    /**
     * Created during field initialisation, so it uses the looper of the thread building the
     * activity and touches views from that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    swipeRefreshLayout.setRefreshing(false);
                    if (!Network.isNetworkAvailable(getApplicationContext())){
                        Toast.makeText(getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void btnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.img_select:
                // Gate on the selected-factor count from FactorUtil: 0 shows a hint, 13 or more
                // shows the 12-factor cap message, and 1 to 12 opens EditorFactorActivity.
                if (FactorUtil.size() ==0) {
                    Toast.makeText(this,"请选择相关的因子",Toast.LENGTH_SHORT).show();
                } else if(FactorUtil.size() >12) {
                    Toast.makeText(this,"选择因子最多为12个",Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(YinziActivity.this, EditorFactorActivity.class));
                }
                break;
        }
    }

    @Override
    protected void loadDatas(){
        super.loadDatas();
        // First request of the chain; requestId 1 tells paresJson and downSucc to treat the reply
        // as the header id lists.
        String url=host+"/oxapi2/picker2/specitalTypeXgw";
        MyRetrofitUtil retrofitUtil=new MyRetrofitUtil(this);
        retrofitUtil.setDownListener(this).downJson(url,1);
    }
    HashMap<String ,FactorEntity.DataBean> cache=new HashMap<>();
    //收藏集合中的因子个数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData){
        if (eventData.getKey().equals("cache")){
            // The payload under key "cache" must be an Integer count; any other type throws
            // ClassCastException here.
            Integer size=( Integer)eventData.getData();
            cache=cache;
            modle_number.setText(size +"");
            // The warning fires at 12 or more, so it already shows when the cap is exactly
            // reached.
            if (size >=12){
                Toast.makeText(YinziActivity.this,"选择因子最多为12个",Toast.LENGTH_SHORT).show();
            }
            classifyadapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object paresJson(String response, int requestId){
        if(response!=null){
            if (requestId==1) {
                YinziAllEntity yinziAllEntity = new Gson().fromJson(response, YinziAllEntity.class);
                return yinziAllEntity;
            }else if(requestId==2) {
                FactorEntity factorEntity = new Gson().fromJson(response, FactorEntity.class);
                return factorEntity;
            }
        }
        return null;
    }

    @Override
    public void downSucc(Object obj, int requestId){
        if (obj!=null){
            if (requestId==1) {
                //先获取到头部信息的四个book数据 再联网查询四个book所有数据  将查询的数据重新放入四个集合中 ，给适配器调用
                YinziAllEntity yinziAllEntity=(YinziAllEntity)obj;
                YinziAllEntity.DataBean dataBean=yinziAllEntity.getData();
                // getSpiltId appends to these lists without clearing them, so each handled reply
                // adds its ids to what is already there.
                getSpiltId(dataBean.getHotDay(),hotdayname);
                getSpiltId(dataBean.getHotWeek(),hotweekname);
                getSpiltId(dataBean.getHotMonth(),hotmonthname);
                getSpiltId(dataBean.getNewDay(),hotnewdayname);

                String url = host + "/oxapi2/picking/allFactors";
                MyRetrofitUtil retrofitUtil=new MyRetrofitUtil(this);
                retrofitUtil.setDownListener(this).downJson(url,2);
            }else if (requestId==2){

                FactorEntity factorEntity=(FactorEntity)obj;
                List<FactorEntity.DataBean> datas=factorEntity.getData();
                // The same full list is scanned once per grid, so a factor appears in several
                // grids if its number is in several header lists.
                getCollectionDatas(datas,daydatas,hotdayname);
                dayAdapter.setDatas(daydatas);
                getCollectionDatas(datas,weekdatas,hotweekname);
                weekAdapter.setDatas(weekdatas);
                getCollectionDatas(datas,monthdatas,hotmonthname);
                monthAdapter.setDatas(monthdatas);
                getCollectionDatas(datas,newdaydatas,hotnewdayname);
                newdayAdapter.setDatas(newdaydatas);
                // The content is shown only here; if request 2 never delivers a non-null object,
                // the progress layout stays visible.
                layout_progress.setVisibility(View.GONE);
                layout_content.setVisibility(View.VISIBLE);
            }
        }
    }
    //输入一个总的因子的集合  和 一个 头部id  组成  result
    public  void getCollectionDatas(List<FactorEntity.DataBean> lists,List<FactorEntity.DataBean> dayDatas,List<String> hotdayname){
        // Keeps each factor whose id's first run of 1 to 4 digits equals an entry of hotdayname,
        // appending to dayDatas without clearing it. For example, id "f0123" yields "0123", which
        // matches "0123" but not "123", and id "12345" yields "1234". Ids with no digit are
        // skipped, and a factor is added once per matching entry, so a duplicated name adds it
        // twice.
        Pattern p = Pattern.compile("\\d{1,4}");
        for (int i = 0; i <lists.size(); i++) {
            FactorEntity.DataBean sortBean = lists.get(i);
            Matcher m = p.matcher(lists.get(i).getId());
            if (m.find()) {
                for (int j=0;j<hotdayname.size();j++) {
                    if (hotdayname.get(j).equals(m.group())) {
                        dayDatas.add(sortBean);
                    }
                }
            }
        }
    }

    //通过每一个的id 放入对应的集合中
    public  void getSpiltId(String spitalCode,List<String> hotName){
        // split drops trailing empty parts, so "5,7," gives "5" and "7", while an empty string
        // gives one empty entry that matches no digit run. A null code throws
        // NullPointerException.
        String[] arr = spitalCode.split(",");//字符串分割
        for (int i=0;i<arr.length;i++) {
            hotName.add(arr[i]);
        }
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unregistering and removing the pending refresh message stop callbacks from reaching the
        // destroyed activity's views.
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(REFRESH_COMPLETE);
    }
}
