/*
 * Runs a product detail screen with three parts: an auto-advancing image carousel, two tabs that
 * show or hide the top section, and action buttons. Flow: onCreate sets the layout, initData
 * builds the carousel and fills list_radioGroup, then initView wires buttons, tabs and fling
 * detection. The carousel's ViewPager reports Integer.MAX_VALUE pages that wrap over four
 * ImageViews. ImageHandler advances it every MSG_DELAY ms, goes quiet while the user drags, and is
 * told each selected page so the next tick continues from there. Vertical flings call
 * onMoveUp/onMoveDown, which toggle topLayout's visibility and keep both tabs in step.
 */
package com.elsavia.module.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.view.activity.work.ContactForUsActivity;
import com.elsavia.shared.basic.BaseGestureImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity  extends FragmentActivity implements  View.OnClickListener, BaseGestureImpl.OnFlingListener {

    /**
     * Dot radio-button ids in page order; onPageSelected indexes it 0 to 3, so it must be filled
     * by setRadioGroup before any page change.
     */
    private List<Integer> list_radioGroup = new ArrayList<Integer>();
    private ViewPager viewPager;
    /**
     * Posts carousel ticks back to this activity; the handler holds the activity only weakly, so
     * delayed messages do not keep it alive.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<ProductDetailActivity>(this));
    private ListView listViewBottom;
    private RadioButton radio_tab1;
    private RadioButton radio_tab2;

    private GestureDetector mGestureDetector;
    private NestedScrollView mScrollView;
    private LinearLayout topLayout;
    private TextView product_introduceTv;
    private RadioGroup topRadioGroup;

    private RadioGroup radioGroup;
    private List<Map<String,Object>> listDataTop = new ArrayList<Map<String,Object>>();
    private List<Map<String,Object>> listData_bottom = new ArrayList<Map<String,Object>>();
    /**
     * Read by the ImageHandler constructor to choose the starting page index.
     */
    private static int picSize = 4;
    private TextView product_goShopTv;
    private TextView product_contact_shopTv;
    private TextView product_addCartTv;
    private TextView product_rentTv;
    private TextView product_buyNowTv;
    private TextView shareTv;
    private TextView cartTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail_activity);
        initData();
        initView();
    }

    private void initView(){
        topRadioGroup = (RadioGroup) findViewById(R.id.top_tab_group);
        product_introduceTv = (TextView) findViewById(R.id.product_introduce);
        topLayout = (LinearLayout) findViewById(R.id.top);
        mScrollView = (NestedScrollView) findViewById(R.id.mScrollView);
        radio_tab1 = (RadioButton) findViewById(R.id.tab1);
        radio_tab2 = (RadioButton) findViewById(R.id.tab2);
        product_goShopTv = (TextView) findViewById(R.id.product_goShop);
        product_contact_shopTv = (TextView) findViewById(R.id.product_contact_shop);
        product_addCartTv = (TextView) findViewById(R.id.product_addCart);
        product_rentTv = (TextView) findViewById(R.id.product_rent);
        shareTv = (TextView) findViewById(R.id.shareTv);
        cartTv = (TextView) findViewById(R.id.cartTv);
        product_buyNowTv = (TextView) findViewById(R.id.product_buyNow);
        product_goShopTv.setOnClickListener(this);
        product_contact_shopTv.setOnClickListener(this);
        product_rentTv.setOnClickListener(this);
        product_addCartTv.setOnClickListener(this);
        product_buyNowTv.setOnClickListener(this);
        radio_tab1.setOnClickListener(this);
        radio_tab2.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        cartTv.setOnClickListener(this);
        // BaseGestureImpl turns flings into onMoveUp/onMoveDown calls on this activity.
        mGestureDetector = new GestureDetector(this , new BaseGestureImpl(this));
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不断监听手指的滑动
                mGestureDetector.onTouchEvent(event);
                // Every event also reaches the gesture detector first. The result of the
                // activity's onTouchEvent decides whether the touched view's own handling, such as
                // scrolling, is skipped.
                return ProductDetailActivity.this.onTouchEvent(event);
            }
        };
        mScrollView.setOnTouchListener(onTouchListener);
        topLayout.setOnTouchListener(onTouchListener);
        product_introduceTv.setOnTouchListener(onTouchListener);
        topRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab1:
                        // Acts only when visibility actually changes, then jumps to the top so the
                        // newly shown or hidden section starts in view.
                        if (topLayout.getVisibility() == View.GONE) {
                            topLayout.setVisibility(View.VISIBLE);
                            mScrollView.scrollTo(0,0);
                        }
                        break;
                    case R.id.tab2:
                        if (topLayout.getVisibility() == View.VISIBLE) {
                            topLayout.setVisibility(View.GONE);
                            mScrollView.scrollTo(0,0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == radio_tab1.getId()){
            // Routes the tab click through the group so the checked-change listener above does the
            // show/hide work.
            topRadioGroup.check(radio_tab1.getId());
        }else if(view.getId() == radio_tab2.getId()){
            topRadioGroup.check(radio_tab2.getId());
        }else if(view.getId() == product_contact_shopTv.getId()){
            Intent it = new Intent(this, ContactForUsActivity.class);
            startActivity(it);
        }else if(view.getId() == product_buyNowTv.getId()){
            // The action strings pick the dialog's mode: "buy" gives purchase labels, and "rent"
            // falls into its non-buy branch.
            new BuyOrRentSelectorDialog(this,"product","buy").show();
        }else if(view.getId() == product_rentTv.getId()){
            new BuyOrRentSelectorDialog(this,"product","rent").show();
        }
    }

    /**
     * Records the four dot ids in display order so index 0 to 3 maps to a dot. The fifth dot is
     * hidden because the carousel has four images.
     */
    private void setRadioGroup(){
        findViewById(R.id.f1);
        findViewById(R.id.f2);
        findViewById(R.id.f3);
        findViewById(R.id.f4);
        RadioButton f5 = (RadioButton) findViewById(R.id.f5);
        list_radioGroup.add(R.id.f1);
        list_radioGroup.add(R.id.f2);
        list_radioGroup.add(R.id.f3);
        list_radioGroup.add(R.id.f4);
        f5.setVisibility(View.GONE);
    }

    private void initData(){
        viewPager = (ViewPager)findViewById(R.id.main_viewpager);
        viewPager.setBackgroundResource(0);
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // Sets the pager height to a fixed 700 pixels, since layout params are in pixels.
        lp.height = 700;
        viewPager.setLayoutParams(lp);
        LayoutInflater inflater = LayoutInflater.from(this);
        radioGroup = (RadioGroup)findViewById(R.id.tab_group);

        List<ImageView> views = new ArrayList<ImageView>();
        ImageView view = ( ImageView)inflater.inflate(R.layout.item, null);
        ImageView view2 = ( ImageView)inflater.inflate(R.layout.item, null);
        ImageView view3 = ( ImageView)inflater.inflate(R.layout.item, null);
        ImageView view4 = ( ImageView)inflater.inflate(R.layout.item, null);

        view.setImageResource(R.drawable.default_image);
        view2.setImageResource(R.drawable.default_image);
        view3.setImageResource(R.drawable.default_image);
        view4.setImageResource(R.drawable.default_image);

        views.add(view);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        viewPager.setAdapter(new ImageAdapter(views));
        // Starts at 1, matching ImageHandler's initial currentItem. The listener is attached
        // afterward, so this first selection checks no dot.
        viewPager.setCurrentItem(1);
        //设置监听，主要是设置点点的背景
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, page, 0));
                // Maps the unbounded page to a dot index. For example, page 6 gives p = 2 and
                // checks f2; page 8 gives p = 0, treated as 4, and checks f4.
                if(page > 4)
                {
                    int p = page%4;
                    if(p == 0)
                        p = 4;

                    radioGroup.check(list_radioGroup.get(p-1));
                }
                else {
                    // Pages 1 to 4 map directly to dots f1 to f4, and page 0 is treated as 1 so
                    // the index stays in range.
                    if (page == 0)
                        page = 1;
                    radioGroup.check(list_radioGroup.get(page - 1));
                }
            }

            @Override
            public void onPageScrolled(
                    int arg0,
                    float arg1,
                    int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state ) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE://No operation
                        // When scrolling settles, restarts the timer chain that the dragging
                        // branch stopped.
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // Reaches handleMessage, which removes the pending update; nothing is
                        // reposted, so auto-advance stays paused until the next idle state.
                        handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts the first tick. Each later tick reposts itself in handleMessage.
        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
        setRadioGroup();
    }

    /**
     * 图片轮播任务
     */
    private static class ImageHandler extends Handler {

        /**
         * 请求更新显示的View。
         */
        protected static final int MSG_UPDATE_IMAGE  = 1;
        /**
         * 请求暂停轮播。
         */
        protected static final int MSG_KEEP_SILENT   = 2;
        /**
         * 请求恢复轮播。
         */
        protected static final int MSG_BREAK_SILENT  = 3;
        /**
         * 记录最新的页面Index。
         */
        protected static final int MSG_PAGE_CHANGED  = 4;

        /**
         * 轮播间隔时间
         */
        protected static final long MSG_DELAY = 3000;

        /**
         * 使用弱引用避免Handler泄露
         */
        private  WeakReference<ProductDetailActivity> weakReference;
        /**
         * Page index the next tick advances from. MSG_PAGE_CHANGED overwrites it with the real
         * current page.
         */
        private int currentItem = 0;

        protected  ImageHandler(WeakReference<ProductDetailActivity> wk) {
            weakReference = wk;
            // With more than two pictures, starts at page 1 to match the pager's initial item;
            // picSize is 4, so this branch is taken.
            if(picSize > 2)
                currentItem = 1;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProductDetailActivity activity = weakReference.get();
            // Drops the message once the activity has been collected, which also ends the timer
            // chain.
            if (activity ==null) {
                return;
            }
            //清除已有的消息
            if (activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                // Runs for every message type, so at most one update is ever pending: an update
                // resets the delay, and a pause just cancels.
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // Advances one page past the last recorded position. With the unbounded count
                    // this never wraps; the adapter's modulo picks the image.
                    currentItem++;
                    activity.viewPager.setCurrentItem(currentItem);
                    //准备下次播放
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    //只要不发送消息就暂停了
                    break;
                case MSG_BREAK_SILENT:
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    //记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the top section only after the scroll view has moved at least 300 px. It resets the
     * scroll and selects tab2 directly; visibility is already GONE, so the tab listener's guard
     * skips any repeat work.
     */
    @Override
    public void onMoveUp() {
        if (topLayout.getVisibility() == View.VISIBLE && mScrollView.getScrollY()>=300) {
            topLayout.setVisibility(View.GONE);
            mScrollView.scrollTo(0,0);
            radio_tab2.setChecked(true);
            radio_tab1.setChecked(false);
        }
    }

    @Override
    public void onMoveDown() {
        // Shows the top section again only near the top (scrollY below 300) while it is hidden,
        // and switches the checked tab back to tab1.
        if (topLayout.getVisibility() == View.GONE && mScrollView.getScrollY()<300) {
            topLayout.setVisibility(View.VISIBLE);
            mScrollView.scrollTo(0,0);
            radio_tab2.setChecked(false);
            radio_tab1.setChecked(true);
        }
    }

    /**
     * 填充ViewPager的页面适配器
     *
     */
    private class ImageAdapter extends PagerAdapter{

        private List<ImageView> viewlist;

        public ImageAdapter(List<ImageView> list ) {
            this.viewlist = list;
        }
        @Override
        public int getCount() {
            // Reports an effectively endless page count so the carousel can keep advancing without
            // wrapping the pager index.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the ImageView itself as the page key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the four views cyclically; for example, positions 1 and 5 both map to view 1.
            // The negative branch folds a negative remainder back into range.
            int pos = position%viewlist.size();
            if ((pos) <0) {
                pos = pos+viewlist.size();
            }
            ImageView view = viewlist.get(pos);
            ViewParent vp =view.getParent();
            // The same ImageView can still sit in the container from another position because
            // destroyItem removes nothing. It must be detached before addView, which fails on a
            // view that already has a parent.
            if (vp!=null){
                ViewGroup parent = (ViewGroup)vp;
                parent.removeView(view);
            }
            container.addView(viewlist.get(pos));
            return viewlist.get(pos);
        }

    }
}
