/*
 * Shows every variant of one card and lets the user pick one and buy or claim it. It reads the
 * tapped row and the full project list from the intent, keeps only the projects that match that
 * row, and lists them in a three-column grid with a footer of notes. The first variant starts
 * selected; taps update the selection, the price and the money and shopId that the buy button
 * sends. FLK welfare cards are claimed directly through the presenter, and on success a bus event
 * tells CardHomeActivity to reload; other types go to OnceCardPayActivity.
 */
package com.elsavia.module.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CardTypePayActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel>
        implements OnceCardContract.View {
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    private TextView tv_type_des;
    private TextView tv_remark;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private OnceCardListEntity item;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CardTypePayAdapter adapter;
    /**
     * Card type of the item, copied from the intent in initView and tested by the buy button.
     */
    private String mCardType = "";//卡类型

    private List<CrdeProjectEntity.DataBean> beanList = new ArrayList<>();
    /**
     * Matching variants shown in the grid; filtData replaces it with the list it gives the
     * adapter, so click positions index it directly.
     */
    private List<CrdeProjectEntity.DataBean> beanListthis = new ArrayList<>();

    //支付数据
    private String shopId, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardtype_pay_layout);
    }

    @Override
    public void initView() {
        super.initView();


        // The intent must carry "item", because it is dereferenced at once.
        item = (OnceCardListEntity) getIntent().getSerializableExtra("item");
        tv_title.setText("卡项详情");
        tv_name.setText(item.getProjectName());
        tv_type.setText(getCardName(item.getCardType()));
        mCardType = item.getCardType();
        tv_detail.setText("立即购买");
        // The adapter starts with the empty list; filtData later swaps in the filtered one.
        adapter = new CardTypePayAdapter(R.layout.cardtype_pay_adapter_layout, beanListthis);
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter,3);
        rv.setNestedScrollingEnabled(false);


        // The full list from CardHomeActivity, including variants that were collapsed there under
        // one group key.
        beanList = (List<CrdeProjectEntity.DataBean>) getIntent().getSerializableExtra("list");

        View view = View.inflate(this, R.layout.cardtype_pay_bottom, null);
        tv_type_des = (TextView) view.findViewById(R.id.tv_type_des);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        adapter.addFooterView(view);
        // Needs item, beanList and adapter to be set first, which is why it runs after them.
        filtData();

        // With no matching variant, the top image, notes and price keep their layout values, and
        // money and shopId stay null.
        if (beanListthis.size()>0) {
            GlideUtil.loadImageViewLoding2(this, beanListthis.get(0).getProjectIocn(), iv_top, R.mipmap.time_card_type_banner, R.mipmap.time_card_type_banner);
            tv_type_des.setText("1.此卡仅限"+beanListthis.get(0).getProjectName()+ ";");
            tv_remark.setText("备注：" + beanListthis.get(0).getProjectDesc());
            tv_price_all.setText("¥"+beanListthis.get(0).getProjectMoney());
            tv_select.setText("已选中：" + beanListthis.get(0).getProjectName()+"  "+getCardName(beanListthis.get(0).getCardType())+", "+beanListthis.get(0).getIncludeCnt()+"次");
            money = beanListthis.get(0).getProjectMoney() + "";
            shopId = beanListthis.get(0).getProjectId();

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // setSelect redraws the highlight; the summary fields and payment values follow
                // the same index.
                adapter.setSelect(position);
                tv_remark.setText("备注：" + beanListthis.get(position).getProjectDesc());
                tv_price_all.setText("¥"+beanListthis.get(position).getProjectMoney());
                tv_select.setText("已选中：" + beanListthis.get(position).getProjectName()+"  " +getCardName(beanListthis.get(position).getCardType())+", "+beanListthis.get(position).getIncludeCnt()+"次");
                money = beanListthis.get(position).getProjectMoney() + "";
                shopId = beanListthis.get(position).getProjectId();
            }
        });
    }

    private void filtData() {
        beanListthis = ListUtils.filter(beanList, new ListUtilsHook<CrdeProjectEntity.DataBean>() {
            @Override
            public boolean test(CrdeProjectEntity.DataBean bean) {
                // A bean matches only when card type, project name, type name and project id all
                // equal the item's. Beans with a null card type are skipped, while the other three
                // fields are read without a null check.
                return (bean.getCardType() != null) && (bean.getCardType().equals(item.getCardType())) && (bean.getProjectName().equals(item.getProjectName()))
                        && (bean.getTypeName().equals(item.getTypeName()))&& (bean.getProjectId().equals(item.getProjectId()));
            }
        });
        adapter.setNewData(beanListthis);
    }

    @OnClick({ R.id.tv_detail})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // The current user's id, name and phone are copied into item before the claim
                // request; the answer arrives in loadData or loadNoData.
                if ("FLK".equals(CommonUtils.setEmptyStr(mCardType))) {
                    item.setUserId(PublicData.getUserId());
                    item.setUserName(PublicData.getUserName());
                    item.setPhone(PublicData.getPhone());
                    mPresenter.getWelfareCard(this, item);
                } else {
                    // Other types go to payment with the selected variant's money and shopId,
                    // under request code 100.
                    Intent intent = new Intent(this, OnceCardPayActivity.class);
                    intent.putExtra("money", money);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("CardType", mCardType);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object o) {
        if (o instanceof GetWelfareCardSuccess) {
            // The key matches CardHomeActivity's subscription; the posted shopId is not read there
            // and only triggers the reload.
            mPresenter.mRxManager.post("getWelfareCardSuccess_projectId", shopId);
            ToastUtil.success("领取成功");
            finish();
        }
    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    public void loadNoData() {
        // A claim that returns no data is reported as failed.
        ToastUtil.success("领取失败");
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Same code-to-label table as CardHomeAdapter; unknown or null codes give an empty string.
     */
    private String getCardName(String cardType){
        if ("FLK".equals(cardType)){
            return "福利卡";
        }else if ("TYK".equals(cardType)){
            return "体验卡";
        }else if ("LCK".equals(cardType)){
            return "疗程卡";
        }else if ("PTK".equals(cardType)){
            return "普通卡";
        }else if ("FLKA".equals(cardType)){
            return "福利卡A";
        }else if ("FLCB".equals(cardType)){
            return "福利卡B";
        }else if ("FLKC".equals(cardType)){
            return "福利卡C";
        }else if ("LKK".equals(cardType)){
            return "留客卡";
        }

        return "";
    }
}
