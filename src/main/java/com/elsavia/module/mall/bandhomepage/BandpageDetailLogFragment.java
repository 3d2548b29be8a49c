/*
 * Shows a course's catalog as an expandable list with counts of its text, image and video entries.
 * The course id arrives through the fragment arguments. lazyLoad asks the presenter for that
 * course's catalog, and loadData receives the result. loadData then groups the flat entries into
 * numbered chapters with their sub-items, fills the list the adapter wraps, updates the three
 * count labels and refreshes the view. Entry taps are forwarded through the presenter's RxManager
 * under the tag "BandpageDetailLogFragment".
 */
package com.elsavia.module.mall.bandhomepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GdEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BandpageDetailLogFragment extends BaseLazyFrameFragment<CommomPresenter, CommomModel> implements CommomContract.View {

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_picture_count)
    TextView tv_picture_count;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.tv_vidio_count)
    TextView tv_video_count;
    private List<MultiItemEntity> list = new ArrayList<>();
    private BandpageDetailLogAdapter adapter;
    private String courseId;
    private int img_count=0;
    private int text_couunt=0;
    private int video_count=0;

    public static BandpageDetailLogFragment newInstance(String courseId) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, courseId);
        BandpageDetailLogFragment fragment = new BandpageDetailLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. If it is still attached to an earlier parent
        // it is detached first, because a view that already has a parent cannot be added to a new
        // container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.band_page_detail_log_fragment_layout, null);
        }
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
        super.initView();
        courseId = getArguments().getString(ARG_TIMELINE_TYPE);
        // The adapter wraps the list field, so loadData only has to fill that list and notify.
        adapter=new BandpageDetailLogAdapter(list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(),rv, adapter);
        adapter.setStartVideo(new BandpageDetailLogAdapter.StartVideo() {
            @Override
            public void postStr(GdEntity.DataBean bean) {
                // A video entry is posted as the event payload, while hideImg posts an empty
                // string under the same tag.
                mPresenter.mRxManager.post("BandpageDetailLogFragment",bean);
            }

            @Override
            public void hideImg() {
                mPresenter.mRxManager.post("BandpageDetailLogFragment","");
            }
        });
    }

    @Override
    public void loadData(Object data, int type) {
        GdEntity entity= (GdEntity) data;
        List<GdEntity.DataBean> logEntries=entity.getData();
        // Level-1 entries are numbered from 1 in order of appearance, and each level-2 entry whose
        // superCatalogid equals the chapter's is attached as a sub-item. Only chapters go into the
        // list. The type counters run only during the first chapter's inner pass, so each level-2
        // entry is counted once. Example: L1 A(x), L2 text(x), L2 video(x), L1 B(y), L2 img(y)
        // gives A number 1 with two sub-items, B number 2 with one sub-item, and counts of one
        // text, one image and one video.
        int i=0;
        boolean tongji =true;
        for (GdEntity.DataBean bean:logEntries ) {
            if ("1".equals(bean.getLogLevel())){
                i++;
                bean.setmPosition(i);
                for(GdEntity.DataBean bean1:logEntries){
                    if ("2".equals(bean1.getLogLevel())&&tongji){
                        if ("text".equals(bean1.getDataType())){
                            text_couunt ++;
                        }else if ("img".equals(bean1.getDataType())){
                            img_count ++;
                        }else if ("video".equals(bean1.getDataType())){
                            video_count ++;
                        }
                    }
                    if ("2".equals(bean1.getLogLevel()) && bean1.getSuperCatalogid().equals(bean.getSuperCatalogid())) {
                        bean.addSubItem(bean1);
                    }
                }
                list.add(bean);
                tongji =false;
            }
        }
        tv_picture_count.setText("图片（"+img_count+"）");
        tv_text_count.setText("图文（"+text_couunt+"）");
        tv_video_count.setText("视频（"+video_count+"）");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void lazyLoad() {
        mPresenter.commgd(courseId);
    }
}
