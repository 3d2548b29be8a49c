/*
 * Shows the projects returned by the presenter in a two-column grid and lets the user tick the
 * ones to publish. The ticked items are previewed above the grid as a single image or as a
 * swipeable card stack. When a GetcompanyProjectEntity arrives, every project starts ticked. Each
 * tick toggle edits selectId and selectList together, clears the card stack and rebuilds the
 * preview through loadData(). Pressing tv_use sends the selection to the presenter. A
 * BaseSimpleEntity reply, or an OK result from the detail screen opened with request code 100,
 * sets RESULT_OK and closes the screen.
 */
package com.elsavia.module.managementcard;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ex.commProject;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import com.elsavia.module.managementcard.detail.CardTemplaDetailActivity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.swipecardview.SwipeFlingAdapterView;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for the swipe stack's fling and click
 * callbacks; of those callbacks, only removeFirstObjectInAdapter and onAdapterAboutToEmpty do any
 * work here.
 */
public class CardTemplateActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View, SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener {

    private static final String TAG = CardTemplateActivity.class.getSimpleName();
    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    private CommonListView commonListView;
    private View emptyView;
    private InnerAdapter adapter;
    private int cardWidth;
    private int cardHeight;
    /**
     * Project ids of the ticked items, kept in step with selectList; it is public because
     * CardTemplateAdapter reads it to choose each cell's tick background.
     */
    public ArrayList<String> selectId = new ArrayList<>();
    /**
     * Every project shown in the grid; this same list instance is handed to CardTemplateAdapter,
     * so clearing or filling it and then notifying redraws the grid.
     */
    private List<GetcompanyProjectEntity.DataBean> list = new ArrayList<>();
    /**
     * The ticked entities in the order they were ticked; it feeds both the preview in loadData()
     * and the upload in isClick.
     */
    private List<GetcompanyProjectEntity.DataBean> selectList = new ArrayList<>();
    private CardTemplateAdapter cardTemplateAdapter;
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_template_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("发布卡项");
        mStateView = StateView.inject(this);
        iv_top.setImageDrawable(getResources().getDrawable(R.mipmap.work_no_card_item));
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        cardTemplateAdapter = new CardTemplateAdapter(R.layout.card_template_item_adapter, list);
        RecyclerViewHelper.initRecyclerViewG(this, rv, cardTemplateAdapter, 2);
        DisplayMetrics dm = getResources().getDisplayMetrics();


        float density = dm.density;
        // Card width is the screen width less 36dp, and image height is the screen height less
        // 470dp; for example, 1080x1920 px at density 3 gives 1080-108=972 px wide and
        // 1920-1410=510 px high, which InnerAdapter.getView applies to newly inflated cards.
        cardWidth = (int) (dm.widthPixels - (36 * density));
        cardHeight = (int) (dm.heightPixels - (470 * density));

