/*
 * Shows one tab of promotional activities: a numeric type from the fragment arguments picks one of
 * four activity kinds (1–3, 4–6, 7–9, 10–12) and one of three statuses within that kind. initView
 * attaches the matching adapter to the RecyclerView, onResume asks the presenter for that kind's
 * list, and loadData keeps only the rows whose computed status matches the tab before handing them
 * to the adapter. Row taps open a details screen or a record screen, passing the kind as the
 * "type" extra. The backing list fields are shared between loadData, which replaces them, and the
 * click listeners, which index them by position.
 */
package com.elsavia.module.work.pages;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.module.bean.responsebean.BargainEntity;
import com.elsavia.module.bean.responsebean.ChaseShopEntity;
import com.elsavia.module.bean.responsebean.CommTookeenEntity;
import com.elsavia.module.work.WrokContract;
import com.elsavia.module.work.WrokModel;
import com.elsavia.module.work.WrokPresenter;
import com.elsavia.module.work.details.WrokPageDetailsActivity;
import com.elsavia.module.work.record.WrokRecordActivity;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class WrokPageFragment extends BaseFrameFragment<WrokPresenter, WrokModel> implements WrokContract.View {

    private static final String TAG = WrokPageFragment.class.getCanonicalName();
    /**
     * All four adapters are built in initView, but only the one matching dataType is attached to
     * rv; the rest receive listeners and never display.
     */
    private WrokPageAdapter adapter ;
    private BargainAdapter bargainAdapter ;
    private CommTookeenAdapter tookeenAdapter;
    private ChaseshopAdapter chaseshopAdapter;

    /**
     * Backing lists for the four adapters. loadData replaces each with a filtered list, so the
     * click handlers read these fields at tap time rather than keeping their own reference.
     */
    private ArrayList<WrokPageEntity.DataBean> entity = new ArrayList<>();
    private ArrayList<BargainEntity.DataBean> dataBeanArrayList = new ArrayList<BargainEntity.DataBean>();
    private ArrayList<CommTookeenEntity.DataBean> CommTookeenArrayList = new ArrayList<CommTookeenEntity.DataBean>();
    private ArrayList<ChaseShopEntity.DataBean> ChaseShopEntityList = new ArrayList<ChaseShopEntity.DataBean>();


    private CommonListView commonListView;


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Empty-state view built from a fresh CommonListView in initView and set on the attached
     * adapter, so a tab whose filter leaves nothing shows it instead of a blank list.
     */
    private View emptyView;
    /**
     * Kept across onCreateView calls so the inflated layout is reused when the fragment's view is
     * recreated.
     */
    private View mRootView;

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private StateView mStateView;

    /**
     * Tab code read from the arguments, expected in 1–12. Values outside that range match no
     * branch in initView or loadData.
     */
    private int type=0;
    /**
     * Derived from type in initView: 1–3 → 0, 4–6 → 1, 7–9 → 2, 10–12 → 3. The same number is sent
     * as the "type" extra to the details and record screens.
     */
    private int dataType=0;//0口令，1拼团，2砍价，3抢购


    /**
     * Stores the tab code in the arguments bundle, where initView reads it back; for example,
     * newInstance(8) yields the bargain kind filtered to 未进行.
     */
    public static WrokPageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        WrokPageFragment fragment = new WrokPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mRootView == null) {
            // Inflated with a null parent, so the container passed in is ignored and nothing is
            // attached here.
            mRootView = inflater.inflate(R.layout.fragment_wrok_page, null);
        }
        // A reused root may still sit in its previous container, and Android refuses to add a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Each call rebuilds all four adapters in initView and re-registers listeners;
        // initListener has to follow initView because the adapters it configures are created
        // there.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // Needs the bundle set by newInstance; without arguments getArguments() returns null and
        // this line throws.
        type = getArguments().getInt(ARG_TIMELINE_TYPE);
        mStateView = StateView.inject(getActivity());
        adapter= new WrokPageAdapter(R.layout.wrok_page_item_layout, entity);
        bargainAdapter= new BargainAdapter(R.layout.wrok_page_item_layout, dataBeanArrayList);
        tookeenAdapter= new CommTookeenAdapter(R.layout.wrok_page_item_layout, CommTookeenArrayList);
        chaseshopAdapter= new ChaseshopAdapter(R.layout.wrok_page_item_layout, ChaseShopEntityList);

        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();

        // Example: type 5 lies in 4–6, so dataType becomes 1 and the group-buy adapter drives the
        // list.
        if(type>=1&&type<=3){
            dataType=0;
            RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, tookeenAdapter);
            tookeenAdapter.setEmptyView(emptyView);
        } else if (type<=6&&type>3){
            dataType=1;
            RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
            adapter.setEmptyView(emptyView);
        }else if (type<=9&&type>6){
            dataType=2;
            RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, bargainAdapter);
            bargainAdapter.setEmptyView(emptyView);
        }else if (type<=12&&type>9){
            dataType=3;
            RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, chaseshopAdapter);
            chaseshopAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // loadData casts its argument according to this same dataType, so each request must stay
        // paired with the class cast there: 0 CommTookeenEntity, 1 WrokPageEntity, 2
        // BargainEntity, 3 ChaseShopEntity. Because this runs on every resume, returning from the
        // details or record screen reloads the tab.
        if(dataType==0){
            mPresenter.getCommTookeen();

        }else if(dataType==1){
            mPresenter.getFightGroup();
        }else if(dataType==2){
            mPresenter.getBargain();
        }else if(dataType==3){
            mPresenter.getchaseShop();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each handler indexes its own backing field by the tapped position; that matches the
        // visible rows because loadData hands the very list it stores in the field to setNewData.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_root:

                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(),WrokPageDetailsActivity.class);
                        intent1.putExtra("type",1);
                        // The bean travels as a Serializable extra, so the entity class must
                        // implement Serializable or this cast fails at runtime.
                        intent1.putExtra("bean",(Serializable) entity.get(position));
                        startActivity(intent1);

                        break;

                    case R.id.ll_record:
                        Intent intent = new Intent();
                        // The record screen is keyed by an id whose getter differs per kind:
                        // getAcitvityItmeId here and for bargains, getCommTookeenId for kind 0,
                        // getPurchaseId for kind 3.
                        intent.putExtra("activityId",entity.get(position).getAcitvityItmeId());
                        intent.putExtra("type",1);
                        intent.setClass(getActivity(),WrokRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });


        bargainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_root:

                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(),WrokPageDetailsActivity.class);
                        intent1.putExtra("type",2);
                        intent1.putExtra("bean",(Serializable) dataBeanArrayList.get(position));
                        startActivity(intent1);

                        break;

                    case R.id.ll_record:
                        Intent intent = new Intent();
                        intent.putExtra("activityId",dataBeanArrayList.get(position).getAcitvityItmeId());
                        intent.putExtra("type",2);
                        intent.setClass(getActivity(),WrokRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

        tookeenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_root:
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(),WrokPageDetailsActivity.class);
                        // The "type" extra equals the dataType served by this adapter, 0 here, as
                        // in the other three handlers.
                        intent1.putExtra("type",0);
                        intent1.putExtra("bean",(Serializable) CommTookeenArrayList.get(position));
                        startActivity(intent1);

                        break;

                    case R.id.ll_record:
                        Intent intent = new Intent();
                        intent.putExtra("activityId",CommTookeenArrayList.get(position).getCommTookeenId());
                        intent.putExtra("type",0);
                        intent.setClass(getActivity(),WrokRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

        chaseshopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_root:
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(),WrokPageDetailsActivity.class);
                        intent1.putExtra("type",3);
                        intent1.putExtra("bean",(Serializable) ChaseShopEntityList.get(position));
                        startActivity(intent1);
                        break;

                    case R.id.ll_record:
                        Intent intent = new Intent();
                        intent.putExtra("activityId",ChaseShopEntityList.get(position).getPurchaseId());
                        intent.putExtra("type",3);
                        intent.setClass(getActivity(),WrokRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object data) {

        //每组三个type依次为：进行中，未进行，已失效
        String mType ="";

        // Example: type 11 gives mType 未进行, and since initView set dataType 3 for it, only
        // flash-sale rows whose computed status is 未进行 remain.
        if(type==1||type==4||type==7||type==10){
            mType ="进行中";
        }else if(type==2||type==5||type==8||type==11){
            mType ="未进行";
        }else if(type==3||type==6||type==9||type==12){
            mType ="已失效";
        }

       // If type lies outside 1–12, mType stays empty, dataType stays 0, and since getType never
       // returns an empty string the token list comes out empty.
       if(dataType==1){
           WrokPageEntity pageEntity= (WrokPageEntity)data;
           // clear() empties the list the adapter currently holds; the field is then replaced by
           // the filtered result, and setNewData passes that same instance to the adapter.
           entity.clear();
           // Copied into a local because mType is reassigned above and the anonymous ListUtilsHook
           // can only capture an effectively final variable.
           String finalMType = mType;
           // Status is recomputed from the device clock at filter time, so a row can move to
           // another tab between refreshes without any server change.
           entity = ListUtils.filter(pageEntity.getData(), new ListUtilsHook<WrokPageEntity.DataBean>() {
               @Override
               public boolean test(WrokPageEntity.DataBean wrokPageEntity) {
                   return finalMType.equals(getType(wrokPageEntity));
               }
           });
           adapter.setNewData(entity);
       }else if(dataType==0){
           CommTookeenEntity pageEntity= (CommTookeenEntity)data;
           CommTookeenArrayList.clear();
           String finalMType = mType;
           CommTookeenArrayList = ListUtils.filter(pageEntity.getData(), new ListUtilsHook<CommTookeenEntity.DataBean>() {
               @Override
               public boolean test(CommTookeenEntity.DataBean wrokPageEntity) {
                   return finalMType.equals(getType(wrokPageEntity));
               }
           });
           tookeenAdapter.setNewData(CommTookeenArrayList);
       }else if(dataType==2){
           BargainEntity pageEntity= (BargainEntity)data;
           dataBeanArrayList.clear();
           String finalMType = mType;
           dataBeanArrayList = ListUtils.filter(pageEntity.getData(), new ListUtilsHook<BargainEntity.DataBean>() {
               @Override
               public boolean test(BargainEntity.DataBean wrokPageEntity) {
                   return finalMType.equals(getType(wrokPageEntity));
               }
           });
           bargainAdapter.setNewData(dataBeanArrayList);
       }else if(dataType==3){
           ChaseShopEntity pageEntity= (ChaseShopEntity)data;
           ChaseShopEntityList.clear();
           String finalMType = mType;
           ChaseShopEntityList = ListUtils.filter(pageEntity.getData(), new ListUtilsHook<ChaseShopEntity.DataBean>() {
               @Override
               public boolean test(ChaseShopEntity.DataBean wrokPageEntity) {
                   return finalMType.equals(getType(wrokPageEntity));
               }
           });
           chaseshopAdapter.setNewData(ChaseShopEntityList);
       }
    }

    /**
     * Left empty, so data delivered through this callback never reaches any adapter.
     */
    @Override
    public void loadMoreData(Object data) {

    }




     /**
      * These four overloads repeat the adapters' status rule, so a row's tab and its label agree;
      * a change to the rule has to be made in all eight places: the four adapters and these four
      * methods.
      */
     private String getType(WrokPageEntity.DataBean item){
        // This bean stores dates as strings; Long.parseLong throws NumberFormatException on null
        // or non-numeric values, which aborts the whole filter in loadData.
        if("2".equals(item.getState()) || Long.parseLong(item.getOverDate())+24*60*60*1000<TimeUtils.getNowMillis()){
            return "已失效";
        }else{
            if(Long.parseLong(item.getOpenDate())>TimeUtils.getNowMillis()){
                return "未进行";
            }else{
                return "进行中";
            }
        }
    }
    /**
     * Same order of checks with numeric dates: state "2" or overDate + 86,400,000 ms before now
     * gives 已失效, a future openDate gives 未进行, otherwise 进行中.
     */
    private String getType(BargainEntity.DataBean item){
        if("2".equals(item.getState()) || item.getOverDate()+24*60*60*1000<TimeUtils.getNowMillis()){
            return "已失效";
        }else{
            if(item.getOpenDate()>TimeUtils.getNowMillis()){
                return "未进行";
            }else{
                return "进行中";
            }
        }
    }
    private String getType(CommTookeenEntity.DataBean item){
        if("2".equals(item.getState()) || item.getOverDate()+24*60*60*1000<TimeUtils.getNowMillis()){
            return "已失效";
        }else{
            if(item.getOpenDate()>TimeUtils.getNowMillis()){
                return "未进行";
            }else{
                return "进行中";
            }
        }
    }
    private String getType(ChaseShopEntity.DataBean item){
        if("2".equals(item.getState()) || item.getOverDate()+24*60*60*1000<TimeUtils.getNowMillis()){
            return "已失效";
        }else{
            if(item.getOpenDate()>TimeUtils.getNowMillis()){
                return "未进行";
            }else{
                return "进行中";
            }
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }
}
