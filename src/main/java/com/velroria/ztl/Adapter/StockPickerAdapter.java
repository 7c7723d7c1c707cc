/*
 * Supplies a ViewPager with fragments and tab titles added in pairs through addFragment, so index
 * i of both lists always belongs to the same page. getCount, getItem and getPageTitle read those
 * lists by position.
 */
package com.velroria.ztl.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velroria.ztl.Model.FactorEntity;

import java.util.ArrayList;
import java.util.List;

public class StockPickerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private List<FactorEntity.DataBean> fatoryData;

    public StockPickerAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * Nothing is notified here, so pages are expected to be added before the adapter is attached
     * to its pager.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitle.add(title);
    }

    public List<FactorEntity.DataBean> getFatoryData() {
        return fatoryData;
    }
    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
