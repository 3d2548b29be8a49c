/*
 * Lecturer profile page. It reads the lecturer bean passed in the "item" extra, fills the header
 * with the icon, name, company and introduction, and asks the presenter for that lecturer's
 * courses. loadData refills the list that backs the adapter in place. Tapping a course row opens
 * KonwledgeOtherDetailActivity with that course's id, description and cover path. StateView shows
 * loading between request start and request end.
 */
package com.elsavia.module.knowledge.home.famous;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师 个人主页
 * 讲师主页
 */
public class FamousTeacherHomepageActivity extends BaseFrameActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_comm)
    TextView tv_comm;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private LecturerEntity.DataBean bean;
    private FamousTeacherHomepageAdapter adapter;
    private StateView stateView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.famous_teacher_homepage_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        tv_title.setText("讲师主页");
        // FamousteacherListFragment supplies this bean. If the extra is absent, the bean is null
        // and the next line throws NullPointerException.
        bean = (LecturerEntity.DataBean) getIntent().getSerializableExtra("item");
        // The same portrait is used both while loading and on error.
        GlideUtil.loadImageViewLodingCrop(this, CommonUtils.setEmptyStr(bean.getLecturerIcon()),iv, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        tv_name.setText(bean.getLecturerName());
        tv_comm.setText(bean.getCompanyName());
        tv_desc.setText(bean.getLecturerIntroduce());
        // list is declared further down, but field initialisers run at construction, so the
        // adapter receives the live list that loadData later fills.
        adapter = new FamousTeacherHomepageAdapter(R.layout.famousteacher_homepage_layout , list);
        RecyclerViewHelper.initRecyclerViewV(this , rv, true, adapter);
        // The matching courses arrive through loadData.
        mPresenter.getcourse(bean.getLecturerId(),"" , "");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FamousTeacherHomepageActivity.this , KonwledgeOtherDetailActivity.class);
                // position indexes list, the same list the adapter shows. No "title" extra is
                // sent, so the detail page's title field ends up null.
                intent.putExtra("courseId" , list.get(position).getCourseId());
                intent.putExtra("courseDescription" , list.get(position).getCourseDescription());
                intent.putExtra("path" , list.get(position).getCoverIcon());
                startActivity(intent);
            }
        });
    }

    private List<CourseIntroduceEntity.DataBean> list = new ArrayList<>();
    public  void back(View v){
        finish();
    }
    @Override
    public void loadData(Object data) {
        // Clearing and refilling keeps the instance the adapter holds, and notifyDataSetChanged
        // then redraws the rows. The cast throws ClassCastException for any result that is not a
        // CourseIntroduceEntity.
        list.clear();
        CourseIntroduceEntity entity = (CourseIntroduceEntity) data ;
        list.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // The loading view covers the page until onRequestEnd switches back to the content.
        stateView.showLoading();
    }


    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
