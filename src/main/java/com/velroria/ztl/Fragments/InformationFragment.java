/*
 * Hosts three tabs in a ViewPager, each a child fragment (NewsFragment, InfoReportFragment,
 * IntroduceFragment) titled from tabTitles, with the TabLayout linked to the pager.
 */
package com.velroria.ztl.Fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.page.R;

//资讯界面
public class InformationFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    private final String[] tabTitles = {"快讯", "公告", "简介"};

    @Override
    protected int getContentId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The adapter is set first so the TabLayout has pages to build tabs from when linked.
        initViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page's fragment alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initViewPager(ViewPager viewPager) {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new NewsFragment(), tabTitles[0], null, null);
        adapter.addFragment(new InfoReportFragment(), tabTitles[1], null, null);
        adapter.addFragment(new IntroduceFragment(), tabTitles[2], null, null);
        viewPager.setAdapter(adapter);
    }


}
