/*
 * Shows a paged, searchable list of the current user's customer records, first filled from a JSON
 * cache and then refreshed through the presenter. initView reads the launching intent's type, open
 * and selectguess extras, which decide which header controls are visible and what a row tap does:
 * return the record as a result, open the detail screen, or do nothing. Search, reset, RESULT_OK
 * returns from child screens and an RxManager event all go through reflash, which zeroes page,
 * clears the list and requests page 0. loadData then appends each page, advances page and rewrites
 * the cache. One PopupWindow is reused for three filter menus, and menuIndex records which menu's
 * items currently fill the shared menuDataall list.
 */
package com.elsavia.module.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.demand.test.DemandTestActivity;
import com.elsavia.module.customer.detail.DetailCustomerActivity;
import com.elsavia.module.customer.label.LableActivity;
import com.elsavia.module.view.activity.work.AddCustomerActivity;
import com.elsavia.module.view.activity.work.BatchManageActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CacheUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 类名称：CustomerFileActivity
 * 类描述：客户档案首页
 */

public class CustomerFileActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.supplier_list_activity_tv)
    TextView activityTv;
    @BindView(R.id.ll_top_btn)
    LinearLayout ll_top_btn;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_under_line)
    TextView tv_under_line;
    @BindView(R.id.supplier_list_sort_tv)
    TextView sortTv;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.supplier_list_product_tv)
    TextView productTv;
    @BindView(R.id.tv_supplier_list_activity_shaixuan)
    TextView tv_supplier_list_activity_shaixuan;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.filter_all)
    LinearLayout filter_all;





    /**
     * Zero-based index of the next page to request. reflash and the search action set it to 0, and
     * loadData increments it after each response.
     */
    private int page = 0;
    /**
     * Search text sent with every request, including load-more pages. Only the IME search action
     * and the search button copy it from the field, and reset clears it, so typing alone does not
     * change what is requested.
     */
    private String keyword = "";

    /**
     * Holds the current choice of each of the four filter slots. initView replaces it with
     * Arrays.asList(topPopStr), a fixed-size list that writes through to that array, so set works
     * but add or remove would throw UnsupportedOperationException. Being static, it is shared by
     * every instance of this screen.
     */
    public static List<String> topPopList = new ArrayList<>();

    /**
     * Backing list handed to the adapter. Row taps index into it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private ArrayList<CustomerFileListEntity.DataBean> list = new ArrayList<>();

    //筛选弹窗数据
    private List<Map<String, String>> menuDataall;

    /**
     * Taken from the intent. The value 1 retitles the screen for follow-ups and opens detail in
     * flow mode, 1 and 2 both hide the top buttons and add icon, and 0 with open decides the
     * row-tap behaviour.
     */
    private int type = 0;

    private CustomerAdapter adapter;

    private CustomEmptyView commonListView;
    private View emptyView;

    private SimpleAdapter menuAdapter1;
    private List<Map<String, String>> menuData1;
    private List<Map<String, String>> menuData2;
    private List<Map<String, String>> menuData3;
    private List<Map<String, String>> menuData4;

    private PopupWindow popMenu;
    private ListView popListView;
    /**
     * Which filter menu was last loaded into menuDataall, from 0 to 3. showAsDropDown compares
     * against it to toggle the popup, and the item click handler uses it to pick the slot and
     * label to update.
     */
    private int menuIndex = 0;
    private String[] topPopStr = new String[]{"全部", "生日", "跟进", "预约"};

    private IndexFirstTopadapter indexFirstTopadapter;

    private StateView mStateView;
    /**
     * Read only when type is 0. With open equal to 1 a row tap returns the client fields with
     * result code 101, and with 0 it opens the detail screen.
     */
    private int open;

    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customer_file_activity_layout);

    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText("会员档案");

        // Cached rows from the last session are shown before the network answers. The first page-0
        // response clears them in loadData.
        List<CustomerFileListEntity.DataBean> dataBeanList = (List<CustomerFileListEntity.DataBean>)CacheUtil.Creat().getListJSONCache(this,CustomerFileListEntity.DataBean.class,"CustomerFileListEntity");
        list.addAll(dataBeanList);

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.title_add);
        mStateView = StateView.inject(this);
        commonListView = new CustomEmptyView(this);
        adapter = new CustomerAdapter(R.layout.customer_adapter_layout, list, false);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        emptyView = commonListView.getCustomEmptyView();
        //没有数据点击监听事件
        commonListView.setClick(new CustomEmptyView.Click() {
            @Override
            public void onClick() {
                Intent intent = new Intent(CustomerFileActivity.this, AddCustomerActivity.class);
                // Request code 100 matches onActivityResult, which reloads from page 0 only when
                // the child returns RESULT_OK.
                startActivityForResult(intent, 100);
            }

        });
        adapter.setEmptyView(emptyView);

        // Absent extras default to 0, 0 and false, which gives the plain archive mode with detail
        // on tap.
        type = getIntent().getIntExtra("type", 0);
        open = getIntent().getIntExtra("open", 0);
        selectguess = getIntent().getBooleanExtra("selectguess", false);
        //1从跟进进去
        if (type == 1) {
            tv_title.setText("客户跟进");
            ll_top_btn.setVisibility(View.GONE);
            ll_right_img.setVisibility(View.GONE);
            commonListView.setEmpting_text("请先添加客户档案");
        } else if (type == 2){
            ll_top_btn.setVisibility(View.GONE);
            ll_right_img.setVisibility(View.GONE);
        }

        // This runs after the type check. It hides ll_top_btn when selecting, and otherwise keeps
        // it hidden for types 1 and 2.
        if (selectguess){
            ll_top_btn.setVisibility(View.GONE);
            filter_all.setVisibility(View.GONE);
            tv_right_img.setVisibility(View.GONE);
        }else{
            ll_top_btn.setVisibility(type == 1 || type == 2 ? View.GONE : View.VISIBLE);
            filter_all.setVisibility(View.VISIBLE);
            tv_right_img.setVisibility(View.VISIBLE);
        }

        // Resets all four slots to their default labels each time the screen is built, since the
        // static list may hold an earlier screen's choices.
        topPopList = Arrays.asList(topPopStr);
        List<String> topList = new ArrayList<>();
        topList.add("");
        topList.add("");
        topList.add("");
        topList.add("");
        indexFirstTopadapter = new IndexFirstTopadapter(R.layout.main_top_button_adapter_layout, topList);

        initPopMenu();

        // Any post under the "CustomerFileActivity" key through the presenter's RxManager reloads
        // the list from page 0 with the current keyword.
        mPresenter.mRxManager.on("CustomerFileActivity", new Action1<Object>() {
            @Override
            public void call(Object object) {
                reflash();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The first request always uses an empty keyword and page 0.
        mPresenter.getCustomer(PublicData.getUserId(), "", page);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Fetched here, so hideKeyboard depends on initListener having run first.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME search actions arrive with a null event, so the null check lets both the
                // soft-keyboard action and a hardware search key trigger a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtil.w("setOnEditorActionListener", "setOnEditorActionListener");
                    page = 0;
                    // Clearing and notifying before the request makes old rows disappear at once.
                    // This repeats reflash's steps but first takes the keyword from the field.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    keyword = v.getText().toString();
                    mPresenter.getCustomer(PublicData.getUserId(), keyword, page);
                    hideKeyboard();
                    // Returning true consumes the action, so the IME does no default handling.
                    // Other actions return false and pass through.
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //选中推荐人
                if(selectguess){
                    Intent intent = new Intent();
                    // The whole record is passed, so DataBean must be Serializable or Parcelable
                    // for this putExtra overload to compile.
                    intent.putExtra("client", list.get(position));
                    setResult(RESULT_OK, intent);
                    hideKeyboard();
                    finish();
                }else if (type == 0 && open == 1) {
                    CustomerFileListEntity.DataBean mDataBean =  list.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("clientId", mDataBean.getClientId());
                    intent.putExtra("clientName", mDataBean.getClientName());
                    intent.putExtra("clientPhone ", mDataBean.getClientPhone());
                    // Uses result code 101 rather than RESULT_OK, so the caller must test for 101.
                    setResult(101, intent);
                    finish();
                } else if (type == 0 && open == 0) {
                    Intent intent = new Intent(CustomerFileActivity.this, DetailCustomerActivity.class);
                    intent.putExtra("item", list.get(position));
                    // The flow flag is the only difference from the type-1 branch: false here,
                    // true there.
                    intent.putExtra("flow", false);
                    startActivityForResult(intent, 100);
                } else if (type == 1) {
                    Intent intent = new Intent(CustomerFileActivity.this, DetailCustomerActivity.class);
                    intent.putExtra("item",  list.get(position));
                    intent.putExtra("flow", true);
                    startActivityForResult(intent, 100);
                } else if (type == 2) {
                }
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field holds text. Clearing via tv_clean
                // calls setText(""), which lands here and hides it again.
                if (searchEt.getText().toString().length() > 0) {
                    //有文本,显示清除的叉叉
                    tv_clean.setVisibility(View.VISIBLE);

                } else {
                    //没文本,去掉叉叉
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });

    }


    //输入法未处于隐藏状态且有焦点时收起输入法
    private void hideKeyboard(){
        // Does nothing when the window's soft input mode is the hidden state or when no view has
        // focus, because a focused view's window token is needed to hide the keyboard.
        if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if(getCurrentFocus()!=null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({
            R.id.ll_right_img,R.id.searchTv, R.id.supplier_list_activity, R.id.supplier_list_sort, R.id.supplier_list_product,
            R.id.supplier_list_activity_shaixuan, R.id.tv_clean,R.id.ll_1,R.id.ll_2,R.id.ll_3
    })
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                Intent intent = new Intent(CustomerFileActivity.this, AddCustomerActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.searchTv: //搜索
                // The three filter labels go back to their defaults before reloading, but
                // topPopList keeps the last choice in each slot.
                sortTv.setText("生日");
                activityTv.setText("跟进");
                tv_supplier_list_activity_shaixuan.setText("预约");
                keyword = searchEt.getText().toString();
                reflash();
                break;
            case R.id.tv_clean: //清除编辑框文字
                searchEt.setText("");
                break;
            case R.id.supplier_list_activity: //按跟进筛选
                // showAsDropDown runs before popmenubut3, so it still sees the previous menuIndex.
                // A second tap on the same button therefore closes the menu, while a tap on
                // another button loads the new items.
                showAsDropDown(2, popMenu, tv_under_line, 0, 0);
                popmenubut3();
                break;
            case R.id.supplier_list_sort: //按生日筛选
                showAsDropDown(1, popMenu, tv_under_line, 0, 0);
                popmenubut2();
                break;
            case R.id.supplier_list_product: //重置
                // Reset restores menuIndex, keyword and the labels, then reloads. The topPopList
                // slots are left unchanged.
                menuIndex = 0;
                searchEt.setText("");
                keyword = "";
                sortTv.setText("生日");
                activityTv.setText("跟进");
                tv_supplier_list_activity_shaixuan.setText("预约");
                reflash();
                searchEt.setEnabled(true);
                // Dismissing also fires the dismiss listener, which re-enables the search field a
                // second time harmlessly.
                popMenu.dismiss();
                break;
            case R.id.supplier_list_activity_shaixuan: //按预约筛选
                showAsDropDown(3, popMenu, tv_under_line, 0, 0);
                popmenubut4();
                break;
            case R.id.ll_3:
                Intent intent2 = new Intent(CustomerFileActivity.this, DemandTestActivity.class);
                intent2.putExtra("inner", false);
                startActivity(intent2);
                break;
            case R.id.ll_2:
                //批量回访，添加
                Intent intent1 = new Intent(CustomerFileActivity.this,BatchManageActivity.class);
                // Uses request code 100, so a RESULT_OK return from batch management also reloads
                // the list.
                startActivityForResult(intent1,100);
                break;
            case R.id.ll_1:
                //选择标签回访
                startActivity(LableActivity.class, null);
                break;
        }

    }

    /**
     * Marks menu 3 as active and swaps its items into the shared list. The item click handler then
     * writes slot 3 and the appointment label.
     */
    private void popmenubut4() {
        menuIndex = 3;
        // 选中列表的内容
        menuDataall.clear();
        menuDataall.addAll(menuData4);
        menuAdapter1.notifyDataSetChanged();
    }

    private void popmenubut3() {
        menuIndex = 2;
        // 选中列表的内容
        menuDataall.clear();
        menuDataall.addAll(menuData3);
        menuAdapter1.notifyDataSetChanged();
    }

    private void popmenubut2() {
        menuIndex = 1;
        // 选中列表的内容
        menuDataall.clear();
        menuDataall.addAll(menuData2);
        menuAdapter1.notifyDataSetChanged();
    }

    private void popmenubut1() {
        menuIndex = 0;
        // 选中列表的内容
        menuDataall.clear();
        menuDataall.addAll(menuData1);
        menuAdapter1.notifyDataSetChanged();
    }

    /**
     * Each menu is a list of one-key maps under "name", the key the SimpleAdapter binds to
     * listview_popwind_tv.
     */
    private void initMenuData() {

        menuData1 = new ArrayList<>();
        String[] arr1 = new String[]{"全部"};
        int itemICount1 = arr1.length;
        for (int i = 0; i < itemICount1; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", arr1[i]);
            menuData1.add(item);
        }

        menuData2 = new ArrayList<>();
        String[] arr2 = new String[]{"全部", "今天", "3天内", "1月内"};
        int itemICount2 = arr2.length;
        for (int i = 0; i < itemICount2; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", arr2[i]);
            menuData2.add(item);
        }

        menuData3 = new ArrayList<>();
        String[] arr3 = new String[]{"全部", "今天", "3天内", "7天内"};
        int itemICount3 = arr3.length;
        for (int i = 0; i < itemICount3; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", arr3[i]);
            menuData3.add(item);
        }

        menuData4 = new ArrayList<>();
        String[] arr4 = new String[]{"全部", "今天", "3天内", "7天内"};
        int itemICount4 = arr4.length;
        for (int i = 0; i < itemICount4; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", arr3[i]);
            menuData4.add(item);
        }

    }

    /**
     * 筛选框
     */
    private void initPopMenu() {
        initMenuData();
        //创建弹出菜单
        View popView = View.inflate(this, R.layout.popwin_supplier_list, null);
        // The popup is full size here. On API 24 and later showAsDropDown resets its height to the
        // space below the anchor.
        popMenu = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With no focus and no outside touch, the search field is disabled while the menu shows
        // and re-enabled on every dismissal path.
        popMenu.setFocusable(false);// 不取得焦点
        popMenu.setOutsideTouchable(false);
        popMenu.setBackgroundDrawable(new BitmapDrawable());//设置背景
        popMenu.setAnimationStyle(R.style.popwin_anim_style);//设置动画

        // Runs for every dismissal, including reset, item taps, the bottom area and toggling, so
        // the search field is never left disabled after the popup closes.
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                searchEt.setEnabled(true);
            }
        });

        popListView = (ListView) popView.findViewById(R.id.popwin_supplier_list_lv);//获取popMenu中的ListView

        // Tapping the area below the list closes the menu without choosing an item.
        popView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setEnabled(true);
                popMenu.dismiss();
            }
        });

        menuDataall = new ArrayList<>();
        // 选中列表的内容
        menuAdapter1 = new SimpleAdapter(this, menuDataall, R.layout.item_listview_popwin,
                new String[]{"name"}, new int[]{R.id.listview_popwind_tv});

        popListView.setAdapter(menuAdapter1);//绑定Adapter

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchEt.setEnabled(true);
                popMenu.dismiss();

                // position indexes menuDataall, which holds the items of the menu named by
                // menuIndex.
                String popStr = menuDataall.get(position).get("name");
                // Slot 0 has no label to update. For example, with menuIndex 1, choosing "今天"
                // stores it in slot 1 and shows it on sortTv, while choosing "全部" stores "全部" but
                // restores the label "生日".
                if (menuIndex == 0) {
                    topPopList.set(0, popStr);
                } else if (menuIndex == 1) {
                    topPopList.set(1, popStr);
                    if ("全部".equals(popStr)) {
                        sortTv.setText("生日");
                    } else {
                        sortTv.setText(popStr);
                    }
                } else if (menuIndex == 2) {
                    topPopList.set(2, popStr);
                    if ("全部".equals(popStr)) {
                        activityTv.setText("跟进");
                    } else {
                        activityTv.setText(popStr);
                    }
                } else {
                    topPopList.set(3, popStr);
                    if ("全部".equals(popStr)) {
                        tv_supplier_list_activity_shaixuan.setText("预约");
                    } else {
                        tv_supplier_list_activity_shaixuan.setText(popStr);
                    }
                }
            }
        });

    }

    /**
     * Toggles the shared popup. If it is already open for the same menu, it closes; otherwise the
     * keyboard is hidden and the popup is shown after a delay.
     */
    private void showAsDropDown(final int index, final PopupWindow popupWindow, final View anchor, final int xoff, final int yoff) {

        if (popMenu.isShowing() && menuIndex == index) {
            searchEt.setEnabled(true);
            popMenu.dismiss();
        } else {
            //软键盘一般会在popwindow弹出前自动弹出，所以需要在popwindow弹出前收起软件盘。
            searchEt.setEnabled(false);
            RxKeyboardTool.hideSoftInput(this);
            //用post，200ms的时间让软键盘隐藏后在弹出popwindow，因为会有个收软键盘的时间。
            searchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On API 24 and later the height is set to the space below the anchor. For
                    // example, with heightPixels 1920 and the anchor's bottom at 400, the popup is
                    // 1520 pixels tall and starts at the anchor.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Rect visibleFrame = new Rect();
                        anchor.getGlobalVisibleRect(visibleFrame);
                        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

                        popupWindow.setHeight(height);
                        popupWindow.showAsDropDown(anchor, xoff, yoff);
                    } else {
                        popupWindow.showAsDropDown(anchor, xoff, yoff);
                    }
                }
            }, 200);
        }

    }

    @Override
    public void loadData(Object data) {
        // Page 0 means a fresh load, so cached or older rows are dropped. The load-more listener
        // is registered here, so paging starts only after the first page arrives.
        if (page == 0) {
            list.clear();
            loadMore();
        }

        // Incremented before the rows are appended. After the first response page is 1, which the
        // next load-more request sends.
        page++;

        // Marks the current load-more as finished so the adapter can fire the next one when the
        // user scrolls to the end.
        adapter.loadMoreComplete();
        CustomerFileListEntity fileListEntity = (CustomerFileListEntity) data;
        list.addAll(fileListEntity.getData());
        adapter.setNewData(list);
        LogUtil.i("CacheUtil","list size"+list.size() +" page:"+page);
        // The whole accumulated list is saved under the key initView reads, so the cache grows
        // with each loaded page. For example, three pages of 20 rows store 60 records.
        CacheUtil.setJSONCache(this,"CustomerFileListEntity",new Gson().toJson(list));
    }

    @Override
    public void loadMoreData(Object data) {

    }

    /**
     * Tells the adapter there are no further pages, so it stops requesting more until the next
     * refresh.
     */
    @Override
    public void loadNoData() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String message) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * Closes the screen without setting a result.
     */
    public void back(View view) {
        finish();
    }

    /**
     * 接收新增或者编辑之后更新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is used by the add, batch and detail screens. Other codes, and
        // cancelled returns, leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            reflash();
        }
    }

    /**
     * Keeps the stored keyword rather than reading the field, so text typed but not searched is
     * ignored.
     */
    private void reflash() {

        page = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getCustomer(PublicData.getUserId(), keyword, page);
    }

    public void loadMore() {
        // The listener reads page and keyword when it fires, so later pages use the current
        // counter and the last search's text.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Requests the page after the last one loaded, because loadData has already
                // advanced page.
                mPresenter.getCustomer(PublicData.getUserId(), keyword, page);

            }
        }, rv);
    }
    /**
     * Set from the intent in initView. When true, the filters and add icon are hidden and a row
     * tap returns the whole record with RESULT_OK.
     */
    private boolean selectguess = false;
}
