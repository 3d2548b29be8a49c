/*
 * Shows a bottom dialog where the user picks a person from the passed list, a day tab and a start
 * slot among 48 half-hour slots, then hands the chosen id, name, start and end millis to a
 * DialogListenter. initViews selects the first person, requests booked times from the server and
 * builds one ViewPager page per title from CommonUtils.getTitles(). Every page's grid adapter
 * reads the same listContent, and ashData greys the slots covered by the selected person's
 * bookings on the selected day. The fields tecId, mData and dataBeans drive that greying, while
 * startClick and endClick hold the picked range. Any change of person, tab or loaded bookings runs
 * ashData, which also clears that range.
 */
package com.elsavia.shared.widget.dialog;
import com.elsavia.shared.api.network.ServerConfig;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.SelgrovelistEntity;
import com.elsavia.module.bean.normalbean.DialogContentDatas;
import com.elsavia.module.bean.requestbean.WeekMakeEntity;
import com.elsavia.module.bean.responsebean.GetWeekMakeEntity;
import com.elsavia.shared.api.apis.MyApi;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Needs a FragmentActivity, whose runOnUiThread carries every redraw started by ashData.
 */
public class OrderTimeDialog extends Dialog {

    /**
     * One map per day tab: its first non-null key becomes mData for that day, and its first
     * non-null value becomes the tab label.
     */
    private List<HashMap<Long, String>> listTitle = new ArrayList<>();
    /**
     * The 48 half-hour slots. Index i starts i times 30 minutes into the day, which isClick relies
     * on when turning indices into times. Every page adapter holds this same list, so greying is
     * shared by all pages.
     */
    private List<DialogContentDatas> listContent = new ArrayList<>();
    private DialogListenter listenter;
    /**
     * Own list copied from the caller's, but the beans inside are the caller's objects, so the
     * select flags set here change on them too.
     */
    private List<SelgrovelistEntity.DataBean> list = new ArrayList<>();
    private TeacherAdapter adapter;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Appointment length in minutes; it sets how many slots one tap picks.
     */
    private int time = 30;
    /**
     * Bookings from the server, appended on each successful load and filtered by person and day in
     * ashData.
     */
    private List<GetWeekMakeEntity.DataBean> dataBeans = new ArrayList<>();
    /**
     * Id of the selected person; it stays empty when the passed list is empty.
     */
    private String tecId = "";
    private String tecName = "";
    /**
     * Millis key of the selected day tab, the base for slot times in both ashData and isClick.
     */
    private long mData;
    /**
     * Start index and exclusive end index of the picked slots; -1 means nothing is picked, which
     * both the slot drawing and isClick test.
     */
    public int startClick = -1;
    public int endClick = -1;
    private TabPagerAdapter pagerAdapter;
    /**
     * Index of the visible tab; setNotity redraws only that page.
     */
    private int page = 0;
    private FragmentActivity context;

