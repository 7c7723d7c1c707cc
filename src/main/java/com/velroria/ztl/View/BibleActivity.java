/*
 * Shows a titled list of guide entries of one type. The launching Intent supplies the type and the
 * display name. init builds the request URL from the type and hands the adapter and RecyclerView
 * to the presenter to fill, and the back icon closes the screen.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.ztl.Adapter.BibleListAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class BibleActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getContentId() {
        return R.layout.activity_bible;
    }

    /**
     * These fields are package-visible rather than private so the binder in the same package can
     * assign them.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MainPresenter mainPresenter;
    private BibleListAdapter bibleListAdapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.main_toolbar_title)
    TextView text_title;

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(this);
        bibleListAdapter = new BibleListAdapter(this);
        recyclerView.setAdapter(bibleListAdapter);
        Intent intent = getIntent();
        // A missing extra comes back null, and String.format then writes the text null into the
        // Type query value.
        String bibleType = intent.getStringExtra("bibletype");
        String bibleName = intent.getStringExtra("biblename");
        text_title.setText(bibleName);
        String url = String.format("https://api.service.example/oxapi2/info/guide?Type=%s&app_name=ztlApps",bibleType);
        mainPresenter.doGetBibleList(this,bibleListAdapter, recyclerView, url);

        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back){
            finish();
        }
    }
}
