/*
 * Shows the price options for one once-card project and lets the user claim or buy the chosen one.
 * initView reads the project from the "item" extra and the full option list from the "list" extra.
 * It keeps only the options that match the project's card type, name and type name, and preselects
 * the first. Tapping an option updates the summary text, money and shopId. The bottom button then
 * either asks the presenter for a welfare card or opens the payment screen with those values.
 */
package com.elsavia.module.oncecard.type;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.GetWelfareCardSuccess;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.module.oncecard.pay.OnceCardPayActivity;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class OnceCardTypeActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    private OnceCardListEntity item;
    private List<CrdeProjectEntity.DataBean> beanList = new ArrayList<>();
    private List<CrdeProjectEntity.DataBean> beanListthis = new ArrayList<>();
    private OnceCardTypeAdapter adapter;
    private String money;
    private String shopId;
    private String mCardType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oncecardtype_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();

        // The item extra must be present, because it is dereferenced at once; its card type sets
        // the button label here and picks the action in isClick.
        item = (OnceCardListEntity) getIntent().getSerializableExtra("item");
        tv_title.setText(item.getProjectName());
        tv_name.setText(item.getProjectName());
        tv_type.setText(item.getTypeName());

        mCardType = item.getCardType();
        // A card type of "FLK" labels the button as claim; any other value labels it as buy.
        if ("FLK".equals(CommonUtils.setEmptyStr(mCardType))) {
            tv_detail.setText("立即领取");
        } else {
            tv_detail.setText("立即购买");
        }

        // The adapter starts on the still-empty beanListthis, and filtData later swaps in the
        // filtered list through setNewData.
        adapter = new OnceCardTypeAdapter(R.layout.oncecardtype_adapter_layout, beanListthis);

        RecyclerViewHelper.initRecyclerViewG(this, rv,
                adapter, 2);

        // Unchecked cast: the "list" extra is assumed to be a serialized list of DataBean.
        beanList = (List<CrdeProjectEntity.DataBean>) getIntent().getSerializableExtra("list");

        View view = View.inflate(this, R.layout.oncecardtype_bottom, null);
        adapter.addFooterView(view);

        filtData();

        // Preselects the first option to match the adapter's default select index of 0. For
        // example, project "Spa" at 99 for 10 visits shows "Spa(99元10次)". If nothing matches,
        // money and shopId stay null.
        if (beanListthis.size() > 0) {
            tv_select.setText(item.getProjectName() + "(" + beanListthis.get(0).getProjectMoney() + "元" + beanListthis.get(0).getIncludeCnt() + "次)");
            money = beanListthis.get(0).getProjectMoney() + "";
            shopId = beanListthis.get(0).getProjectId();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Child clicks come from each row's root view registered in the adapter, and position
        // indexes beanListthis directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                adapter.setSelect(position);
                // Summary, money and shopId are set together, so isClick always uses the option
                // currently highlighted.
                tv_select.setText(item.getProjectName() + "(" + beanListthis.get(position).getProjectMoney() + "元" + beanListthis.get(position).getIncludeCnt() + "次)");
                money = beanListthis.get(position).getProjectMoney() + "";
                shopId = beanListthis.get(position).getProjectId();
            }
        });
    }

    /**
     * Keeps only the beans whose card type is non-null and equal to the project's, and whose
     * project name and type name also match. The result replaces beanListthis, so the click
     * handler's positions refer to the filtered list.
     */
    private void filtData() {
        beanListthis = ListUtils.filter(beanList, new ListUtilsHook<CrdeProjectEntity.DataBean>() {
            @Override
            public boolean test(CrdeProjectEntity.DataBean bean) {


                return bean.getCardType() != null && bean.getCardType().equals(item.getCardType()) && bean.getProjectName().equals(item.getProjectName())
                        && bean.getTypeName().equals(item.getTypeName());
            }
        });

        adapter.setNewData(beanListthis);
    }

    @OnClick(R.id.tv_detail)
    public void isClick(View v) {
        // The claim path stamps the current user's id, name and phone onto the item before the
        // request. The reply arrives in loadData on success or loadNoData on failure.
        if ("FLK".equals(CommonUtils.setEmptyStr(mCardType))) {
            item.setUserId(PublicData.getUserId());
            item.setUserName(PublicData.getUserName());
            item.setPhone(PublicData.getPhone());
            mPresenter.getWelfareCard(this, item);
        } else {
            // The buy path passes the selected money and shopId with the card type, using request
            // code 100.
            Intent intent = new Intent(this, OnceCardPayActivity.class);
            intent.putExtra("money", money);
            intent.putExtra("shopId", shopId);
            intent.putExtra("CardType", mCardType);
            startActivityForResult(intent, 100);
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // Only a GetWelfareCardSuccess reply acts here. It posts the selected shopId on the
        // presenter's RxManager under this key, shows a success toast and closes the screen.
        if (data instanceof GetWelfareCardSuccess) {
            mPresenter.mRxManager.post("getWelfareCardSuccess_projectId", shopId);
            ToastUtil.success("领取成功");
            finish();
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Shows a claim-failed toast and keeps the screen open.
        ToastUtil.success("领取失败");
    }

    @Override
    public void onRequestStart(String requestUrl) {

    }

    @Override
    public void onRequestEnd() {

    }
}
