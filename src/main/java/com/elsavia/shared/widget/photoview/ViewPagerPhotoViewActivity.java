/*
 * Shows a swipeable, full-screen list of images, either URL strings or drawable resource ids,
 * chosen by the type extra. start packs type, start position, the list and a save flag into an
 * Intent; onCreate reads them back, fills imgListStr or imgListInt, and attaches
 * SamplePagerAdapter, whose page count and page content both branch on the same type field. Page
 * changes update the shared position field and an "n/total" title, and the save button downloads
 * the URL at that position. Tapping the back icon or any photo closes the activity.
 */
package com.elsavia.shared.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.callback.FileCallBack;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerPhotoViewActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel>
        implements CommomContract.View {
    private Context mContext;

    private List<String> imgListStr = new ArrayList<>();
    private List<Integer> imgListInt = new ArrayList<>();
    /**
     * Index of the current page; it starts from the intent extra and is rewritten on each page
     * selection, so the save handler reads the image being shown.
     */
    private int position;
    private SamplePagerAdapter adapter;
    private boolean save;
    public final static int TYPE_NETWORK = 0, TYPE_LOCAL = 1;
    private int type;
    /**
     * Overwritten by every instantiateItem call, so it refers to the most recently built page,
     * which is not necessarily the visible one.
     */
    private PhotoView photoView;
    private String adUrl;
    private StateView stateView;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * @param context
     * @param type     0网络，1本地
     * @param position
     * @param imgList
     */
    public static void start(Context context, int type, int position, ArrayList<String> imgList, boolean save) {
        // The list always travels as a string ArrayList under "imgList"; for local images each
        // entry must be a resource id written as decimal text.
        Intent intent = new Intent(context, ViewPagerPhotoViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("save", save);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the content draw beneath the system status area.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_view_pager_photo);
        mContext = this;
        ButterKnife.bind(this);
        stateView = StateView.inject(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Missing extras fall back to network type, the first page and no save button.
        type = getIntent().getIntExtra("type", TYPE_NETWORK);
        position = getIntent().getIntExtra("position", 0);
        save = getIntent().getBooleanExtra("save", false);
        // The save button is made visible only for network lists with save requested, which is why
        // the click handler reads imgListStr.
        if (save && type == TYPE_NETWORK){
            tv_save.setVisibility(View.VISIBLE);
        }

        if (type == TYPE_NETWORK) {
            imgListStr = getIntent().getStringArrayListExtra("imgList");
            // finish() only schedules closing; onCreate keeps running, and the adapter below then
            // reports zero pages.
            if (imgListStr.size() == 0) {
                finish();
            }

        } else if (type == TYPE_LOCAL) {
            List<?> ids = getIntent().getStringArrayListExtra("imgList");
            imgListInt = new ArrayList<>();
            for (Object id : ids) {
                // Each string is parsed back into an int, e.g. "42" becomes 42; a non-numeric
                // entry makes Integer.valueOf throw NumberFormatException.
                imgListInt.add(Integer.valueOf(String.valueOf(id)));
            }
            if (imgListInt.size() == 0) {
                finish();
            }

        }

        adapter = new SamplePagerAdapter();
        // The adapter has to be set before setCurrentItem, because the pager ignores a
        // current-item request when it has no pages.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);    //设置当前项为第几张图片可查看
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Writing the outer field, which the parameter shadows, keeps the saved index in
                // step with the pager.
                ViewPagerPhotoViewActivity.this.position = position;
                // The title is one-based: page index 2 of 5 images shows "3/5".
                tv_title.setText((position + 1) + "/" + adapter.getCount());
                LogUtil.i("position", "position:" + (position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener was attached after setCurrentItem, so the title for the starting page is
        // set here by hand.
        tv_title.setText((position + 1) + "/" + adapter.getCount());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Saves the URL at the current position; on success the returned fileUrl is logged
                // and a success toast is shown.
                GlideUtil.savePicture(this, imgListStr.get(position), new FileCallBack() {
                    @Override
                    public void FileUrl(String fileUrl) {
                        LogUtil.i("savePicture", "savePicture :" + fileUrl);
                        ToastUtil.success("保存成功");
                    }

                    @Override
                    public void loadFailure() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(Object t, int which) {

    }

    @Override
    public void loadNoData() {

    }


    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows type; any other type value yields zero pages.
            if (type == TYPE_NETWORK) {
                return imgListStr.size();
            } else if (type == TYPE_LOCAL) {
                return imgListInt.size();
            }
            return 0;

        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            //新建图片查看控件
            View inflate = getLayoutInflater().inflate(R.layout.activity_transition_to, null);
            // The layout is inflated with no parent, and only the PhotoView is added to the
            // container and returned, so it is the page key that isViewFromObject compares and
            // destroyItem removes.
            photoView = (PhotoView) inflate.findViewById(R.id.iv_photo);
            if (type == TYPE_NETWORK) {
                // Network images load through GlideUtil with default_image passed for both
                // drawable arguments; local images are set directly from the resource id.
                GlideUtil.loadImageViewLoding_PREFER_ARGB_8888(ViewPagerPhotoViewActivity.this,imgListStr.get(position), photoView, R.drawable.default_image, R.drawable.default_image);
            } else if (type == TYPE_LOCAL) {
                photoView.setImageResource(imgListInt.get(position));
            }
            // Any tap on a photo closes the viewer.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            //添加到父控件中，设置参数
            container.addView(photoView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the PhotoView returned by instantiateItem, so removing it undoes the
            // addView.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity comparison works because instantiateItem returns the same view it
            // added.
            return view == object;
        }
    }
}