        swipeView.setIsNeedSwipe(true);
        swipeView.setFlingListener(this);
        swipeView.setOnItemClickListener(this);
        adapter = new InnerAdapter();
        swipeView.setAdapter(adapter);
        cardTemplateAdapter.setEmptyView(emptyView);
        // The request is asynchronous, so the loadData() that follows runs with an empty
        // selectList and shows the placeholder until the reply reaches loadData(Object).
        mPresenter.getcompanyProject();
        loadData();

    }

    private void testdata() {
    }

    @Override
    public void initListener() {
        super.initListener();
        cardTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Tapping the cell's root opens the detail screen with the entity as a
                // Serializable extra; request code 100 lets onActivityResult close this screen as
                // well.
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent(CardTemplateActivity.this, CardTemplaDetailActivity.class);
                    intent.putExtra("item", (Serializable) list.get(position));
                    startActivityForResult(intent, 100);
                } else {


                    // Any other child click toggles the tick. If the id is already ticked,
                    // selectList is searched for the entity with the same id, and the last match
                    // is removed from both collections. Otherwise the item is added only if no
                    // entity with that id is already in selectList.
                    if (selectId.contains(list.get(position).getProjectId())) {
                        GetcompanyProjectEntity.DataBean repeatEntity = new GetcompanyProjectEntity.DataBean();
                        boolean repeat = false;
                        for (GetcompanyProjectEntity.DataBean bean : selectList) {
                            if (bean.getProjectId() != null && bean.getProjectId().equals(list.get(position).getProjectId())) {
                                repeat = true;
                                repeatEntity = bean;
                            }
                        }
                        if (repeat) {
                            selectId.remove(repeatEntity.getProjectId());
                            selectList.remove(repeatEntity);
                        }
                    } else {

                        boolean has = false;
                        for (GetcompanyProjectEntity.DataBean bean : selectList) {
                            if (bean.getProjectId() != null && bean.getProjectId().equals(list.get(position).getProjectId())) {
                                has = true;
                            }
                        }
                        if (!has) {
                            selectId.add(list.get(position).getProjectId());
                            selectList.add(list.get(position));
                        }

                    }
                    // Resetting the grid data redraws every tick; the card stack is emptied before
                    // loadData() refills it, so cards from the old selection are not mixed with
                    // the new ones.
                    mAdapter.setNewData(list);
                    adapter.clear();
                    loadData();
                }
            }
        });
    }


    @OnClick(R.id.tv_use)
    public void isClick(View v) {
        if (v.getId() == R.id.tv_use) {

            // At least one item must be ticked. Each selected entity is stamped with the
            // commercial code before the list is wrapped in commProject; the same objects also sit
            // in list.
            if (selectList.size() > 0) {
                commProject inserttatch = new commProject();
                for (GetcompanyProjectEntity.DataBean bean : selectList)
                    bean.setCommercialCode(PublicData.getCommercialCode());
                inserttatch.setCommProject(selectList);
                mPresenter.inserttatch(inserttatch);
            } else {
                // With nothing ticked, the user only gets a toast asking them to choose a
                // template.
                ToastUtil.success("请选择模板");
            }
        }

    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
        
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // this is the simplest way to delete an object from the Adapter (/AdapterView)
        adapter.remove(0);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
    }

    @Override
    public void onRightCardExit(Object dataObject) {
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        LogUtil.i("onAdapterAboutToEmpty", "onAdapterAboutToEmpty:" + itemsInAdapter);
        if (itemsInAdapter == 3) {
            loadData();
        }
    }

    @Override
    public void onScroll(float progress, float scrollXProgress) {

    }

    /**
     * One card in the stack; getView reads only headerIcon, and loadData() never sets id.
     */
    public static class Talent {
        public String id;
        public String headerIcon;

    }

    /**
     * Holds the Talent cards behind swipeView; the stack is cleared on every tick toggle and
     * refilled in batches of 20.
     */
    private class InnerAdapter extends BaseAdapter {
        ArrayList<Talent> objs = new ArrayList<>();

        public void addAll(Collection<Talent> collection) {
            // notifyDataSetChanged runs only when the stack was empty before the add; appending to
            // a stack that already has cards adds them without a notify call.
            if (isEmpty()) {
                objs.addAll(collection);
                notifyDataSetChanged();
            } else {
                objs.addAll(collection);
            }
        }

        public void clear() {
            objs.clear();
            notifyDataSetChanged();
        }

        @Override
        public boolean isEmpty() {
            return objs.isEmpty();
        }

        public void remove(int index) {
            if (index > -1 && index < objs.size()) {
                objs.remove(index);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return objs.size();
        }

        @Override
        public Talent getItem(int position) {
            // Returns null when there are no cards.
            if (objs == null || objs.size() == 0) {
                return null;
            }
            return objs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Talent talent = getItem(position);
            ViewHolder holder;
            // New views get cardWidth and cardHeight from initView and keep their holder in the
            // tag; recycled views reuse that holder and the sizes already set.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_template_adapter_item, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
                convertView.getLayoutParams().width = cardWidth;

                holder.portraitView = (ImageView) convertView.findViewById(R.id.portrait);
                holder.portraitView.getLayoutParams().height = cardHeight;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GlideUtil.loadImageViewLodingCorners(CardTemplateActivity.this, talent.headerIcon, holder.portraitView, R.drawable.default_image, R.drawable.default_image, 20);
            return convertView;
        }
    }

    private void loadData() {

        // The preview has three modes: more than one ticked item shows the card stack, exactly one
        // shows that item's icon in iv_top, and none shows the placeholder image.
        if (selectList.size() > 1) {
            iv_top.setVisibility(View.INVISIBLE);
            swipeView.setVisibility(View.VISIBLE);

            // Visible cards are capped at 4; for example, 6 ticked items give 4 and 2 give 2.
            int count = selectList.size() > 4 ? 4 : selectList.size();
            swipeView.setMaxVisible(count);
            // A copy is taken so the background thread never reads selectList while the UI thread
            // changes it; it is also compared in onPostExecute to detect a newer selection.
            final List<GetcompanyProjectEntity.DataBean> snapshot = new ArrayList<>(selectList);
            new AsyncTask<Void, Void, List<Talent>>() {
                @Override
                protected List<Talent> doInBackground(Void... params) {
                    ArrayList<Talent> list = new ArrayList<>();
                    // Builds 20 cards that cycle through the snapshot by index modulo its size;
                    // with 3 items the icons go 0,1,2,0,1,2 and so on up to card 19, which uses
                    // item 1. The size is at least 2 in this branch, so the modulo never divides
                    // by zero.
                    for (int i = 0; i < 20; i++) {
                        Talent talent = new Talent();
                        talent.headerIcon = snapshot.get(i % snapshot.size()).getProjectIocn();
                        list.add(talent);
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(List<Talent> list) {
                    super.onPostExecute(list);
                    // onPostExecute runs on the UI thread, so the adapter is changed there rather
                    // than in doInBackground. Cards built for an older selection are dropped.
                    if (snapshot.equals(selectList)) {
                        adapter.addAll(list);
                    }
                }
            }.execute(new Void[0]);
        } else if (selectList.size() == 1) {
            iv_top.setVisibility(View.VISIBLE);
            swipeView.setVisibility(View.INVISIBLE);

            // With a single ticked item, its icon is shown with 30 px corners and the swipe stack
            // is hidden.
            GlideUtil.loadImageViewLodingCorners(this, selectList.get(0).getProjectIocn(), iv_top, R.drawable.default_image, R.drawable.default_image, 30);
        } else {
            iv_top.setVisibility(View.VISIBLE);
            swipeView.setVisibility(View.INVISIBLE);
            // Restores the same placeholder drawable that initView sets.
            iv_top.setImageDrawable(getResources().getDrawable(R.mipmap.work_no_card_item));

        }
    }

    @Override
    public void loadData(Object data) {
        // A project list replaces all three collections and then ticks every project, so after
        // each load the whole list starts selected; the preview, the grid and the bottom bar are
        // then refreshed.
        if (data instanceof GetcompanyProjectEntity) {

            list.clear();
            selectId.clear();
            selectList.clear();
            list.addAll(((GetcompanyProjectEntity) data).getData());

            for (GetcompanyProjectEntity.DataBean bean : list) {
                selectId.add(bean.getProjectId());
                selectList.add(bean);
            }
            loadData();

            cardTemplateAdapter.notifyDataSetChanged();
            rl_bottom.setVisibility(View.VISIBLE);
        } else if (data instanceof BaseSimpleEntity) {
            // 页面跳转

            ToastUtil.success(((BaseSimpleEntity) data).getMsg());

            // This is the reply to inserttatch; RESULT_OK tells the screen that started this one,
            // for example ManagementCardActivity with request code 100, that it should reload.
            setResult(RESULT_OK);
            finish();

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
        // Loading and content states are switched by the request callbacks for both the project
        // list and the upload.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }


    private static class ViewHolder {
        ImageView portraitView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the detail screen finishes with OK, that result is passed on and this screen closes
        // too, so both screens leave the back stack together.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
