/*
 * Hosts a two-page ViewPager for one brand, with the video-category fragment first and
 * Knowledge_pictureFragment second, kept in sync with a pair of radio tabs. initViews reads the
 * "typeId" extra into the public typeid field that the first page reads, builds the pages and
 * prepares an accelerometer listener. setAdapter then attaches the pager adapter. Swiping a page
 * checks the matching radio button, and clicking a tab scrolls the pager. The JiaoZi player
 * listener is registered in onResume and unregistered in onPause, and back presses go to the
 * player first.
 */
package com.elsavia.module.knowledge.content;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jzvd.JZVideoPlayer;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeContentActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    private ViewPager mViewPager;
    //当前viewpager正显示的页面编号
    private int currIndex;
    //fragment适配器容器
    private List<Fragment> pages = new ArrayList<Fragment>();

    private RadioGroup knowledge_tab_group;
    private RadioButton radio_tab1;
    private RadioButton radio_tab2;

    /**
     * Radio button ids in page order, so page index 0 maps to tab1 and index 1 maps to tab2.
     */
    private List<Integer> list_radioGroup = new ArrayList<Integer>();
    /**
     * Read directly by KnowledgeContenFragment.initView, so it must be set before the fragment's
     * view is created.
     */
    public String typeid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_knowledge_content);
        // initViews fills pages and creates the listeners before setAdapter uses pages and
        // knowledge_tab_group.
        initViews();
        setAdapter();

    }

    private void initViews() {
        // Gets the id put by KnowledgePPZYActivity's click handler, or null when the extra is
        // absent.
        typeid=getIntent().getStringExtra("typeId");
        knowledge_tab_group = (RadioGroup) findViewById(R.id.knowledge_tab_group);
        radio_tab1 = (RadioButton) findViewById(R.id.tab1);
        radio_tab2 = (RadioButton) findViewById(R.id.tab2);
        radio_tab1.setOnClickListener(this);
        radio_tab2.setOnClickListener(this);

        list_radioGroup.add(radio_tab1.getId());
        list_radioGroup.add(radio_tab2.getId());

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // The order added here is the page order: index 0 holds the category grid and index 1
        // holds the picture list.
        pages.add(KnowledgeContenFragment.newInstance(1));
        pages.add(new Knowledge_pictureFragment());

        // setOnPageChangeListener keeps only one listener, so the listener installed in setAdapter
        // replaces this one once onCreate finishes.
        mViewPager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        currIndex = position;
                    }
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });


        knowledge_tab_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Records 1 for tab1 and 2 for tab2 when the checked button changes.
                switch (checkedId) {
                    case R.id.tab1:
                        currIndex = 1;
                        break;
                    case R.id.tab2:
                        currIndex=2;
                        break;

                    default:
                        break;
                }
            }
        });

        //初始化重力感应类
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Only created here. It is registered with the accelerometer in onResume and removed in
        // onPause, so it receives sensor events only while the activity is in the foreground.
        sensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
    }

    public void back(View v) {
        finish();
    }

    private void setAdapter() {
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int index) {
                // Returns the prebuilt instance for the index instead of creating a new fragment
                // each time.
                return pages.get(index);
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the tabs in step with swipes. For example, selecting page 1 checks
                // list_radioGroup.get(1), the id of tab2.
                knowledge_tab_group.check(list_radioGroup.get(index));
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == radio_tab1.getId()) {
            knowledge_tab_group.check(radio_tab1.getId());
            // Passing true animates the scroll. The resulting onPageSelected checks the same
            // button again, which leaves the selection unchanged.
            mViewPager.setCurrentItem(0, true);
        } else if (view.getId() == radio_tab2.getId()) {
            knowledge_tab_group.check(radio_tab2.getId());
            mViewPager.setCurrentItem(1, true);
        }
    }

    //重力感应

    JZVideoPlayer.JZAutoFullscreenListener sensorEventListener;
    SensorManager sensorManager;
    @Override
    public void onBackPressed() {
        // If the video player handles the back press itself, the activity is not finished.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with onResume, so sensor callbacks stop while the activity is
        // paused.
        sensorManager.unregisterListener(sensorEventListener);
        // Pauses any playing video together with the activity.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the accelerometer again on every resume, undoing the unregister done in
        // onPause.
        Sensor accelerometerSensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

}
