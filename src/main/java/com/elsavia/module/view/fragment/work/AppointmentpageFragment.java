/*
 * Shows one tab of appointment orders as a paged list, with a row of counters and four date
 * filters above it; the tab is the integer type given to newInstance. setData builds each list
 * request from PublicData, the current page, the tab type, the chosen date and the host activity's
 * queryParam, and sends it through the presenter. loadData receives the replies: it replaces the
 * list when page is 0 and appends otherwise. Status changes start in setDialog and go through
 * affirmmake; a successful reply posts the same RxManager key this fragment listens on, which
 * reloads both list and counts from page 0. Tab 0 loads as soon as its view is built, and the
 * other tabs load on first becoming visible.
 */
package com.elsavia.module.view.fragment.work;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.module.bean.requestbean.ChangeAppointmentEntity;
import com.elsavia.module.bean.requestbean.CntListEntity;
import com.elsavia.module.bean.requestbean.GetSelectmakeEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetCntEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.activity.mine.AppointmentStateActivity;
import com.elsavia.module.view.activity.work.AppointmentListActivity;
import com.elsavia.module.view.adapter.AppointmentFragmentAdapter;
import com.elsavia.module.view.widget.VerificationCodeInput;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AppointmentpageFragment extends BaseOptimizeFrameFragment<CommomPresenter, CommomModel> implements CommomContract.View {
    private static final String TAG = AppointmentpageFragment.class.getSimpleName();
    /**
     * Bundle key holding the tab type; initView reads it back into the type field.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private AppointmentFragmentAdapter adapter;
    private View mRootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private View emptyView;
    private CommonListView commonListView;
    /**
     * The adapter is given this same list instance, so every change here must be followed by a
     * notify call on the adapter.
     */
    private List<SelectmakeEntity.DataBean> list = new ArrayList<>();
    /**
     * Next page number to request. 0 means the next list reply replaces the rows, and each list
     * reply increments it.
     */
    private int page = 0;
    /**
     * Guards the one-time load in setUserVisibleHint.
     */
    private boolean firstVisit = true;
    /**
     * Tab type: 0, 1 or 2. It stays 0 until initView reads the arguments.
     */
    private int type = 0;
    @BindView(R.id.rg_1)
    Group rg_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_num_4)
    TextView tv_num_4;
    @BindViews(value = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    TextView[] tvs;

    /**
     * Index of the selected date filter. It starts at -1, so the first click on any filter, index
     * 0 included, is handled.
     */
    private int position = -1;

    private String mConsumeCode = "";
    /**
     * Date sent with each list request; empty when the first filter or no filter is chosen.
     */
    private String makeDate = "";

    public static AppointmentpageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        AppointmentpageFragment fragment = new AppointmentpageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated. It is detached
        // from any old parent first, because a view can have only one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.appointment_page_fragment_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // Only the tab whose type equals the posted payload reloads from page 0; a payload of 1,
        // for example, reloads just tab 1. The payload must be an Integer or the cast throws.
        mPresenter.mRxManager.on("AppointmentListActivityPost", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (type == (Integer) o) {
                    page = 0;
                    LogUtil.i("AppointmentListActivityPost", o.toString());
                    mPresenter.selectmake(setData());
                }
            }
        });

        LogUtil.i("CommomPresenter", "initView CommomPresenter ");
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        type = getArguments().getInt(ARG_TIMELINE_TYPE);
        // Tab 2 hides the counter group and lets the list fill its parent, taking the freed space.
        if (2 == type) {
            rg_1.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT));
            rv.setLayoutParams(layoutParams);
        }
        adapter = new AppointmentFragmentAdapter(R.layout.appointment_page_fragment_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        // A tap on the row opens the state screen with the label from getState. Cancel asks to
        // move to state "6". The action button asks for "2" on tab 0 and "3" on tab 1, and does
        // nothing on tab 2.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                        AppointmentStateActivity.start(getActivity(), getState(getArguments().getInt(ARG_TIMELINE_TYPE)), list.get(position));
                        break;
                    case R.id.tv_cancel:
                        setDialog("是否确认取消订单?", "6", list.get(position).getMakeId());
                        break;
                    case R.id.tv_do:
                        if (type == 0) {
                            setDialog("是否确认接单?", "2", list.get(position).getMakeId());
                        } else if (type == 1) {
                            setDialog("是否确认完成订单?", "3", list.get(position).getMakeId());
                        }
                        break;
                }
            }
        });
        // Only tab 0 loads here; the other tabs load in setUserVisibleHint when first shown.
        if (type == 0) {
            mPresenter.selectmake(setData());
            setTopData();
        }
        // Posted from loadData after a successful status change: resets paging, then refreshes the
        // counts and the list.
        mPresenter.mRxManager.on("AppointmentpageFragment", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.d(TAG, "接收到信息");
                page = 0;
                setTopData();
                mPresenter.selectmake(setData());
            }
        });
    }

    /**
     * Requests the counter values, using the raw tab type as the state ("0", "1" or "2"), unlike
     * setData's mapping. The reply arrives in loadData as a CntListEntity.
     */
    private void setTopData() {
        GetCntEntity entity = new GetCntEntity();
        entity.setCommercialCode(PublicData.getCommercialCode());
        entity.setCommRole(PublicData.getCommRoleId());
        entity.setMakeTeacherid(PublicData.getUserId());
        entity.setMakeState(type + "");
        mPresenter.getordercnt(entity);
    }

    /**
     * State "3" opens a dialog that takes a consume code, "2" and "6" open a plain confirm dialog,
     * and any other state shows nothing.
     */
    private void setDialog(String tips, final String state, final String makeId) {
        if ("3".equals(state)) {
            View rootView = View.inflate(getContext(), R.layout.layout_input_consume_code, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(rootView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (null != alertDialog && null != window) {
                WindowManager windowManager = getActivity().getWindowManager();
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    // -1 is MATCH_PARENT, so the dialog spans the full width; its height is 150dp
                    // converted to pixels.
                    layoutParams.width = -1;
                    layoutParams.height = CommonUtils.dip2px(getContext(), 150);
                    window.setAttributes(layoutParams);
                }
            }
            VerificationCodeInput verificationCodeInput = (VerificationCodeInput) rootView.findViewById(R.id.verificationCodeInput);
            Button btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
            Button btn_confirm = (Button) rootView.findViewById(R.id.btn_confirm);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity().getApplicationContext(), "请输入正确的消费码", Toast.LENGTH_SHORT).show();
                }
            });
            // Only finishing the code input sends the request. Empty input or fewer than 6
            // characters shows a toast and keeps the dialog open: "12345" is rejected, while
            // "123456" calls affirmmake with that code and closes the dialog.
            verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                @Override
                public void onComplete(String content) {
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    if (TextUtils.isEmpty(content) || content.length() < 6) {
                        Toast.makeText(getActivity().getApplicationContext(), "请输入正确的消费码", Toast.LENGTH_SHORT).show();
                    } else {
                        entity.setConsumeCode(content);
                        mPresenter.affirmmake(entity);
                        alertDialog.dismiss();
                    }
                }
            });
        } else if ("2".equals(state) || "6".equals(state)) {
            // States 2 and 6 send an empty consume code. Touching outside does not close the
            // dialog, so only its two buttons do.
            new MaterialDialog.Builder(getActivity())
                    .content(tips)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                            entity.setMakeId(makeId);
                            entity.setState(state);
                            entity.setConsumeCode("");
                            mPresenter.affirmmake(entity);
                            dialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).canceledOnTouchOutside(false).show();
        }
    }

    /**
     * Maps 0 and 1 to their own labels; every other value, 2 included, gets the third label.
     */
    private String getState(int state) {
        if (state == 0) {
            return "待接单";
        } else if (1 == state) {
            return "已接单";
        } else {
            return "已完成";
        }
    }

    @Override
    public void loadData(Object obj, int type) {
        // Dispatches on the reply's class. A BaseSimpleEntity answers affirmmake and triggers the
        // reload event, SelectmakeEntity is a list page, and CntListEntity holds the counts. The
        // type parameter hides the field, hence this.type below.
        if (obj instanceof BaseSimpleEntity) {
            mPresenter.mRxManager.post("AppointmentpageFragment", "");
            LogUtil.d(TAG, "发送信息");
        } else if (obj instanceof SelectmakeEntity) {
            // The first page clears the old rows and registers the load-more listener before the
            // new rows are appended.
            if (page == 0) {
                list.clear();
                loadMore();
            }
            SelectmakeEntity entity = (SelectmakeEntity) obj;
            // Advances to the next page for load-more: after a page 0 reply, page becomes 1, and
            // the next scroll request asks for page 1.
            page++;
            adapter.loadMoreComplete();
            list.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        } else if (obj instanceof CntListEntity) {
            CntListEntity entity = (CntListEntity) obj;
            if (this.type == 0) {
                // The first counter is the sum of the other three; with numeric getters, 2, 3 and
                // 1 display "6". Tab 0 reads the state0 fields, and any other tab reads the state2
                // fields.
                tv_num_1.setText(entity.getData().getState0Day() + entity.getData().getState0DayTo() + entity.getData().getState0Othe() + "");
                tv_num_2.setText(entity.getData().getState0Day() + "");
                tv_num_3.setText(entity.getData().getState0DayTo() + "");
                tv_num_4.setText(entity.getData().getState0Othe() + "");
            } else {
                tv_num_1.setText(entity.getData().getState2Day() + entity.getData().getState2DayTo() + entity.getData().getState2Othe() + "");
                tv_num_2.setText(entity.getData().getState2Day() + "");
                tv_num_3.setText(entity.getData().getState2DayTo() + "");
                tv_num_4.setText(entity.getData().getState2Othe() + "");
            }
        }
    }

    @Override
    public void onRequestEnd() {
        // The empty view is attached only once a request has finished.
        super.onRequestEnd();
        stateView.showContent();
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void loadNoData() {
        // An empty first page clears stale rows. In every case load-more is marked ended, so the
        // adapter stops asking for more.
        if (page == 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreEnd();
    }

    /**
     * Each load-more trigger requests the current page, which loadData has already advanced.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.selectmake(setData());
            }
        }, rv);
    }

    /**
     * Maps the tab type to the server state: 0 to "0", 1 to "2", 2 to "3"; any other type leaves
     * the state unset. The host must be an AppointmentListActivity, or the cast to read queryParam
     * throws.
     */
    private GetSelectmakeEntity setData() {
        GetSelectmakeEntity entity = new GetSelectmakeEntity();
        entity.setCommercialCode(PublicData.getCommercialCode());
        entity.setCommRole(PublicData.getCommRoleId());
        LogUtil.i("selectmake", "selectmake getCommRoleId:" + PublicData.getCommRoleId());
        entity.setMakeTeacherid(PublicData.getUserId());
        entity.setConsumeCode("");
        entity.setPage(page);
        // tab type -> server make state
        if (type == 0) {
            entity.setMakeState("0");
        } else if (type == 1) {
            entity.setMakeState("2");
        } else if (type == 2) {
            entity.setMakeState("3");
        }
        entity.setMakeDate(makeDate);
        entity.setQueryParam(((AppointmentListActivity) getActivity()).queryParam);
        return entity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On first visibility, tabs other than 0 load their counts and list once. firstVisit is
        // cleared for every tab, since tab 0 already loaded in initView.
        if (isVisibleToUser && firstVisit) {
            if (type != 0) {
                setTopData();
                mPresenter.selectmake(setData());
            }
            firstVisit = false;
        }
    }

    /**
     * ll_1 to ll_4 select filter indices 0 to 3.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                setTVColor(0);
                break;
            case R.id.ll_2:
                setTVColor(1);
                break;
            case R.id.ll_3:
                setTVColor(2);
                break;
            case R.id.ll_4:
                setTVColor(3);
                break;
        }
    }

    private void setTVColor(final int i) {
        // A repeated click on the selected filter is ignored. A new choice reloads the list and
        // colours its label red and the other labels gray.
        if (position != i) {
            position = i;
            setTimeData();
            for (int j = 0; j < tvs.length; j++) {
                if (j == i) {
                    tvs[j].setTextColor(getActivity().getResources().getColor(R.color.red));
                } else {
                    tvs[j].setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
                }
            }
        }
    }

    /**
     * Indices 1 to 3 take the first three entries of getSevendate; ll_3, for example, gives
     * position 2 and lists.get(1). Index 0 clears the date. Paging then restarts from 0.
     */
    private void setTimeData() {
        List<String> lists = CommonUtils.getSevendate();
        if (position == 1) {
            makeDate = lists.get(0);
        } else if (position == 2) {
            makeDate = lists.get(1);
        } else if (position == 3) {
            makeDate = lists.get(2);
        } else {
            makeDate = "";
        }
        page = 0;
        mPresenter.selectmake(setData());
    }
}
