/*
 * Shows one stock's chart screen: a header with the stock's name and code, back and search
 * buttons, and six tabs, each holding its own MinutesFragment in a pager. init reads the stock
 * from the launching Intent, builds the pager and links it to the tabs. Page changes reach
 * onPageSelected, which passes the dialog adapter, layout and tabs to the presenter when the last
 * page is shown. The tab listener methods are left empty.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.MyViewPager;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Fragments.MinutesFragment;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class Market3Activity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,TabLayout.OnTabSelectedListener {

    ImageView img_search;
    ImageView img_back;
    TextView text_name;
    TabLayout tabLayout;
    MyViewPager viewPager;
    LinearLayout layout;

    private MainPresenter mainPresenter;
    private DialogAdapater dialogAdapater;

    /**
     * Titles in pager order; index 5 is the page that triggers doGetShow in onPageSelected.
     */
    private final String[] tabTitles = {"分时", "5分", "日K", "周K", "月K", "15分"};

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_market3;
    }

    @Override
    protected void init() {
        super.init();
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        // The presenter and dialog adapter are created before the page listener is added below,
        // because onPageSelected uses both.
        this.mainPresenter = new MainPresenterCompl(this);
        this.dialogAdapater = new DialogAdapater(this);
        Intent intent = getIntent();
        String stockCode = intent.getStringExtra("stockcode");
        String stockName = intent.getStringExtra("stockname");
        // Both extras must be present and the code must be at least six characters long, or this
        // line throws; a code "1234567" with name "X" shows as "X(123456)".
        text_name.setText(stockName + "(" + stockCode.substring(0, 6) +")");

        initViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // With six pages, a limit of five keeps every page's fragment alive from any position, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(this);
        // A tab tap moves the pager, so onPageSelected alone calls doGetShow, once per switch.
        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * Adds six separate MinutesFragment instances in tabTitles order, so tab position i shows page
     * i, titled tabTitles[i].
     */
    private void initViewPager(ViewPager viewPager) {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MinutesFragment(), tabTitles[0], null, null);
        adapter.addFragment(new MinutesFragment(), tabTitles[1], null, null);
        adapter.addFragment(new MinutesFragment(), tabTitles[2], null, null);
        adapter.addFragment(new MinutesFragment(), tabTitles[3], null, null);
        adapter.addFragment(new MinutesFragment(), tabTitles[4], null, null);
        adapter.addFragment(new MinutesFragment(), tabTitles[5], null, null);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            // Opens the search screen and finishes this one, so Back from search does not return
            // here.
            case R.id.img_search:
                startActivity(new Intent(this,SearchStockActivity.class));
                finish();
                break;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the sixth page, the last one added, calls the presenter; selecting pages 0 to 4
        // does nothing here.
        if (position == 5){
            mainPresenter.doGetShow(this,dialogAdapater,layout,tabLayout);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