    /**
     * A null list throws from addAll. A time of 0 still picks one slot, since 0 % 30 is 0 and
     * endSlot becomes position + 1.
     */
    public OrderTimeDialog(@NonNull FragmentActivity context, List<SelgrovelistEntity.DataBean> list, int time, DialogListenter listenter) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.list.clear();
        this.list.addAll(list);
        this.time = time;
        this.listenter = listenter;
    }

    /**
     * Start and end are millis built from mData; the end is the start of the last picked slot, not
     * the moment it finishes.
     */
    public interface DialogListenter {
        void OnClick(String tecId,String tecName, Long startTime, Long endTime);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_select})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_select:
                // startClick leaves -1 only after a range passes the checks in ItemAdapter.
                // 1800000 ms is 30 minutes, so startClick 10 and endClick 13 give mData plus 5 h
                // and mData plus 6 h.
                if (startClick != -1) {
                    listenter.OnClick(tecId,tecName, mData + (startClick) * 1800000, mData + (endClick - 1) * 1800000);
                    dismiss();
                } else {
                    ToastUtil.error("请选择预约时间段");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_time_dialog_layout);
        // Binding must follow setContentView so the views exist, and must precede initViews, which
        // uses the bound fields.
        ButterKnife.bind(this);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }


    private void initViews() {
        // Clears flags left on the caller's beans so that only one person shows as selected.
        for (SelgrovelistEntity.DataBean bean : list) {
            bean.setSelect(false);
        }
        // With an empty list nobody is selected and tecId stays empty, so no booking matches it.
        if(list.size()>0){
            list.get(0).setSelect(true);
            tecId = list.get(0).getUserId();
            tecName =list.get(0).getClerkName();
        }

        adapter = new TeacherAdapter(R.layout.teacher_adapter_item, list);
        RecyclerViewHelper.initRecyclerViewH(context, recyclerView, adapter);
        // Fired by the root click registered in TeacherAdapter.convert. Choosing another person
        // reruns ashData, which regreys for that person and drops any picked range.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (SelgrovelistEntity.DataBean bean : list) {
                    bean.setSelect(false);
                }
                list.get(position).setSelect(true);
                tecId = list.get(position).getUserId();
                tecName =list.get(position).getClerkName();
                ashData();
                adapter.notifyDataSetChanged();
            }
        });
        // Loads booked times once per dialog. The subscribeOn(Schedulers.io()) nearest the source
        // decides where the request runs, and observeOn hands both callbacks to the main thread.
        MyApi myApi = Networks.getInstance(context).getMyApi();
        WeekMakeEntity weekMakeEntity = new WeekMakeEntity();
        weekMakeEntity.setCommercialCode(PublicData.getCommercialCode());
        weekMakeEntity.setConsumeCode("");
        myApi.getweekmake(ServerConfig.BASE + "/service-appapi/appclientmake/getweekmake", weekMakeEntity).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GetWeekMakeEntity>() {
            @Override
            public void call(GetWeekMakeEntity entity) {
                Gson gson = new Gson();
                LogUtil.w("OrderTimeDialog","OrderTimeDialog:"+gson.toJson(entity));
                // Only a true flag with a non-empty list changes state; otherwise every slot stays
                // white.
                if (entity.isFlag()){
                   if(entity.getData()!=null&&entity.getData().size()>0){
                       dataBeans.addAll(entity.getData());
                       ashData();
                   }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.w("OrderTimeDialog","throwable:"+throwable.getMessage());
                boolean noNetwork = throwable instanceof NoNetworkException;
                ToastUtil.error(noNetwork ? "网络不可用，已预约时间未能加载" : "已预约时间加载失败");
            }
        });
        // Tabs, pages and mData all come from these titles, so the page count equals their size.
        listTitle.addAll(CommonUtils.getTitles());
        // Order matters: each slot's index times 30 minutes must equal its start, for example
        // index 19 is 09:30.
        listContent.add(new DialogContentDatas("00:00", false));
        listContent.add(new DialogContentDatas("00:30", false));
        listContent.add(new DialogContentDatas("01:00", false));
        listContent.add(new DialogContentDatas("01:30", false));
        listContent.add(new DialogContentDatas("02:00", false));
        listContent.add(new DialogContentDatas("02:30", false));
        listContent.add(new DialogContentDatas("03:00", false));
        listContent.add(new DialogContentDatas("03:30", false));
        listContent.add(new DialogContentDatas("04:00", false));
        listContent.add(new DialogContentDatas("04:30", false));
        listContent.add(new DialogContentDatas("05:00", false));
        listContent.add(new DialogContentDatas("05:30", false));
        listContent.add(new DialogContentDatas("06:00", false));
        listContent.add(new DialogContentDatas("06:30", false));
        listContent.add(new DialogContentDatas("07:00", false));
        listContent.add(new DialogContentDatas("07:30", false));
        listContent.add(new DialogContentDatas("08:00", false));
        listContent.add(new DialogContentDatas("08:30", false));
        listContent.add(new DialogContentDatas("09:00", false));
        listContent.add(new DialogContentDatas("09:30", false));
        listContent.add(new DialogContentDatas("10:00", false));
        listContent.add(new DialogContentDatas("10:30", false));
        listContent.add(new DialogContentDatas("11:00", false));
        listContent.add(new DialogContentDatas("11:30", false));
        listContent.add(new DialogContentDatas("12:00", false));
        listContent.add(new DialogContentDatas("12:30", false));
        listContent.add(new DialogContentDatas("13:00", false));
        listContent.add(new DialogContentDatas("13:30", false));
        listContent.add(new DialogContentDatas("14:00", false));
        listContent.add(new DialogContentDatas("14:30", false));
        listContent.add(new DialogContentDatas("15:00", false));
        listContent.add(new DialogContentDatas("15:30", false));
        listContent.add(new DialogContentDatas("16:00", false));
        listContent.add(new DialogContentDatas("16:30", false));
        listContent.add(new DialogContentDatas("17:00", false));
        listContent.add(new DialogContentDatas("17:30", false));
        listContent.add(new DialogContentDatas("18:00", false));
        listContent.add(new DialogContentDatas("18:30", false));
        listContent.add(new DialogContentDatas("19:00", false));
        listContent.add(new DialogContentDatas("19:30", false));
        listContent.add(new DialogContentDatas("20:00", false));
        listContent.add(new DialogContentDatas("20:30", false));
        listContent.add(new DialogContentDatas("21:00", false));
        listContent.add(new DialogContentDatas("21:30", false));
        listContent.add(new DialogContentDatas("22:00", false));
        listContent.add(new DialogContentDatas("22:30", false));
        listContent.add(new DialogContentDatas("23:00", false));
        listContent.add(new DialogContentDatas("23:30", false));
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.colorAccent));
        pagerAdapter = new TabPagerAdapter();
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit as large as the page count keeps every page instantiated once shown, instead of
        // destroyed and recreated.
        my_viewpager.setOffscreenPageLimit(listTitle.size());
        // setupWithViewPager made one tab per page; each gets a custom view labelled from its
        // title map.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = my_sliding_tabs.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            // Tab 0 is already selected before the listener below is set, so its highlight and
            // mData are set here by hand.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                mData = getFirstOrNullKey(listTitle.get(0));
            }
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(getFirstOrNull(listTitle.get(i)));
        }
        // Changing the day moves the pager and sets mData and page, then ashData regreys for the
        // new day and clears the picked range.
        my_sliding_tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                my_viewpager.setCurrentItem(tab.getPosition());
                LogUtil.i("TabLayout", "TabLayout tab.getPosition():" + tab.getPosition());
                mData = getFirstOrNullKey(listTitle.get(tab.getPosition()));
                page = tab.getPosition();
                ashData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the label's selected state is reset; the pager is left as it is.
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Runs on the UI thread. It clears the current selection, then greys the day's slots that fall
     * inside the selected teacher's bookings. The UI refresh goes through runOnUi. It
     * must run again whenever the teacher, the day or the loaded bookings change.
     */
    private void ashData() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                endClick = -1;
                startClick = -1;
                // Bookings of the selected person on the selected day, matched by comparing the
                // yyyy-MM-dd strings of mData and of each booking's start.
                List<GetWeekMakeEntity.DataBean> dataBeanTec = new ArrayList<>();
                String dataStr = TimeUtils.millis2String(mData,"yyyy-MM-dd");
                for (GetWeekMakeEntity.DataBean bean : dataBeans) {
                    LogUtil.i("ashData","tecId:"+tecId+"   getMakeTeacherid:"+bean.getMakeTeacherid());
                    if (tecId.equals(bean.getMakeTeacherid())) {
                        if(dataStr.equals(TimeUtils.millis2String(bean.getMakestateDate(),"yyyy-MM-dd"))){
                            dataBeanTec.add(bean);
                        }
                    }
                }

                // Greying from an earlier person or day is cleared first so that it does not carry
                // over.
                for (DialogContentDatas datas:listContent){
                    datas.setGray(false);
                }

                for (DialogContentDatas content :listContent){
                    long loaclTime = TimeUtils.string2Millis(dataStr+" "+content.getTime(),"yyyy-MM-dd HH:mm");
                    for (GetWeekMakeEntity.DataBean dataBean :dataBeanTec){
                        // Both ends are inclusive: a booking with start 09:00 and stop 10:00 that
                        // day greys 09:00, 09:30 and 10:00.
                        if (dataBean.getMakestateDate()<=loaclTime&&loaclTime<=dataBean.getMakestopDate()){
                            content.setGray(true);
                            LogUtil.i("listContent","listContent 置灰时间:"+TimeUtils.millis2String(loaclTime));
                        }
                    }
                }
                runOnUi();
            }
        });
    }

    /**
     * Posts setNotity to the UI thread; when already on it, runOnUiThread runs it at once.
     */
    private void runOnUi() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.setNotity();
            }
        });
    }

    /**
     * Draws the horizontal list of people, with the selected one in red with white text.
     */
    public class TeacherAdapter extends BaseQuickAdapter<SelgrovelistEntity.DataBean, BaseViewHolder> {

        public TeacherAdapter(int layoutResId, @Nullable List<SelgrovelistEntity.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelgrovelistEntity.DataBean item, int position) {
            // Registers root for the child click handled in initViews.
            helper.addOnClickListener(R.id.root);
            helper.setText(R.id.tab_text, item.getClerkName());
            LinearLayout layout = (LinearLayout) helper.getView(R.id.root);
            TextView textView = (TextView) helper.getView(R.id.tab_text);
            if (item.isSelect()) {
                layout.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));
            }
        }
    }

    /**
     * One page per title, each a grid over the shared slot list.
     */
    public class TabPagerAdapter extends PagerAdapter {
        /**
         * Gains one ItemAdapter per instantiateItem call and never loses one; setNotity treats its
         * index as the page index.
         */
        public List<ItemAdapter> itemAdapters = new ArrayList<>();

        public TabPagerAdapter() {
            super();
            itemAdapters.clear();
        }

        public void setNotity() {
            // Skips a page whose adapter has not been created yet.
            if (itemAdapters.size() > page) {
                itemAdapters.get(page).setNewData(listContent);
            }
        }

        @Override
        public int getCount() {
            return listTitle.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets its own ItemAdapter over the same listContent, so data is shared but
            // each adapter must be told to redraw.
            View view = getLayoutInflater().inflate(R.layout.tab_pager_adapter_layout, null);
            container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
            ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_adapter_layout, listContent);
            RecyclerViewHelper.initRecyclerViewG(context, rv, true, itemAdapter, 6);
            itemAdapters.add(itemAdapter);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's ItemAdapter stays in itemAdapters after its view is removed.
            container.removeView((View) object);
        }
    }

    /**
     * Draws one slot: grey wins over selection, and positions from startClick up to endClick minus
     * one are drawn red.
     */
    public class ItemAdapter extends BaseQuickAdapter<DialogContentDatas, BaseViewHolder> {

        public ItemAdapter(int layoutResId, @Nullable List<DialogContentDatas> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DialogContentDatas item, int position) {
            TextView textView = (TextView) helper.getView(R.id.tv_time);
            helper.setText(R.id.tv_time, item.getTime());
            if (item.isGray()) {
                helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // With both fields at -1 no position satisfies this, so nothing shows as selected.
                if (startClick <= position && position < endClick) {
                    helper.getView(R.id.root).setSelected(true);
                    helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    helper.getView(R.id.root).setSelected(false);
                    helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }
            }
            LogUtil.i("endClick", "endClick:" + endClick);
            helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // end slot (exclusive) of the half-hour slots covered by the appointment length
                    int endSlot = 0;
                    // Gives the exclusive end index of the selection. For time 60 at position 10,
                    // endSlot is 13 and covers 05:00, 05:30 and 06:00. For time 45, the leftover 15
                    // minutes adds one more slot, so endSlot is also 13. For time 30, endSlot is 12.
                    if (time % 30 != 0) {
                        endSlot = position + (time / 30) + 2;
                    } else {
                        endSlot = position + (time / 30) + 1;
                    }
                    boolean isGrey = false;
                    // Also bounded by the list size, since endSlot may run past the last slot.
                    for (int i = position; i < endSlot && i < listContent.size(); i++) {
                        if (listContent.get(i).isGray()) {
                            isGrey = true;
                        }
                    }
                    // A grey slot anywhere in the span refuses the whole pick and keeps any
                    // earlier range.
                    if (isGrey) {
                        ToastUtil.error("预约时间冲突，请重新选择预约时间");
                    } else {
                        // For time 60 at position 46, endSlot is 49, past the 48 slots, so the
                        // pick is refused for lack of time.
                        if (endSlot <= listContent.size()) {
                            endClick = endSlot;
                            startClick = position;
                            LogUtil.i("endClick", "endClick:" + endClick + "  startClick:" + startClick);
                            // Redraws only this page's adapter; the range is stored on the dialog,
                            // not per page.
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.error("可预约时间不足，请重新选择预约时间");
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns the first non-null value in the map's iteration order, or null for an empty map or
     * one with only null values. For a one-entry map that is its only value.
     */
    private static String getFirstOrNull(Map<Long, String> map) {
        String value = null;
        for (Map.Entry<Long, String> entry : map.entrySet()) {
            value = entry.getValue();
            if (value != null) {
                break;
            }
        }
        return value;
    }

    /**
     * Same walk over keys. The result is unboxed into mData, so each title map needs a non-null
     * key.
     */
    private static Long getFirstOrNullKey(Map<Long, String> map) {
        Long obj = null;
        for (Map.Entry<Long, String> entry : map.entrySet()) {
            obj = entry.getKey();
            if (obj != null) {
                break;
            }
        }
        return obj;
    }
}
