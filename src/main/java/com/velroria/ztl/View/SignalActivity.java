/*
 * Screen with a recycler list and a back icon that closes it. init creates a MainPresenterCompl
 * bound to this activity, registers the back click, and reads the signaltype and signalperiod
 * extras from the starting intent.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class SignalActivity extends BaseActivity implements View.OnClickListener {

    XRecyclerView recyclerView;
    ImageView back;
    private MainPresenter mainPresenter;
    @Override
    protected int getContentId() {
        return R.layout.activity_signal;
    }
    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(this);
        back.setOnClickListener(this);
     Intent intent =getIntent();
        String type  =intent.getStringExtra("signaltype");
        String period = intent.getStringExtra("signalperiod");
        // A format template: %d takes a page number, the two %s take period and types, and the
        // host prefix comes from the stored host setting.
        String url =SharedUtil.getString("host")+"/oxapi2/quote/signals?pages=30&pageno=%d&period=%s&types=%s&app_name=ztlApps";

    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {

        // Only the back icon gets this listener; the id check lets any other id pass without
        // action.
        if(v.getId()==R.id.back){
            finish();
        }

    }
}
