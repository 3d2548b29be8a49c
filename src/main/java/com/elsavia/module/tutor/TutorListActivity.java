/*
 * Shows a two-column grid of tutors that is fetched page by page through the presenter, with a
 * search field and a four-tab drop-down menu above it. A search resets page to 0 and empties
 * entitys. getData then sends companyId, the search text, a type code chosen from the storeTec
 * extra and the page. Each reply arrives in loadData, which appends to entitys and advances page,
 * while onRequestEnd and loadNoData drive the adapter's load-more state. The menu tabs change only
 * their own labels and check marks, and none of them feeds into getData. The province list of the
 * region tab is filled once from a bundled JSON asset.
 */
package com.elsavia.module.tutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.HometeacherBeanEntity;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.module.bean.normalbean.AreaEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.tutor.addtutor.AddTutorBasicActivity;
import com.elsavia.module.tutor.dropdown.DropDownCAdapter;
import com.elsavia.module.tutor.dropdown.DropDownPAdapter;
import com.elsavia.module.tutor.dropdown.DropDownsSreenAdapter;
import com.elsavia.module.tutor.dropdown.GirdDropDownAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.dropdownmenu.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TutorListActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchEt)
    EditText searchEt;
    private CommonListView commonListView;
    private View emptyView;
    private TutorListAdapter adapter;
    /**
     * This is the backing list handed to TutorListAdapter, so the grid changes only by clearing or
     * appending here and then calling notifyDataSetChanged.
     */
    private List<ShopPreviewEntity.DataBean.HometeacherBean> entitys = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();
    /**
     * The tab click handlers index these label arrays with the clicked position to set the tab
     * text, so each array must stay aligned with the adapter built from it.
     */
    private String[] all = {"全部", "平台导师", "店铺导师"};
    private String[] sort = {"智能排序", "评分最高", "服务舒适度", "服务质量最佳", "服务态度最好"};
    private String[] expert = {"皮肤管理", "美体塑形", "调理养生"};
    private String[] service = {"有服务项目"};

    /**
     * Tab titles; initMenu fills popupViews in this same order.
     */
    private String[] headers = {"全部", "区域", "智能排序", "筛选"};
    /**
     * Province entries read from the area asset; the same list object backs rv_p_adapter.
     */
    private List<AreaEntity.AreadataBean> regionview_p_list = new ArrayList<>();
    /**
     * Cities of the selected province, refilled in place so that rv_c_adapter sees the change.
     */
    private List<AreaEntity.AreadataBean.CityListBeanX> regionview_c_list = new ArrayList<>();


    private GirdDropDownAdapter cityAdapter;
    private GirdDropDownAdapter cityAdapter1;
    private String companyId;
    private RecyclerView rv;
    /**
     * Zero-based page index sent with each request. A search resets it to 0, and it is incremented
     * only when a reply reaches loadData, so a request that ends in loadNoData leaves it
     * unchanged.
     */
    private int page = 0;
    private boolean change;
    private InputMethodManager inputMethodManager;
    private boolean storeTec = false;
    private String keyword = "";

    /**
     * Puts no storeTec extra, so storeTec reads false and getData sends type code 1002.
     */
    public static void start(Activity activity, String companyId, boolean change) {
        Intent intent = new Intent(activity, TutorListActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("change", change);
        activity.startActivity(intent);
    }

    /**
     * The second argument goes into the same companyId extra, and storeTec true makes getData send
     * type code 1001.
     */
    public static void start(Activity activity, String commercialCode, boolean change, boolean storeTec) {
        Intent intent = new Intent(activity, TutorListActivity.class);
        intent.putExtra("companyId", commercialCode);
        intent.putExtra("change", change);
        intent.putExtra("storeTec", storeTec);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_list_activity_layout);
    }

    @Override
    public void initView() {
        // The extras, adapter and menu below are set up before the getData call at the end, so
        // loadData has an adapter and list to fill.
        super.initView();
        tv_title.setText("导师");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("导师姓名");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts either the keyboard's search action or a hardware search key. The event
                // may be null for editor actions, hence the null check, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // With page at 0, getData reads the field again and loadData clears the list
                    // and attaches load-more.
                    page = 0;
                    entitys.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        change = getIntent().getBooleanExtra("change", false);
        storeTec = getIntent().getBooleanExtra("storeTec", false);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        companyId = getIntent().getStringExtra("companyId");
        adapter = new TutorListAdapter(R.layout.tutor_list_adapter_layout, entitys);
        // initMenu also sets an item listener on adapter. The listener set just below is installed
        // afterwards, so it replaces that one.
        initMenu();
        RecyclerViewHelper.initRecyclerViewG(this, recyclerView, adapter, 2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TutorListActivity.this, TutorHomepageActivity.class);
                // position indexes entitys directly because entitys is the adapter's own data
                // list; the cast to Serializable throws at runtime if the bean type does not
                // implement it.
                intent.putExtra("entity", (Serializable) entitys.get(position));
                startActivity(intent);
            }
        });

        getData();
    }

    private void hideKeyboard() {
        // Hiding is skipped when the window's soft input mode already asks for a hidden keyboard,
        // and it needs a focused view because that view's window token identifies the target.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.tv_right_text, R.id.searchTv})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text: {
                //添加导师
                Intent intent = new Intent(this, AddTutorBasicActivity.class);
                startActivity(intent);
            }
            break;
            // This is the same reset sequence as the keyboard search action in initView.
            case R.id.searchTv: {

                page = 0;
                entitys.clear();
                adapter.notifyDataSetChanged();
                getData();
                hideKeyboard();
            }
            break;
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // The cast assumes every reply is a HometeacherBeanEntity; type is not inspected.
        HometeacherBeanEntity entity = (HometeacherBeanEntity) data;
        // A page-0 reply replaces what is shown and attaches the load-more listener. For example,
        // a search sends page 0, the reply clears the list and sets page to 1, and the next
        // load-more request sends page 1 with the same keyword.
        if (page == 0) {
            entitys.clear();
            loadMore();
        }
        page++;
        entitys.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {
        // Marks load-more as finished so the adapter stops asking for further pages.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestEnd() {
        // Runs after each request; because the empty view is set only here, the placeholder cannot
        // appear before the first request completes.
        stateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    private void loadMore() {
        // The listener is bound to rv, the RecyclerView that initMenu gives the drop-down menu as
        // its content, and each call replaces the earlier listener.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
    }

    private void initMenu() {
        //全部
        RecyclerView allMenu = new RecyclerView(this);
        cityAdapter1 = new GirdDropDownAdapter(R.layout.dropdown1_adapter, Arrays.asList(all));
        RecyclerViewHelper.initRecyclerViewV(this, allMenu, cityAdapter1);

        //区域
        View regionView = getLayoutInflater().inflate(R.layout.region_view_layout, null);
        RecyclerView rv_p = regionView.findViewById(R.id.rv_p);
        RecyclerView rv_c = regionView.findViewById(R.id.rv_c);
        DropDownPAdapter rv_p_adapter = new DropDownPAdapter(R.layout.regionview_p_layout, regionview_p_list);
        DropDownCAdapter rv_c_adapter = new DropDownCAdapter(R.layout.regionview_c_layout, regionview_c_list);
        RecyclerViewHelper.initRecyclerViewV(this, rv_p, rv_p_adapter);
        RecyclerViewHelper.initRecyclerViewG(this, rv_c, rv_c_adapter, 2);

        //智能排序
        RecyclerView sortMenu = new RecyclerView(this);
        cityAdapter = new GirdDropDownAdapter(R.layout.dropdown1_adapter, Arrays.asList(sort));
        RecyclerViewHelper.initRecyclerViewV(this, sortMenu, cityAdapter);

        //筛选
        View filterView = getLayoutInflater().inflate(R.layout.filter_view_layout, null);
        RecyclerView rv_1 = filterView.findViewById(R.id.rv_1);
        RecyclerView rv_2 = filterView.findViewById(R.id.rv_2);
        DropDownsSreenAdapter downsSreenAdapter1 = new DropDownsSreenAdapter(R.layout.downs_sreen_adapter_layout, Arrays.asList(expert));
        DropDownsSreenAdapter downsSreenAdapter2 = new DropDownsSreenAdapter(R.layout.downs_sreen_adapter_layout, Arrays.asList(service));
        downsSreenAdapter2.cleanCheckItem();
        RecyclerViewHelper.initRecyclerViewG(this, rv_1, downsSreenAdapter1, 3);
        RecyclerViewHelper.initRecyclerViewG(this, rv_2, downsSreenAdapter2, 3);


        popupViews.add(allMenu);
        popupViews.add(regionView);
        popupViews.add(sortMenu);
        popupViews.add(filterView);
        cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check mark and the tab label change; the chosen sort is not sent with
                // any request.
                cityAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(sort[position]);
                mDropDownMenu.closeMenu();
            }
        });

        cityAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cityAdapter1.setCheckItem(position);
                mDropDownMenu.setTabText(all[position]);
                mDropDownMenu.closeMenu();
            }
        });

        downsSreenAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                downsSreenAdapter1.setCheckItem(position);
                downsSreenAdapter2.cleanCheckItem();
                mDropDownMenu.setTabText(expert[position]);
                mDropDownMenu.closeMenu();
            }
        });

        downsSreenAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                downsSreenAdapter1.cleanCheckItem();
                downsSreenAdapter2.setCheckItem(position);
                mDropDownMenu.setTabText(service[position]);
                mDropDownMenu.closeMenu();
            }
        });

        // Picking a city only relabels the tab.
        rv_c_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mDropDownMenu.setTabText(regionview_c_list.get(position).getName());
                mDropDownMenu.closeMenu();
            }
        });
        rv = new RecyclerView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // dip2px converts the 20 and 15 dp margins to pixels for the screen density.
        lp.setMargins(0, CommonUtils.dip2px(this, 20), CommonUtils.dip2px(this, 15), 0);
        rv.setLayoutParams(lp);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, rv);

        LogUtil.i("areaEntity", "areaEntity.ssssss");
        try {

            // The asset is read as UTF-8 one line at a time. Joining the lines without separators
            // keeps the JSON valid, because line breaks in JSON are only whitespace between
            // tokens.
            InputStreamReader isr = new InputStreamReader(getAssets().open("area_citys.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            isr.close();

            Gson gson = new Gson();
            AreaEntity areaEntity = gson.fromJson(builder.toString(), AreaEntity.class);
            // A null result or a null area list throws here and ends in the catch below.
            LogUtil.i("areaEntity", "areaEntity.size" + areaEntity.getAreadata().size() + " areaEntity:" + gson.toJson(areaEntity));
            regionview_p_list.addAll(areaEntity.getAreadata());
            rv_p_adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("areaEntity", "areaEntity.eeeee");
        }

        // The same adapter is also shown in rv as a two-column grid.
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TutorListActivity.this, TutorHomepageActivity.class);
                startActivity(intent);
            }
        });


        rv_p_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // selectPosition marks the chosen province, and setNewData with the same list
                // rebinds its rows so the highlight moves.
                rv_p_adapter.selectPosition = position;
                rv_p_adapter.setNewData(regionview_p_list);
                // Cities are replaced in place because rv_c_adapter holds this list object;
                // assigning a new list would leave the grid showing the old one.
                regionview_c_list.clear();
                regionview_c_list.addAll(regionview_p_list.get(position).getCityList());
                rv_c_adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The type code depends only on the storeTec extra. The query text is read from the search
     * field on page 0 and kept, so later pages use the same query.
     */
    public void getData() {
        String typeId;
        if (storeTec) {
            typeId = "1001";
        } else {
            typeId = "1002";
        }

        if (page == 0) {
            keyword = searchEt.getText().toString();
        }
        // page is 0 for a fresh search, or otherwise the number that loadData last advanced it to.
        mPresenter.getTeacherList(companyId, keyword, typeId, page);
    }
}
