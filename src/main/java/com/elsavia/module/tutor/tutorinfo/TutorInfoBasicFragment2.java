/*
 * Shows a tutor's profile fields (name, phone, level, affiliation, address, service scope) and
 * turns the comma-separated specialties into colored tags in a flex layout. Values come from the
 * hometeacherBean of the host TutorHomepageActivity2, which holds a
 * FindTalenterHomeListEntity.DataBean. The root view is cached across view re-creations, and each
 * onCreateView runs bind, initView, initData and initListener in that order.
 */
package com.elsavia.module.tutor.tutorinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.tutor.TutorHomepageActivity2;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.CommonUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class TutorInfoBasicFragment2 extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.flex)
    FlexboxLayout flex;

    /**
     * Inflated once; later onCreateView calls return the same view after detaching it.
     */
    private View mRootView;

    /**
     * Text colors matched by position to backgrounds; a tag at index i uses entry i % 4 of both
     * arrays.
     */
    private int textColors[] = {Color.WHITE, Color.rgb(252, 64, 112), Color.WHITE, Color.rgb(60, 172, 222)};
    private int backgrounds[] = {R.drawable.mentor_blue1, R.drawable.mentor_pink2, R.drawable.mentor_pink1, R.drawable.mentor_blue2};


    /**
     * No arguments are passed; the host activity supplies the data.
     */
    public static TutorInfoBasicFragment2 newInstance() {
        Bundle args = new Bundle();
        TutorInfoBasicFragment2 fragment = new TutorInfoBasicFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.tutor_info_basic_fragment_layout, null);
        }
        // The cached view may still belong to the previous container, and a second parent would
        // make the framework throw, so it is removed first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // The order matters: the fields initView sets exist only after bindView.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // Only a TutorHomepageActivity2 host works; any other host fails this cast.
        FindTalenterHomeListEntity.DataBean bean = ((TutorHomepageActivity2) getActivity()).hometeacherBean;
        tv_name.setText(CommonUtils.setEmptyStr(bean.getTeacherName()));
        tv_mobile.setText(CommonUtils.setEmptyStr(bean.getTeacherPhone()));
        tv_position.setText(CommonUtils.setEmptyStr(bean.getTeacherLevel()));
        tv_store.setText(CommonUtils.setEmptyStr(bean.getAffiliationInfo()));
        tv_address.setText(CommonUtils.setEmptyStr(bean.getNowAdd()));
        tv_region.setText(CommonUtils.setEmptyStr(bean.getServiceScope()));

        //擅长项目
        flex.removeAllViews();
        if (!CommonUtils.isEmpty(bean.getTeacherDesc())) {
            // Splits on commas, one tag per item.
            List<String> stringList = CommonUtils.str2list(bean.getTeacherDesc(), ",");
            for (int i = 0; i < stringList.size(); i++) {
                TextView tv = new TextView(getActivity());
                tv.setText(stringList.get(i));
                tv.setGravity(Gravity.CENTER);
                // Example: the third tag (i=2) gets white text on mentor_pink1, and the fifth
                // (i=4) repeats the first tag's style.
                tv.setTextColor(textColors[i % textColors.length]);
                tv.setBackgroundResource(backgrounds[i % backgrounds.length]);
                flex.addView(tv);
            }
            flex.invalidate();
        }
    }
}
