/*
 * Creates a new customer label or edits an existing one together with its member customers. With
 * the "edit" extra set, it loads the label's customers page by page through the presenter into
 * list. Members are added by picking customers on another screen, merged in onActivityResult, or
 * removed by swiping, which moves them to deletList. The right title text saves the name with
 * insertLable or updateLable. The reply reaches loadData, which sends one updateBatch giving the
 * label to every listed customer, and in edit mode clearing it from removed ones. Any other reply
 * is shown as a message and closes the screen with RESULT_OK.
 */
package com.elsavia.module.customer.label;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.LableGroupEntity;
import com.elsavia.module.bean.requestbean.CommClientEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.detail.DetailCustomerActivity;
import com.elsavia.module.customer.selectcustom.SelectCustomActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddLableActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    /**
     * loadData compares incoming data with this exact string, so only a value equal to it starts
     * the membership batch after a rename.
     */
    public static final String UPLABLESUCCESS = "标签修改成功";
    /**
     * Shown when a new label is created with no members, since no batch call is needed then.
     */
    private static final String ADDLABLESUCCESS = "标签创建成功";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_lable_name)
    EditText et_lable_name;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * The same list object is handed to the adapter and to every setNewData call, so row positions
     * from the click listeners index straight into it.
     */
    private ArrayList<CustomerFileListEntity.DataBean> list = new ArrayList<>();
    /**
     * Holds customers swiped out of the list; it is only read after a successful update, to clear
     * this label from them.
     */
    private ArrayList<CustomerFileListEntity.DataBean> deletList = new ArrayList<>();
    private AddLableAdapter adapter;
    /**
     * Zero-based page sent to getCustomer; it only advances when a page arrives, so a request that
     * brings no page asks for the same page again.
     */
    private int page = 0;
    private StateView mStateView;
    /**
     * Read from the intent in initData; true means managing an existing label, false means
     * creating one.
     */
    private boolean edit;
    /**
     * Stays empty when creating a label; in edit mode it comes from the "lableId" extra.
     */
    private String lableId = "";
    private String lableName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_lable_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // The loading overlay is shown and hidden by onRequestStart and onRequestEnd around each
        // presenter request.
        mStateView = StateView.inject(this);
        tv_title.setText("新建标签");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("完成");
        // Opens the tapped customer's details with "flow" and "edit" set to false, using request
        // code 100, the same code as the customer picker, so onActivityResult handles both alike.
        rv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(AddLableActivity.this, DetailCustomerActivity.class);
                intent.putExtra("item", list.get(position));
                intent.putExtra("flow", false);
                intent.putExtra("edit", false);
                startActivityForResult(intent, 100);
            }
        });
        // Each row gets one right-side red delete item, 80dp wide and full row height.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(final SwipeMenu leftMenu, final SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddLableActivity.this)
                        .setBackgroundColorResource(R.color.red)
                        .setWidth(CommonUtils.dip2px(AddLableActivity.this, 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setText("删除")
                        .setTextColorResource(R.color.white);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                // The customer is copied to deletList before removal, then the list is refreshed
                // and recounted; for example list [A,B,C] with B swiped gives list [A,C],
                // deletList [B] and a count of 2.
                deletList.add(list.get(adapterPosition));
                list.remove(adapterPosition);
                adapter.notifyDataSetChanged();
                setCount();
            }
        };
        // 注册菜单点击监听。
        rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        // The adapter wraps the same list that the listeners and loadData change.
        adapter = new AddLableAdapter(R.layout.addlabler_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        edit = getIntent().getBooleanExtra("edit", false);
        // Only edit mode loads existing members and registers paging, so a new label starts with
        // an empty list and never pages.
        if (edit) {
            tv_title.setText("管理标签");
            lableId = getIntent().getStringExtra("lableId");
            lableName = getIntent().getStringExtra("lableName");
            LogUtil.i("lableId", "lableId:" + lableId + "  lableName:" + lableName);
            et_lable_name.setText(lableName);
            // Puts the cursor after the existing name.
            et_lable_name.setSelection(lableName.length());
            // Requests the current page; the load-more listener below repeats the identical call,
            // and because loadData advances page each request fetches the next page.
            mPresenter.getCustomer(PublicData.getUserId(), PublicData.getCommercialCode(), PublicData.getGrade(), "", page, lableId);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getCustomer(PublicData.getUserId(), PublicData.getCommercialCode(), PublicData.getGrade(), "", page, lableId);
                }
            });
        }
    }

    @OnClick({R.id.tv_right_text, R.id.iv_add})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                // An empty name shows the field's hint as the error and nothing is saved.
                if (CommonUtils.isEmpty(et_lable_name.getText().toString())) {
                    ToastUtil.error(et_lable_name.getHint().toString());
                    return;
                }
                if (edit) {
                    mPresenter.updateLable(et_lable_name.getText().toString(), lableId);
                } else {
                    mPresenter.insertLable(et_lable_name.getText().toString());
                }
                break;
            case R.id.iv_add:
                // Opens the customer picker with the current members and type 1; the chosen
                // customers come back in onActivityResult under request code 100.
                Intent intent = new Intent(this, SelectCustomActivity.class);
                intent.putExtra("list", list);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof CustomerFileListEntity) {
            // A page of members arrived: advance the page, end the load-more spinner and append
            // the page to list.
            page++;
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            CustomerFileListEntity entity = (CustomerFileListEntity) data;
            list.addAll(entity.getData());
            adapter.setNewData(list);
            setCount();
        } else if (data instanceof LableGroupEntity) {
            // One batch entry is built per listed customer with that label, so three members give
            // three entries. With no members, or no label data, the screen finishes at once.
            if (list.size() > 0 && ((LableGroupEntity) data).getData() != null) {
                CommClientEntity entity = new CommClientEntity();
                List<CommClientEntity.DataBean> dataBeans = new ArrayList<>();
                for (CustomerFileListEntity.DataBean item : list) {
                    CommClientEntity.DataBean commClientEntity = new CommClientEntity.DataBean();
                    commClientEntity.setLableName(((LableGroupEntity) data).getData().getLableName());
                    commClientEntity.setLableId(((LableGroupEntity) data).getData().getLableId());
                    commClientEntity.setClientId(item.getClientId());
                    dataBeans.add(commClientEntity);
                }
                entity.setData(dataBeans);
                mPresenter.updateBatch(entity);
            } else {
                ToastUtil.success(ADDLABLESUCCESS);
                setResult(RESULT_OK);
                finish();
            }
        } else if (UPLABLESUCCESS.equals(data)) {
            // Nothing to add or remove means no batch; the screen just reports success and closes.
            if (list.size() > 0 || deletList.size() > 0) {
                CommClientEntity entity = new CommClientEntity();
                List<CommClientEntity.DataBean> dataBeans = new ArrayList<>();
                for (CustomerFileListEntity.DataBean old : deletList) {
                    boolean noNew = true;
                    // Linear search of list for the same clientId; setting i to list.size() ends
                    // the loop at the first match.
                    for (int i = 0; i < list.size(); i++) {
                        if (old.getClientId().equals(list.get(i).getClientId())) {
                            noNew = false;
                            i = list.size();
                        }
                    }
                    // A removed customer is cleared only if it was not re-added and its stored
                    // label is this one. For example, with lableId "X", deletList [B with label X]
                    // and list [A], B gets an empty name and id and A gets "X".
                    if (noNew && lableId.equals(old.getLableId())) {
                        CommClientEntity.DataBean commClientEntity = new CommClientEntity.DataBean();
                        commClientEntity.setLableName("");
                        commClientEntity.setLableId("");
                        commClientEntity.setClientId(old.getClientId());
                        dataBeans.add(commClientEntity);
                    }
                }
                // Every member in list gets the label's current name and id, so a rename reaches
                // all listed members in the same batch.
                for (CustomerFileListEntity.DataBean item : list) {
                    CommClientEntity.DataBean commClientEntity = new CommClientEntity.DataBean();
                    commClientEntity.setLableName(et_lable_name.getText().toString());
                    commClientEntity.setLableId(lableId);
                    commClientEntity.setClientId(item.getClientId());
                    dataBeans.add(commClientEntity);
                }
                entity.setData(dataBeans);
                mPresenter.updateBatch(entity);
            } else {
                ToastUtil.success(UPLABLESUCCESS);
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Any other value is assumed to be a String message (such as the batch reply), shown
            // before closing with RESULT_OK.
            ToastUtil.success((String) data);
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setCount() {
        // Shows the member count from list's current size.
        tv_count.setText("成员人数(" + list.size() + ")");
    }

    @Override
    public void loadMoreData(Object data) {
    }

    @Override
    public void loadNoData() {
        // No more data: loadMoreEnd marks the end so no further page requests fire.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Selected customers are put before the existing ones, for example [A,B] plus a pick
            // of [C] gives [C,A,B]; no de-duplication is done here.
            ArrayList<CustomerFileListEntity.DataBean> selectList = (ArrayList) data.getSerializableExtra("list");
            ArrayList<CustomerFileListEntity.DataBean> oldList = new ArrayList<>();
            oldList.addAll(list);
            list.clear();
            list.addAll(selectList);
            list.addAll(oldList);
            adapter.setNewData(list);
            setCount();
        }
    }

    /**
     * Closes without saving any change.
     */
    public void back(View v) {
        finish();
    }
}
