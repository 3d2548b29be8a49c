/*
 * Displays one course's description as HTML in a WebView. The description is read from the
 * fragment arguments. Three fixed values of it select static HTML strings held by PlanFragment
 * instead of being rendered themselves.
 */
package com.elsavia.module.knowledge.home.classup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.customer.demand.PlanFragment;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.LogUtil;

public class ClassIndruduceFragment extends BaseFragment {

    @BindView(R.id.wv)
    WebView wv;
    /**
     * Argument key that carries the description string set by newInstance.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    public static ClassIndruduceFragment newInstance(String courseDescription) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, courseDescription);
        ClassIndruduceFragment fragment = new ClassIndruduceFragment();
        fragment.setArguments(args);

        return fragment;
    }
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is cached and reused on later calls, but initView still runs each time
        // and reloads the page.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.class_indruduce_fragment_layout, null);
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

    private  String courseDescription="";

    @Override
    public void initView() {
        super.initView();
        courseDescription = getArguments().getString(ARG_TIMELINE_TYPE);
        LogUtil.i("courseDescription","courseDescription:"+courseDescription);

        // The three sentinel values map in order to PlanFragment's synthesizeSuggest,
        // repairSuggest and professorSuggest fields. Any other value, including an empty string,
        // is loaded directly as HTML. With a null base URL, relative links in the content have no
        // base to resolve against.
        if("-1001".equals(courseDescription)){
            wv.loadDataWithBaseURL(null, PlanFragment.synthesizeSuggest, "text/html", "utf-8", null);
        }else if("-1002".equals(courseDescription)){
            wv.loadDataWithBaseURL(null, PlanFragment.repairSuggest, "text/html", "utf-8", null);
        }else if("-1003".equals(courseDescription)){
            wv.loadDataWithBaseURL(null, PlanFragment.professorSuggest, "text/html", "utf-8", null);
        }else {
            wv.loadDataWithBaseURL(null, courseDescription, "text/html", "utf-8", null);
        }





    }




}
