/*
 * Shows one ranking list whose type comes from the fragment arguments. newInstance stores the
 * type, lazyLoad sends it to the presenter's usbi request, and loadData splits the result: the
 * first three entries fill fixed header slots, and the rest are appended to the list shared with
 * ToptenPageAdapter. The root view is inflated once and reused, while initView rebuilds the
 * adapter and header each time a view is created.
 */
package com.elsavia.module.topten;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.ToptenListEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ToptenPageFragment extends BaseLazyFrameFragment<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;

    private ToptenPageAdapter adapter;
    /**
     * The backing list handed to ToptenPageAdapter; loadData adds to it in place and then notifies
     * the adapter, so this same instance must stay attached.
     */
    private List<ToptenListEntity.DataBean> list = new ArrayList<>();

    /**
     * Header views looked up in initView; loadData writes to them, so initView must have run
     * first.
     */
    private ImageView iv_top_1;
    private ImageView iv_top_2;
    private ImageView iv_top_3;

    private TextView tv_top_name_1;
    private TextView tv_top_name_2;
    private TextView tv_top_name_3;

    private TextView tv_top_count_1;
    private TextView tv_top_count_2;
    private TextView tv_top_count_3;

    private TextView tv_kjcs_1;
    private TextView tv_kjcs_2;
    private TextView tv_kjcs_3;


    /**
     * Kept across onCreateView calls so the fragment reuses one inflated layout.
     */
    private View mRootView;
    /**
     * The Bundle key under which newInstance stores the ranking type that lazyLoad reads back.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    /**
     * Takes type 0 or 1, as passed by ToptenIndexAdapter and ToptenSalonActivity; arguments
     * survive fragment recreation, which a constructor parameter would not.
     */
    public static ToptenPageFragment newInstance(int appTimelineType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, appTimelineType);
        ToptenPageFragment fragment = new ToptenPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.topten_page_fragment_layout, null);
        }
        // A View may have only one parent, so a reused root still attached to an old container is
        // detached before it is returned; adding it again without this would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent(); // 移除父控件之前已加载的view
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // Binding and initView run on every call, so each returned view gets fresh header lookups
        // and a new adapter over the same list.
        bindView(mRootView);

        initView();


        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new ToptenPageAdapter(R.layout.topten_page_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, true, adapter);

        View headview = getLayoutInflater().inflate(R.layout.topten_head_layout, null);
        // The header takes the first row, above the entries from the fourth onward.
        adapter.addHeaderView(headview);

        iv_top_1 = headview.findViewById(R.id.iv_top_1);
        iv_top_2 = headview.findViewById(R.id.iv_top_2);
        iv_top_3 = headview.findViewById(R.id.iv_top_3);


        tv_top_name_1 = headview.findViewById(R.id.tv_top_name_1);
        tv_top_name_2 = headview.findViewById(R.id.tv_top_name_2);
        tv_top_name_3 = headview.findViewById(R.id.tv_top_name_3);


        tv_top_count_1 = headview.findViewById(R.id.tv_top_count_1);
        tv_top_count_2 = headview.findViewById(R.id.tv_top_count_2);
        tv_top_count_3 = headview.findViewById(R.id.tv_top_count_3);

        tv_kjcs_1 = headview.findViewById(R.id.tv_kjcs_1);
        tv_kjcs_2 = headview.findViewById(R.id.tv_kjcs_2);
        tv_kjcs_3 = headview.findViewById(R.id.tv_kjcs_3);


    }


    @Override
    public void loadData(Object data, int type) {
        // Expects a ToptenListEntity; any other type throws ClassCastException.
        ToptenListEntity entity = (ToptenListEntity) data;

        List<ToptenListEntity.DataBean> dataBeans = ((ToptenListEntity) data).getData();

        // First place is filled unconditionally, so the data must hold at least one entry, or
        // get(0) throws IndexOutOfBoundsException.
        GlideUtil.loadImageViewLodingCrop(getActivity(), dataBeans.get(0).getStroeIcon(), iv_top_1, R.mipmap.top_default, R.mipmap.top_default);
        tv_top_name_1.setText(dataBeans.get(0).getStroeName());
        tv_top_count_1.setText(dataBeans.get(0).getUseCnt());
        tv_kjcs_1.setText("开机次数");


        // The second and third slots are filled only when enough entries exist; otherwise those
        // header views keep their layout defaults.
        if (entity.getData().size() > 1) {
            GlideUtil.loadImageViewLodingCrop(getActivity(), dataBeans.get(1).getStroeIcon(), iv_top_2, R.mipmap.top_default, R.mipmap.top_default);
            tv_top_name_2.setText(dataBeans.get(1).getStroeName());
            tv_top_count_2.setText(dataBeans.get(1).getUseCnt());
            tv_kjcs_2.setText("开机次数");
        }


        if (entity.getData().size() > 2) {
            GlideUtil.loadImageViewLodingCrop(getActivity(), dataBeans.get(2).getStroeIcon(), iv_top_3, R.mipmap.top_default, R.mipmap.top_default);
            tv_top_name_3.setText(dataBeans.get(2).getStroeName());
            tv_top_count_3.setText(dataBeans.get(2).getUseCnt());
            tv_kjcs_3.setText("开机次数");
        }


        // 前三名显示在头部，其余进入列表
        if (entity.getData().size() > 3) {
            for (int i = 3; i < dataBeans.size(); i++) {
                list.add(dataBeans.get(i));
            }
            // The list was changed in place, so the adapter must be told to redraw.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void lazyLoad() {
        LogUtil.i("lazyLoad", "lazyLoad...");
        // The type comes from the arguments set in newInstance, so an instance built any other way
        // has no arguments to read.
        mPresenter.usbi(getArguments().getInt(ARG_TIMELINE_TYPE));
    }
}
