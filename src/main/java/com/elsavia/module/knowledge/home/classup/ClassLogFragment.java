/*
 * Shows the course catalogue for KonwledgeOtherDetailActivity in a vertical list. The list starts
 * empty and is filled when the activity's presenter emits the event named
 * "KonwledgeOtherDetailActivity" on its RxManager. Each such event replaces the contents with the
 * activity's getList(). Row clicks on entries whose isWrite is "0" ask the activity to play that
 * entry through setVidio.
 */
package com.elsavia.module.knowledge.home.classup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ClassLogFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Key for the string argument set by newInstance.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private ClassLogAdapter adapter;
    private View mRootView;
    /**
     * List shared by reference with ClassLogAdapter. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps pointing at it.
     */
    private List<CoursecatalogEntity.DataBean> list = new ArrayList<>();

    public static ClassLogFragment newInstance(String courseDescription) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, courseDescription);
        ClassLogFragment fragment = new ClassLogFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is created once and reused on later calls.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.class_log_fragment_layout, null);
        }
        //缓存的ContentView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        // The host must be KonwledgeOtherDetailActivity. Otherwise the casts below throw
        // ClassCastException.
        super.initView();
        adapter = new ClassLogAdapter(getActivity(), R.layout.class_log_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on entries whose isWrite is not "0" are ignored.
                if ("0".equals(list.get(position).getIsWrite())) {
                    ((KonwledgeOtherDetailActivity) getActivity()).setVidio(position);
                }

            }
        });
        ((KonwledgeOtherDetailActivity) getActivity()).mPresenter.mRxManager.
                on("KonwledgeOtherDetailActivity", new Action1<Object>() {
                    @Override
                    public void call(Object data) {
                        LogUtil.i("KonwledgeOtherDetailActivity", "ClassLogFragment getdata");
                        // Clearing and then calling addAll replaces the catalogue with the
                        // activity's current list; the event payload itself is not read.
                        list.clear();
                        list.addAll(((KonwledgeOtherDetailActivity) getActivity()).getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
