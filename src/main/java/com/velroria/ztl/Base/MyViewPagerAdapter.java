package com.velroria.ztl.Base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments kept in insertion order, like MyBannerAdapter, that can also hand
 * each fragment one string argument and rename a page's title later.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * When key is not null, the fragment gets value under key in its arguments.
     */
    public void addFragment(Fragment fragment, String title, String key, String value) {
        if (key != null) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            fragment.setArguments(bundle);
        }
        mFragments.add(fragment);
        mTitle.add(title);
    }

    /**
     * Renames page position; a TabLayout set up with the pager shows the new title.
     */
    public void setTitle(int position, String title) {
        mTitle.set(position, title);
        notifyDataSetChanged();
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
