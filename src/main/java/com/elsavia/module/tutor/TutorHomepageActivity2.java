/*
 * Shows a tutor's homepage from a FindTalenterHomeListEntity.DataBean passed in the launching
 * Intent under "entity", and lets the user open the phone dialer with the tutor's number. onCreate
 * inflates the layout and binds the views and click handler with ButterKnife. initView then fills
 * the header, links the tabs to a TutorHomepageAdapter pager, and swaps the title as the app bar
 * collapses. The bean read in initView stays in a field and is used again by the collapse listener
 * and the call handler, so it must be set before either can fire. reflex adjusts the tab margins
 * after the tabs are built.
 */
package com.elsavia.module.tutor;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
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

public class TutorHomepageActivity2 extends AppCompatActivity {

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
     * Set once in initView; the app bar listener and onViewClicked both read it later.
     */
    public FindTalenterHomeListEntity.DataBean hometeacherBean;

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
    /**
     * The call icon is also listed as a click target of onViewClicked.
     */
    @BindView(R.id.iv_call)
    ImageView mIvCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_home_page_activity_layout);
        // bind also wires the @OnClick handler, so it has to follow setContentView.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        //透明状态栏
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        tv_title.setText("主页");
        // Callers must put a DataBean under "entity"; initView, the collapse listener and the call
        // handler all dereference it.
        hometeacherBean = (FindTalenterHomeListEntity.DataBean) getIntent().getSerializableExtra("entity");
        shineButton.init(this);
        // The avatar is loaded with default_image for both resource arguments.
        GlideUtil.loadImageViewLoding2(this, hometeacherBean.getTeacherImg(), iv_person, R.drawable.default_image,
                R.drawable.default_image);

        if (!CommonUtils.isEmpty(hometeacherBean.getTeacherDescimg())) {
            List<String> stringList = CommonUtils.str2list(hometeacherBean.getTeacherDescimg(), ",");
            // Exactly one comma-separated URL fills the static ratio image; any other count goes
            // to the banner.
            if (stringList.size() == 1) {
                GlideUtil.loadImageViewLoding2(TutorHomepageActivity2.this, stringList.get(0),
                        ratioImageView, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
            } else {
                // INVISIBLE keeps the ratio image's space in the layout while the banner is shown
                // instead.
                ratioImageView.setVisibility(View.INVISIBLE);
                top_banner.setVisibility(View.VISIBLE);
                // setBanner takes an Object array, so the URLs are copied across in order.
                Object[] object = new Object[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    object[i] = stringList.get(i);
                }
                ShopPreviewActivity.setBanner(object, top_banner);
            }
        } else {
            // With no description images, GlideUtil still gets an empty URL, with mentor_picture4
            // for both resource arguments.
            GlideUtil.loadImageViewLoding2(TutorHomepageActivity2.this, "",
                    ratioImageView, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
        }

        tv_name.setText(CommonUtils.setEmptyStr(hometeacherBean.getTeacherName()));
        String obtainTime="";
        // getObtainTime is numeric, and 0 is shown as blank rather than "0": a value of 5 gives
        // "从业时长  5  年", and 0 gives "从业时长    年".
        if (hometeacherBean.getObtainTime()!=0){
            obtainTime=hometeacherBean.getObtainTime()+"";
        }
        tv_position.setText("从业时长  " + obtainTime+ "  年");

        // Unselected tab text is black and the selected tab is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        homepageAdapter = new TutorHomepageAdapter(this, getSupportFragmentManager());

        my_viewpager.setAdapter(homepageAdapter);
        // The tabs come from the adapter here, so reflex has to be called after this line.
        my_sliding_tabs.setupWithViewPager(my_viewpager);

        //让tab充满
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three neighbouring pages on each side alive rather than recreating them.
        my_viewpager.setOffscreenPageLimit(3);//页卡数
        reflex(my_sliding_tabs);

        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);

        // Only the fully expanded and fully collapsed states change the title; states in between
        // keep the previous text.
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
        // Deferred with post so that it runs after the tab views have been added to the strip.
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
                            // UNSPECIFIED specs in both directions yield the text's natural width
                            // when it has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, a 360 px tab with 100 px of text gets (360 - 100) / 2 - 10
                        // = 120 px on each side; integer division drops an odd pixel.
                        params.leftMargin = (tabView.getWidth() - width) / 2 - 10;
                        params.rightMargin = (tabView.getWidth() - width) / 2 - 10;
                        // setLayoutParams triggers a new layout pass, so the margins apply.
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
     * Takes a View so that it fits an android:onClick handler signature; it only finishes the
     * activity.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Tapping either the call icon or the phone text leads here.
     */
    @OnClick({R.id.iv_call, R.id.tv_phone})
    public void onViewClicked() {

        String teacherPhone = hometeacherBean.getTeacherPhone();
        // TextUtils.isEmpty treats null and "" alike, so either one shows the toast instead of
        // dialing.
        if (!TextUtils.isEmpty(teacherPhone)) {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The "tel:" scheme marks the string as a telephone number for the dialer.
            Uri data = Uri.parse("tel:" + teacherPhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "对方没有提供电话号码", Toast.LENGTH_SHORT).show();
        }

    }
}
