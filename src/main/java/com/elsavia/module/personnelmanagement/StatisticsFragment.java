/*
 * A fragment showing a header with the user's photo and name, a month label that opens a date
 * picker, and an expandable list of statistics rows. onCreateView inflates the root view or reuses
 * it, then binds the fields and runs initView, which sets up the picker and a new adapter.
 * initView then refills the list the adapter was given with two parent rows, each holding one
 * child. Choosing a date in the picker rewrites the month label, and tapping the selector opens
 * the picker on the month currently shown.
 */
package com.elsavia.module.personnelmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.StaisticsCEntity;
import com.elsavia.module.bean.StaisticsPEntity;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CustomDatePicker;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 统计
 */
public class StatisticsFragment extends BaseLazyFrameFragment<ApplyPresenter, ApplyModel> implements ApplyContract.View {
    @BindView(R.id.selectDate)
    RelativeLayout selectDate;
    @BindView(R.id.tradeDate)
    TextView tradeDate;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Inflated only once and reused on later onCreateView calls, so the view hierarchy outlives
     * the fragment's view lifecycle.
     */
    private View mRootView;
    private CustomDatePicker customDatePicker;
    private StaisticsAdapter adapter;
    /**
     * The same list instance is handed to the adapter. initView refills it in place and then
     * notifies the adapter.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the fragment's container does not supply
        // layout params for the root view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_statitics, null);
        }
        // A reused root view may still be attached to its old container. Removing it first avoids
        // the IllegalStateException Android throws when a view that already has a parent is added
        // again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The fields must be bound before initView, because initDatePicker writes to tradeDate and
        // initView sets up rv.
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        initDatePicker();
        // A new adapter and header are built on every onCreateView, while the row list is kept and
        // refilled.
        adapter = new StaisticsAdapter(multiItemEntityList);
        View view = getLayoutInflater().inflate(R.layout.staistics_head_view, null);
        adapter.addHeaderView(view);

        ImageView person_head = (ImageView) view.findViewById(R.id.person_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_dept = (TextView) view.findViewById(R.id.tv_dept);


        // Loads the image at MyApplication.imgpath into the header with cropping, and uses the
        // same drawable for both the loading image and the error image.
        GlideUtil.loadImageViewLodingCrop(getActivity(), MyApplication.imgpath, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        // the user bean is never loaded (nothing calls HomePresenter.getUserInfo); the mine tab keeps the name
        tv_name.setText(PublicData.getuserBean() == null ? PublicData.getUserName() : PublicData.getuserBean().getRealName());
        tv_dept.setText("考勤组："+"啊实打实v");


        // Attaches the adapter to rv, and the header view added above goes with it.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        StaisticsPEntity daysCategory = new StaisticsPEntity();
        daysCategory.setTitle("出勤天数");
        daysCategory.setDesc("2天");
        StaisticsCEntity daysDate = new StaisticsCEntity();
        daysDate.setTitle("2018-09-11(星期六)");
        daysCategory.addSubItem(daysDate);


        StaisticsPEntity shiftsCategory = new StaisticsPEntity();
        shiftsCategory.setTitle("出勤班次");
        shiftsCategory.setDesc("2次");
        StaisticsCEntity shiftsDate = new StaisticsCEntity();
        shiftsDate.setTitle("2018-09-11(星期六)");
        shiftsCategory.addSubItem(shiftsDate);

        // Clearing the list first keeps repeated onCreateView calls from adding the two parent
        // rows again.
        multiItemEntityList.clear();
        multiItemEntityList.add(daysCategory);
        multiItemEntityList.add(shiftsCategory);

        adapter.notifyDataSetChanged();

    }

    private void initDatePicker() {
        // The label starts at the current month in the pattern yyyy年MM月. Locale.CHINA fixes the
        // digits and calendar used to format it.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        tradeDate.setText(sdf1.format(new Date()));
        // The picker accepts times from 2010-01-01 00:00:00 to 2100-01-01 00:00:00. The handler
        // gets the chosen time as yyyy-MM-dd HH:mm:ss and rewrites the label in the month pattern.
        customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {

                tradeDate.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));

            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker.showSpecificTime(0);
        customDatePicker.setIsLoop(false);
    }
    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }


    @Override
    public void lazyLoad() {

    }
    @OnClick({R.id.selectDate})
    public void isClick(View view) {
        switch (view.getId()) {

            case R.id.selectDate:
                // Converts the label from the yyyy年MM月 pattern to yyyy-MM-dd, so the picker opens
                // on the month the label shows.
                customDatePicker.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", tradeDate.getText().toString()));

                break;


        }
    }

}
