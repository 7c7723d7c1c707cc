/*
 * Abstract fragment base mirroring BaseActivity. onCreateView inflates getContentId and keeps its
 * context. onViewCreated binds views, pads the actionbar when the host's isOpenStatus is true,
 * then calls init, bindListener and loadDatas. onActivityCreated later hands any arguments to
 * getDatas. showFragment and showDialogFragment swap nested fragments through the child fragment
 * manager and share one record of the shown fragment.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.R;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    //存入股票信息
    protected UserStocks userStocks;

    protected Context mContxt;

    //---在同一activity中显示不同的fragment---
    private FragmentManager fragmentManager;
    private Fragment showFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View v_rootview = inflater.inflate(getContentId(), container, false);

        // Context of the inflated view, used by getKlineColor; it is set only once onCreateView
        // has run.
        mContxt = v_rootview.getContext();

        //---存入股票信息---
        if (userStocks == null) {
            userStocks = UserStocks.getInstance();
        }

        return v_rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The host activity must be a BaseActivity, or this cast fails.
        if (((BaseActivity) getActivity()).isOpenStatus()) {
            View viewById = view.findViewById(R.id.actionbar);
            if (viewById != null) {
                viewById.setPadding(0, ScreenUtil.getStatusHeight(getActivity()), 0, 0);
            }
        }

        //---在同一activity中显示不同的fragment---
        fragmentManager = getChildFragmentManager(); //只适用于嵌套fragment

        // The child fragment manager is ready before init, so subclasses may call showFragment
        // from init; frameId must be a container inside this fragment's view.
        init(view);
        bindListener();
        loadDatas();
    }


    /**
     * 初始化数据
     *
     * @param view
     */
    protected void init(View view) {

    }

    protected void bindListener() {

    }

    /**
     * 布局id
     *
     * @return
     */
    protected abstract int getContentId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so getDatas sees the arguments only after
        // init, bindListener and loadDatas have run. With no arguments, getDatas is not called.
        Bundle arguments = getArguments();
        if (arguments != null) {
            getDatas(arguments);
        }
    }

    protected void loadDatas() {

    }

    protected void getDatas(final Bundle arguments) {

    }

    //---在同一activity中显示不同的fragment---
    protected void showFragment(int frameId, BaseFragment showFragment, String key, Object data) {
        // Same class-name tag rule as BaseActivity.showFragment, applied to nested fragments.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 把之前显示的fragment隐藏
        if (this.showFragment != null) {
            ft.hide(this.showFragment);
        }

        //设置以fragment的类名为标签更为妥当一些，防止出现标签的重复，出现数据异常
        String fname = showFragment.getClass().getName();
        // 根据传入的标记，去查找有没有已经添加过的fragment
        Fragment fragment = fragmentManager.findFragmentByTag(fname);
        // 如果为空，证明没有添加
        if (fragment != null) {
            // 把之前隐藏的界面显示出来
            ft.show(fragment);
            this.showFragment = fragment;
        } else {
            // 添加一个fragment，把它显示出来
            ft.add(frameId, showFragment, fname);
            this.showFragment = showFragment;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, (Serializable) data);
        this.showFragment.setArguments(bundle);// 传递参数
        ft.commit();
    }

    //与showFragment相同的切换方式
    protected void showDialogFragment(int frameId, BaseFragment showFragment, String key, Object data) {
        // Same steps and the same showFragment field as showFragment, so mixing both calls still
        // hides whichever fragment was shown last.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 把之前显示的fragment隐藏
        if (this.showFragment != null) {
            ft.hide(this.showFragment);
        }

        //设置以fragment的类名为标签更为妥当一些，防止出现标签的重复，出现数据异常
        String fname = showFragment.getClass().getName();
        // 根据传入的标记，去查找有没有已经添加过的fragment
        Fragment fragment = fragmentManager.findFragmentByTag(fname);
        // 如果为空，证明没有添加
        if (fragment != null) {
            // 把之前隐藏的界面显示出来
            ft.show(fragment);
            this.showFragment = fragment;
        } else {
            // 添加一个fragment，把它显示出来
            ft.add(frameId, showFragment, fname);
            this.showFragment = showFragment;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, (Serializable) data);
        this.showFragment.setArguments(bundle);// 传递参数
        ft.commit();
    }

    /*
     *涨跌幅显示
     * */
    protected int getKlineColor(int open, int close) {
        // Maps open > close to KlineRed, open < close to KlineGreen, and equal (or NaN in the
        // float form) to colorBlack.
        if (open > close) {
            return mContxt.getResources().getColor(R.color.KlineRed);
        } else if (open < close) {
            return mContxt.getResources().getColor(R.color.KlineGreen);
        } else {
            return mContxt.getResources().getColor(R.color.colorBlack);
        }
    }

    protected int getKlineColor(float open, float close) {
        if (open > close) {
            return mContxt.getResources().getColor(R.color.KlineRed);
        } else if (open < close) {
            return mContxt.getResources().getColor(R.color.KlineGreen);
        } else {
            return mContxt.getResources().getColor(R.color.colorBlack);
        }
    }
}
