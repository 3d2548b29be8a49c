/*
 * Shows a searchable course list with a two-level category dropdown, sending requests through
 * DiscoverPresenter and taking every result back in loadData, which branches on the result's type.
 * lazyLoad asks for the categories and an unfiltered course list; category results fill the three
 * popup lists, and course results are appended to the list behind the main adapter. Tapping
 * search, or picking a row in the popup's second column, clears the list and queries again with
 * the search text and the chosen typeId. The like button sends an update request, and a later
 * String result bumps the collect count of the row remembered in clickPosition. initPopMenu, run
 * from initView, must come before loadData or a tv_select click, because it creates menuData2 and
 * both popup adapters.
 */
package com.elsavia.module.knowledge.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.module.bean.responsebean.GetappcoursetypeEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeListotherFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {
    /**
     * Argument key written by newInstance; none of the code here reads it back.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.knowledgeListView)
    RecyclerView knowledgeListView;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.searchEt)
    EditText searchEt;
    private CommonListView commonListView;
    private View emptyView;
    private StateView mStateView;
    /**
     * Backing list of the main adapter; it is cleared and appended in place, never replaced, so
     * the adapter keeps seeing the same list after notifyDataSetChanged.
     */
    private List<CourseIntroduceEntity.DataBean> list = new ArrayList<>();
    private KnowledgeListOtherAdapter adapter;
    private View mRootView;
    private PopupWindow popMenu;
    private RecyclerView popListView;
    private RecyclerView popListView2;
    private KnowlegePopAdapter menuAdapter1;
    private KnowlegePopAdapter menuAdapter2;
    /**
     * Left popup column: the synthetic "全部" row plus only the categories whose typeLevel is "1".
     * Every row in all three lists is a map with the single key "name".
     */
    private List<Map<String, GetappcoursetypeEntity.DataBean>> menuDataall;
    /**
     * Right popup column: the rows of menuData2 whose baseTypeid matches the category picked on
     * the left.
     */
    private List<Map<String, GetappcoursetypeEntity.DataBean>> menuDataall2;
    /**
     * Every category row from the server plus the synthetic row; it is the source that the right
     * column is filtered from, and an empty list means categories have not been loaded yet.
     */
    private List<Map<String, GetappcoursetypeEntity.DataBean>> menuData2;
    /**
     * Type filter that reflesh sends; "-1" matches the synthetic row's id, while lazyLoad sends ""
     * instead.
     */
    private String typeId="-1";
    /**
     * Index of the row whose like was requested; -1 stops loadData from changing any count.
     */
    private int clickPosition=0;
    public static KnowledgeListotherFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        KnowledgeListotherFragment fragment = new KnowledgeListotherFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across onCreateView calls, but bindView and initView run every
        // time, rebuilding the adapters and the popup.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.knowledge_listother_layout, null);
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned again; otherwise adding it would throw IllegalStateException.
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
        mStateView = StateView.inject(getActivity());
        searchEt.setHint("关键词");
        adapter = new KnowledgeListOtherAdapter(R.layout.common_class_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), knowledgeListView, adapter);
        // Clicks on root or iv open the detail screen with the course id, cover path and
        // description taken from the same list row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                    case R.id.iv:
                        Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                        intent.putExtra("courseId", list.get(position).getCourseId());
                        intent.putExtra("path", list.get(position).getCoverIcon());
                        intent.putExtra("courseDescription", list.get(position).getCourseDescription());
                        startActivity(intent);
                        break;
                    case R.id.tv_like:
                        // The update request goes out only when PublicData.Collect returns false
                        // for the course id; the position is saved so the String result can update
                        // that row.
                        if (!PublicData.Collect(list.get(position).getCourseId())) {
                            clickPosition=position;
                            mPresenter.updatecourse(getActivity(), "collectTime", list.get(position).getCourseId());
                        }
                        break;
                    default:

                        break;
                }
            }
        });
        initPopMenu();
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);
    }
    @OnClick({R.id.tv_select, R.id.searchTv})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                // With no categories yet, they are requested again, but the popup still opens at
                // once and its columns fill when loadData receives the result.
                if (menuData2.size() == 0) {
                    mPresenter.gettype();
                }
                showAsDropDown(1, popMenu, tv_select, 0, 0);
                break;
            case R.id.searchTv:
                reflesh();
                break;
        }
    }
    /**
     * Toggles the popup: if it is showing, it is dismissed; if not, the search field is disabled,
     * the keyboard hidden, and the popup shown after 200 ms.
     */
    private void showAsDropDown(int index, final PopupWindow pw, final View anchor, final int xoff, final int yoff) {
        if (popMenu.isShowing()) {
            searchEt.setEnabled(true);
            popMenu.dismiss();
        } else {
            searchEt.setEnabled(false);
            RxKeyboardTool.hideSoftInput(getActivity());
            searchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // limit the popup height to the space below the anchor
                        Rect visibleFrame = new Rect();
                        anchor.getGlobalVisibleRect(visibleFrame);
                        // Example: with a 1920 px tall screen and the anchor's bottom at 300 px,
                        // the popup becomes 1620 px tall instead of full screen.
                        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                        pw.setHeight(height);
                        pw.showAsDropDown(anchor, xoff, yoff);
                    } else {
                        pw.showAsDropDown(anchor, xoff, yoff);
                    }
                }
            }, 200);
        }
    }
    private void initMenuData() {
        menuData2 = new ArrayList<>();
    }
    private void initPopMenu() {
        initMenuData();
        View v = View.inflate(getActivity(), R.layout.popwin_supplier_re_list, null);
        popMenu = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup neither takes focus nor closes on outside touches, so it is closed by the
        // bottom area, a right-column pick, or another tv_select click.
        popMenu.setFocusable(false);
        popMenu.setOutsideTouchable(false);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setAnimationStyle(R.style.popwin_anim_style);
        // The search field is re-enabled here whichever path dismissed the popup.
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                searchEt.setEnabled(true);
            }
        });
        popListView = v.findViewById(R.id.popwin_supplier_list_lv);
        popListView2 = v.findViewById(R.id.popwin_supplier_list_lv2);
        // The area below the two lists works as a close button.
        v.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setEnabled(true);
                popMenu.dismiss();
            }
        });
        menuDataall = new ArrayList<>();
        menuDataall2 = new ArrayList<>();
        menuAdapter1 = new KnowlegePopAdapter(R.layout.item_listview_popwin_1, menuDataall);
        menuAdapter2 = new KnowlegePopAdapter(R.layout.item_listview_popwin, menuDataall2);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), popListView, menuAdapter1);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), popListView2, menuAdapter2);

        // A left-column pick rebuilds the right column from menuData2, keeping rows whose
        // baseTypeid equals the picked typeId; picking the synthetic row, whose typeId is "-1",
        // shows itself plus any row with baseTypeid "-1".
        menuAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                searchEt.setEnabled(true);
                GetappcoursetypeEntity.DataBean popBean = menuDataall.get(position).get("name");
                menuDataall2.clear();
                LogUtil.i("GetappcoursetypeEntity", "popBean id:" + popBean.getTypeId());
                for (Map<String, GetappcoursetypeEntity.DataBean> row : menuData2) {
                    LogUtil.i("GetappcoursetypeEntity", "dataBean id:" + row.get("name").getBaseTypeid());
                    if (row.get("name").getBaseTypeid().equals(popBean.getTypeId())) {
                        menuDataall2.add(row);
                    }
                }
                menuAdapter2.notifyDataSetChanged();
                // setColor turns every bound row white first, so only the row just clicked keeps
                // the highlight colour.
                menuAdapter1.setColor();
                view.setBackgroundColor(getResources().getColor(R.color.line));
            }

        });
        menuAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                searchEt.setEnabled(true);
                popMenu.dismiss();
                GetappcoursetypeEntity.DataBean popBean = menuDataall2.get(position).get("name");
                // The synthetic row clears the label and shows the knowledge_select icon; any
                // other row shows its name with the members_an icon and drops the label's
                // background.
                if ("全部".equals(popBean.getTypeName()) && "-1".equals(popBean.getTypeId())) {
                    tv_select.setText("");
                    Drawable drawable = getResources().getDrawable(R.mipmap.knowledge_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_select.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_select.setText(popBean.getTypeName());
                    tv_select.setBackground(null);
                    Drawable drawable = getResources().getDrawable(R.mipmap.members_an);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_select.setCompoundDrawables(null, null, drawable, null);
                }
                // The picked id becomes the course filter for this and every later reflesh.
                typeId = popBean.getTypeId();
                reflesh();
            }
        });

    }

    private void reflesh() {
        // clickPosition is reset so a like result that arrives after the refresh does not change a
        // row of the new list.
        clickPosition = -1;
        list.clear();
        adapter.notifyDataSetChanged();
        // The first argument is always empty here; the search text and typeId are read at call
        // time.
        mPresenter.getcourse("", searchEt.getText().toString(), typeId);

    }
    @Override
    public void loadData(Object data) {
        // Category result: all three lists are rebuilt from scratch with the synthetic row first.
        // Example: 3 server types with one at typeLevel "1" give menuData2 4 rows, menuDataall 2
        // rows and menuDataall2 just the synthetic row.
        if (data instanceof GetappcoursetypeEntity) {
            menuData2.clear();
            menuDataall.clear();
            menuDataall2.clear();
            List<GetappcoursetypeEntity.DataBean> beans = ((GetappcoursetypeEntity) data).getData();
            Map<String, GetappcoursetypeEntity.DataBean> allRow = new HashMap<>();
            GetappcoursetypeEntity.DataBean allType = new GetappcoursetypeEntity.DataBean();
            allType.setTypeId("-1");
            allType.setTypeName("全部");
            allType.setBaseTypeid("-1");
            allRow.put("name", allType);
            menuData2.add(allRow);
            menuDataall.add(allRow);
            menuDataall2.add(allRow);
            for (GetappcoursetypeEntity.DataBean dataBean : beans) {
                Map<String, GetappcoursetypeEntity.DataBean> row = new HashMap<>();
                row.put("name", dataBean);
                menuData2.add(row);
                if ("1".equals(dataBean.getTypeLevel())) {
                    menuDataall.add(row);
                }
            }
            LogUtil.i("GetappcoursetypeEntity", "menuDataall size:" + menuDataall.size() + " menuData2 size:" + menuData2.size());
            menuAdapter1.notifyDataSetChanged();
            menuAdapter2.notifyDataSetChanged();
        } else if (data

 instanceof CourseIntroduceEntity) {
            List<CourseIntroduceEntity.DataBean> dataBeans = ((CourseIntroduceEntity) data).getData();
            // Courses are appended, not replaced; reflesh empties the list before asking, but
            // lazyLoad does not.
            list.addAll(dataBeans);
            adapter.notifyDataSetChanged();
        } else if (data instanceof String) {
            // A String result raises the saved row's collectTime by one, unless clickPosition is
            // -1.
            if (clickPosition >= 0) {
                list.get(clickPosition).setCollectTime(list.get(clickPosition).getCollectTime() + 1);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void loadMoreData(Object data) {

    }
    @Override
    public void loadNoData() {

    }
    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }
    @Override
    public void onRequestEnd() {
        mStateView.showContent();
        // The empty view is attached again after each request so an empty list shows it.
        adapter.setEmptyView(emptyView);
    }
    @Override
    public void lazyLoad() {
        // The first visible load fetches categories and courses with empty filter arguments.
        mPresenter.gettype();
        mPresenter.getcourse("", "", "");
    }
}
