/*
 * Shows a list of stocks filtered by total share capital, with pull-to-refresh and a popup of
 * seven share-range choices. init wires the RecyclerView to an OptionalAdapter and asks
 * MainPresenter to load the first range. It also builds the range list that onClick hands to the
 * presenter when the condition bar is tapped. Pull-to-refresh waits one second through mHandler,
 * then asks the presenter to load the URL kept in format again. The view fields are filled by the
 * generated ViewBinder and cleared by its unbind.
 */
package com.velroria.ztl.View;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velroria.ztl.Adapter.OptionalAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.ZonggubenEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/*****************************
 * 功      能： 总股本页面
 *****************************/
public class ZonggubenActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private MainPresenter mainPresenter;
    private OptionalAdapter optionalAdapter;
    private List<ZonggubenEntity> zgb_datas;//总股本数据
    private String format;
    private String min;
    private String max;

    /**
     * The three arrays are parallel: index i of each gives one range's label, lower bound and
     * upper bound, so index 1 pairs "5000W-6000W" with 0.5 and 0.6.
     */
    private String[] datas = {"5000W以下", "5000W-6000W", "6000W-7000W", "7000W-8000W", "8000W-1亿", "1亿-1.2亿", "1.2亿-1.5亿"};//总股本
    private String[] datamin = {"0", "0.5", "0.6", "0.7", "0.8", "1", "1.2"};
    private String[] datamax = {"0.5", "0.6", "0.7", "0.8", "1", "1.2", "1.5"};

    /* 顶部的返回箭头 */
    ImageView img_bakc;

    /* 标题显示 */
    TextView text_title;

    /* 跳出下级菜单 */
    LinearLayout layout;

    /* 跳出下级菜单的条件 */
    RelativeLayout layout_popupwindow;

    LinearLayout layout_newprice;

    ImageView img_price;

    LinearLayout layout_updown;//涨跌跟涨跌幅

    ImageView img_icon;//涨跌图标

    /* 下拉刷新控件 */
    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    /**
     * RecyclerView展示内容
     */
    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(this);
        optionalAdapter = new OptionalAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(optionalAdapter);

        // The first request uses min 0 and max 0.5, the same bounds as the first range entry, so
        // the list opens on that range. This class assigns format only here, so later refreshes
        // reuse this URL.
        format = String.format(SharedUtil.getString("host") + "/oxapi2/stock/total_share_list?min_share=%s&max_share=%s&app_name=ztlApps", "0", "0.5");
        mainPresenter.doGetZonggubenData(this, format, optionalAdapter, recyclerView, layout_newprice, img_price, layout_updown, img_icon);//RecyclerView展示内容

        zgb_datas = new ArrayList<>();
        // Entries are added in array order, so the range list keeps the order of datas.
        zgb_datas.add(new ZonggubenEntity(datas[0], datamin[0], datamax[0]));
        zgb_datas.add(new ZonggubenEntity(datas[1], datamin[1], datamax[1]));
        zgb_datas.add(new ZonggubenEntity(datas[2], datamin[2], datamax[2]));
        zgb_datas.add(new ZonggubenEntity(datas[3], datamin[3], datamax[3]));
        zgb_datas.add(new ZonggubenEntity(datas[4], datamin[4], datamax[4]));
        zgb_datas.add(new ZonggubenEntity(datas[5], datamin[5], datamax[5]));
        zgb_datas.add(new ZonggubenEntity(datas[6], datamin[6], datamax[6]));

        img_bakc.setOnClickListener(this);
        layout_popupwindow.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));//改变加载显示的颜色
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_zongguben;
    }

    /* 跳转按钮 */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.layout_popupwindow:
                // Delegates to the presenter with the range list, the list views and the title
                // view; this class keeps no record of which range is chosen.
                mainPresenter.doSpecialShowWindow(this, layout, optionalAdapter, recyclerView, text_title, zgb_datas, layout_newprice, img_price, layout_updown, img_icon);
                break;

        }
    }

    /* 下拉刷新 */
    @Override
    public void onRefresh() {
        // The reload happens in the handler one second later rather than here, and the spinner
        // keeps showing until then.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    //--------获取最新数据-------
    private static final int REFRESH_COMPLETE = 0X110;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    // Reloads with the application context instead of the activity, then stops the
                    // refresh spinner.
                    mainPresenter.doGetZonggubenData(getApplicationContext(), format, optionalAdapter, recyclerView, layout_newprice, img_price, layout_updown, img_icon);
                    swipeRefreshLayout.setRefreshing(false);
                    break;

                default:
                    break;
            }
        }
    };
}
