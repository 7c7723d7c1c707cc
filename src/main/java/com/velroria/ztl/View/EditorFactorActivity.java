/*
 * Shows a screen for editing factors: a three-column list of factor entries reloaded from
 * FactorUtil on every resume, a grid backed by a UnionCrossAdapter, and a dialog listing the same
 * entries for deletion. Tapping an entry opens the presenter's adjust dialog, and its CANCEL or
 * SURE result either removes the selection at that index or unhides the entry. The activity
 * listens on EventBus from init until onDestroy. A "select" event fills the removal list,
 * "editorfresh" redraws the list, and the check button sends both lists to the presenter when a
 * stored id exists.
 */
package com.velroria.ztl.View;

import android.app.Dialog;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Adapter.EditorChildAdapter2;
import com.velroria.ztl.Adapter.EditorDeleteChildAdapter;
import com.velroria.ztl.Adapter.SelectParentAdapter;
import com.velroria.ztl.Adapter.UnionCrossAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.interfaces.DialogueListener;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑因子页面
 */

public class EditorFactorActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled in by EditorFactorActivity$$ViewBinder from the layout ids, and set back to null when
     * it unbinds.
     */
    ImageView img_back;
    Button btn_check;
    RecyclerView recyclerView;
    TextView text_edit;
    GridView gridView;
    private EditorChildAdapter2 editorChildAdapter;
    private SelectParentAdapter editorAdapter;
    private MainPresenter mainPresenter;
    /**
     * Map from the latest "select" event; its values are copied into dataBeenRemove.
     */
    private HashMap<String, FactorEntity.DataBean> cache;
    /**
     * Current factor list, replaced on every onResume and used by the main adapter, the delete
     * dialog and the check request.
     */
    private List<FactorEntity.DataBean> dataBeanList;
    /**
     * Entries taken from the latest "select" event; null until such an event arrives.
     */
    private List<FactorEntity.DataBean> dataBeenRemove;
    private EditorDeleteChildAdapter editorDeleteChildAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_editorfactor;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        initGridView();
        // Registration here is matched by unregister in onDestroy, so events reach this screen
        // only between those two points.
        EventBus.getDefault().register(this);
        mainPresenter = new MainPresenterCompl(this);
        editorChildAdapter = new EditorChildAdapter2(EditorFactorActivity.this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each side of a cell gets 10 px, so two neighbouring cells end up 20 px apart
                // while the outer edges keep 10 px.
                outRect.set(10, 10, 10, 10);
            }
        });
        recyclerView.setAdapter(editorChildAdapter);

        img_back.setOnClickListener(this);
        btn_check.setOnClickListener(this);
        text_edit.setOnClickListener(this);

        editorChildAdapter.setFactorItemClick(new FactorItemClick() {
            @Override
            public void doItemIdClick(final FactorEntity.DataBean dataBean, final int index) {

                // The dialog result decides what happens to the tapped item: CANCEL drops the
                // selection at the tapped index, and SURE marks the entry visible again and
                // redraws the whole list.
                mainPresenter.doShowAdjustDialog(EditorFactorActivity.this, dataBean, new DialogueListener() {
                    @Override
                    public void actions(Action action, Object obj) {
                        switch (action){
                            case CANCEL:
                                editorChildAdapter.removeSelected(index);


                                break;
                            case SURE:
                                dataBean.setHide(false);
                                editorChildAdapter.notifyDataSetChanged();

                                break;
                        }

                    }
                });
            }

            @Override
            public void doItemIdNoClick(String code, int index) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the list again on every resume makes the adapter show what FactorUtil holds at
        // that moment; this same list is later handed to the delete dialog and the check request.
        dataBeanList = FactorUtil.toArray();
        editorChildAdapter.setDatas(dataBeanList);

    }

    private void initGridView() {
        UnionCrossAdapter unionCrossAdapter = new UnionCrossAdapter(EditorFactorActivity.this);
        gridView.setAdapter(unionCrossAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();

                break;

            case R.id.text_edit:

                    // A new dialog, view and adapter are built on each tap, so nothing from an
                    // earlier opening is reused.
                    final Dialog dialog = new Dialog(EditorFactorActivity.this, R.style.MyAlertDialogStyle);
                    View view1 = LayoutInflater.from(EditorFactorActivity.this).inflate(R.layout.dialog_editorfactor_layout, null);
                    editorDeleteChildAdapter = (new EditorDeleteChildAdapter(this));
                    RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
                    ImageView imgBackDialog = view1.findViewById(R.id.img_back);
                    imgBackDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    recyclerView.setAdapter(editorDeleteChildAdapter);
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            outRect.set(10, 10, 10, 10);
                        }
                    });

                    // The delete adapter is given the same dataBeanList that was passed to the
                    // main adapter.
                    editorDeleteChildAdapter.setDatas(dataBeanList);
                    dialog.setContentView(view1);
                    dialog.show();


                break;
            case R.id.btn_check:

                // A non-empty stored "id" counts as logged in; without one, only a toast asking
                // the user to log in is shown.
                if (!TextUtils.isEmpty(SharedUtil.getString("id"))) {
                    mainPresenter.doGetSelect(EditorFactorActivity.this, dataBeanList, dataBeenRemove);

                }else {
                    Toast.makeText(this, "请登录后查看", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsRemove(EventData eventData){
        String key = eventData.getKey();
        // A "select" event carries a map of entries; its values, in the map's iteration order,
        // become a new removal list that replaces any earlier one.
        if(key.equals("select")){
            cache = (HashMap<String, FactorEntity.DataBean>) eventData.getData();
            Iterator<String> iterator = cache.keySet().iterator();
            dataBeenRemove = new ArrayList<>();
            while (iterator.hasNext()) {
                String s = iterator.next();
                dataBeenRemove.add(cache.get(s));
            }
        }

        // An "editorfresh" event redraws the main list from the current dataBeanList without
        // reloading it from FactorUtil.
        if (key.equals("editorfresh")){
            editorChildAdapter.setDatas(dataBeanList);
            editorChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
