/*
 * Inflates the discover layout, binds its views, and handles clicks on six views through one
 * method. Only the TOP10 button has a case, which opens ToptenIndexActivity from the host
 * activity.
 */
package com.elsavia.module.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.topten.ToptenIndexActivity;
import com.elsavia.shared.bannerLayout.BannerLayout;
import com.elsavia.shared.mvpframe.base.BaseFragment;

/**
 * 发现 (the older discover page): banner, top buttons, a course, beauty tips and the TOP10 entry.
 */
public class DiscoverFragment extends BaseFragment {

    /**
     * Field name differs from its id recycler; the bound view is a BannerLayout.
     */
    @BindView(R.id.recycler)
    BannerLayout recyclerBanner;
    @BindView(R.id.rv_top_select)
    RecyclerView rv_top_select;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.common_class)
    LinearLayout common_class;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.cv_tips)
    CardView cv_tips;
    @BindView(R.id.rv_tips)
    RecyclerView rv_tips;
    @BindView(R.id.tv_mou)
    TextView tv_mou;
    @BindView(R.id.tv_day)
    TextView tv_day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding must happen before the view is returned so the fields and click method are
        // attached.
        bindView(view);
        return view;
    }

    /**
     * Of the six ids wired here only btn_topten has a case; a click on any other passes through
     * the switch with no effect.
     */
    @OnClick({R.id.tv_like, R.id.tv_share, R.id.cv_tips, R.id.iv_zk, R.id.iv_th, R.id.btn_topten})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topten:
                // Uses getActivity() as the context, so it needs the fragment to be attached.
                startActivity(new Intent(getActivity(), ToptenIndexActivity.class));
                break;
        }
    }
}
