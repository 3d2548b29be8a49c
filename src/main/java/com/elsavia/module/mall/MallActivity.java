/*
 * Shows a category menu in a RecyclerView next to a stack of detail fragments, one per category,
 * and switches between them. initData asks the presenter for categories, and the presenter passes
 * a non-empty result to loadData. loadData fills the list, builds one MallDetailFragment per entry
 * in list order, and adds them all in one transaction with only the first visible. Tapping a menu
 * row marks that row as selected and shows the fragment at the same index, so list order, adapter
 * position and fragment index have to stay aligned. StateView switches between the loading, empty
 * and content states.
 */
package com.elsavia.module.mall;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.mall.detail.MallDetailFragment;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtils;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class MallActivity extends BaseFrameActivity<MallPresenter, MallModel> implements MallContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.lv_menu)
    RecyclerView lv_menu;

    private MallAdapter adapter;
    private StateView stateView;

    private ArrayList<ShopParent.DataBean> list = new ArrayList<>();
    private ArrayList<MallDetailFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_layout);
        stateView = StateView.inject(this);
    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setVisibility(View.GONE);
        et_select.setVisibility(View.VISIBLE);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.mall_shopping_cart);
        et_select.setHint("钒钛微晶水光仪");

        // The adapter receives the list field itself; loadData appends to that list and then calls
        // setNewData with it.
        adapter = new MallAdapter(R.layout.mall_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, lv_menu, adapter);

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getShopType();
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The selection is set first, and then the data is reset, so every row is rebound:
                // the previous row loses its highlight and the tapped row gains it.
                adapter.setSelectItem(position);
                adapter.setNewData(list);

                // The row position is also the fragment index because loadData creates the
                // fragments in list order.
                showFragment(position);
            }
        });

    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View v) {
        ToastUtils.onInfoShowToast("敬请期待");
    }

    /**
     * Shows the fragment at position and hides all the others in one transaction, which is
     * committed on the last pass of the loop. For example, three fragments with position 1 give
     * hide 0, show 1, hide 2, then commit. With no fragments nothing is committed.
     */
    private void showFragment(int position) {
        int fragmentsSize = fragments.size();
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentsSize; i++) {
            if (i == position) {
                trx.show(fragments.get(i));
            } else {
                trx.hide(fragments.get(i));

            }
            if (i == fragmentsSize - 1) {
                trx.commit();
            }
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // This activity only requests getShopType, so the object passed here is that request's
        // ShopParent result.
        ShopParent entity = (ShopParent) data;
        // Entries are appended to whatever the list already holds, and the loop below builds a
        // fragment for every entry in the combined list.
        list.addAll(entity.getData());
        adapter.setNewData(list);

        int listSize = list.size();

        for (int i = 0; i < listSize; i++) {
            // Each fragment is keyed by its category's typeId.
            MallDetailFragment mMallDetailFragment = MallDetailFragment.newInstance(list.get(i).getTypeId());
            fragments.add(mMallDetailFragment);
        }

        addFragment();

    }

    /**
     * Adds every fragment to rl_menu in a single transaction: index 0 is shown, the rest are
     * hidden, and the commit happens at the last index. For three fragments: add and show 0, add
     * and hide 1, add and hide 2, then commit. With one fragment the first branch commits, because
     * index 0 is also the last index.
     */
    private void addFragment() {

        int fragmentsSize = fragments.size();
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentsSize; i++) {
            if (i == 0) {
                trx.add(R.id.rl_menu, fragments.get(i)).show(fragments.get(i));
                // a single fragment is also the last one and must be committed here
                if (fragmentsSize == 1) {
                    trx.commit();
                }

            } else if (i == fragmentsSize - 1) {
                trx.add(R.id.rl_menu, fragments.get(i)).hide(fragments.get(i)).commit();
            } else {
                trx.add(R.id.rl_menu, fragments.get(i)).hide(fragments.get(i));
            }

        }


    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        stateView.showEmpty("暂无数据");
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
