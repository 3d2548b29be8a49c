/*
 * Shows a tutor's homepage built from a ShopPreviewEntity.DataBean.HometeacherBean passed in the
 * launching Intent under the key "entity". onCreate inflates the layout and lets ButterKnife fill
 * the @BindView fields. initView then fills the header (avatar, description image or banner, name,
 * years in practice), links a tabbed NoScrollViewPager to TutorHomepageAdapter, and swaps the
 * title as the app bar collapses. reflex adjusts the tab margins once the tabs exist. initView
 * must run after ButterKnife.bind, because every view it touches is a bound field.
 */
package com.elsavia.module.tutor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsavia.R;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.module.newwork.shoppreview.ShopPreviewActivity;
import com.elsavia.shared.callback.AppBarStateChangeListener;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.NoScrollViewPager;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 导师主页
 */

public class TutorHomepageActivity extends AppCompatActivity {

    @BindView(R.id.my_viewpager)
    NoScrollViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.po_image0)
    ShineButton shineButton;

    private TutorHomepageAdapter homepageAdapter;

    @BindView(R.id.iv_person)
    CircleImageView iv_person;

    @BindView(R.id.top_banner)
    RatioImageView ratioImageView;
    @BindView(R.id.banner)
    Banner top_banner;

    /**
     * Read from the Intent in initView and read again by the app bar listener each time the bar
     * collapses, so it must stay set for the activity's life.
     */
    public ShopPreviewEntity.DataBean.HometeacherBean hometeacherBean;

    @BindView(R.id.app_bars)
    AppBarLayout app_bars;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_position)
    TextView tv_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_home_page_activity_layout);
        // Must follow setContentView, because the bindings look up their views in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        //透明状态栏
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        tv_title.setText("主页");
        // Callers must put a HometeacherBean under "entity"; every later use of hometeacherBean,
        // including the collapse listener, depends on it.
        hometeacherBean = (ShopPreviewEntity.DataBean.HometeacherBean) getIntent().getSerializableExtra("entity");
        shineButton.init(this);
        GlideUtil.loadImageViewLodingCrop(this, hometeacherBean.getTeacherImg(), iv_person, R.drawable.default_image,
                R.drawable.default_image);

        if (!CommonUtils.isEmpty(hometeacherBean.getTeacherDescimg())) {
            List<String> stringList = CommonUtils.str2list(hometeacherBean.getTeacherDescimg(), ",");
            // The number of comma-separated URLs picks the header: exactly one, e.g. "a.jpg", goes
            // into the static ratio image, and any other count goes to the banner.
            if (stringList.size() == 1) {
                GlideUtil.loadImageViewLoding(TutorHomepageActivity.this, stringList.get(0),
                        ratioImageView, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
            } else {
                // INVISIBLE rather than GONE keeps the ratio image's space in the layout while the
                // banner is shown instead.
                ratioImageView.setVisibility(View.INVISIBLE);
                top_banner.setVisibility(View.VISIBLE);
                // setBanner takes an Object array, so the URL list is copied into one element by
                // element, keeping its order.
                Object[] object = new Object[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    object[i] = stringList.get(i);
                }
                ShopPreviewActivity.setBanner(object, top_banner);
            }
        } else {
            // With no description images, GlideUtil is still called, with an empty URL and
            // mentor_picture4 for both resource arguments.
            GlideUtil.loadImageViewLoding(TutorHomepageActivity.this, "",
                    ratioImageView, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
        }

        tv_name.setText(CommonUtils.setEmptyStr(hometeacherBean.getTeacherName()));
        // With getObtainTime giving "3", this builds "从业时长  3  年"; what appears for a missing
        // value depends on setEmptyStr.
        tv_position.setText("从业时长  " + CommonUtils.setEmptyStr(hometeacherBean.getObtainTime()) + "  年");

        // Unselected tabs show black text and the selected tab shows rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        homepageAdapter = new TutorHomepageAdapter(this, getSupportFragmentManager());

        my_viewpager.setAdapter(homepageAdapter);
        // The tabs are created from the adapter's pages here, which is why reflex is only called
        // after this line.
        my_sliding_tabs.setupWithViewPager(my_viewpager);

        //让tab充满
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three pages on either side of the current one alive instead of recreating
        // them when the user switches tabs.
        my_viewpager.setOffscreenPageLimit(3);//页卡数
        reflex(my_sliding_tabs);

        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);

        // Only EXPANDED and COLLAPSED change the title, and any state in between leaves the last
        // title in place, so the tutor's name appears only once the bar is fully collapsed.
        app_bars.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tv_title.setText("主页");
                } else if (state == State.COLLAPSED) {
                    tv_title.setText(CommonUtils.setEmptyStr(hometeacherBean.getTeacherName()));
                }
            }
        });

    }

    //按文字宽度调整每个tab的左右边距
    private void reflex(final TabLayout tabLayout) {
        // Posted so that the margin work runs later on the UI thread, after setupWithViewPager has
        // added the tab views to the strip.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    //适配
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //宽度为0时先测量再取宽度
                        int width = mTextView.getWidth();
                        LogUtil.i("mTextView", "width:" + width);
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs in both directions, so the
                            // measured width is the text's natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Splits the tab's spare width evenly around the text, less 10 px. For
                        // example, a 360 px tab holding 100 px of text gets (360 - 100) / 2 - 10 =
                        // 120 px on each side. Integer division drops any odd pixel.
                        params.leftMargin = (tabView.getWidth() - width) / 2 - 10;
                        params.rightMargin = (tabView.getWidth() - width) / 2 - 10;
                        // setLayoutParams requests a new layout pass, so the margins take effect.
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes a View so that its signature fits an android:onClick handler; all it does is finish
     * the activity.
     */
    public void back(View view) {
        finish();
    }
}
