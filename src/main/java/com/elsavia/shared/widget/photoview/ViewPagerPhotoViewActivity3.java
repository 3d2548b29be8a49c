/*
 * Shows a swipeable full-screen gallery of either image URLs or drawable resource IDs, picked by a
 * type passed in the launching intent along with a start index and a save flag. onCreate reads the
 * extras into one of two lists. The inner pager adapter sizes itself from the list that matches
 * the type and builds each page from it. For URLs, each page gets a placeholder-backed image load
 * plus a separate HTTP bitmap fetch that toggles the shared loading state view. The current index,
 * updated on every page change, drives the "n/total" title and the save action.
 */
package com.elsavia.shared.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 加载大图
 */
public class ViewPagerPhotoViewActivity3 extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel>
        implements CommomContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate; both are null before that call and after the
     * bindings are cleared.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;

    private Context mContext;

    //网络图片
    public static final int TYPE_NETWORK = 0;
    //本地图片
    public static final int TYPE_LOCAL = 1;

    /**
     * Only the list matching type is filled; the other stays empty, so getCount and the pages read
     * from the active one.
     */
    private List<String> imgListStr = new ArrayList<>();
    private List<Integer> imgListInt = new ArrayList<>();

    private SamplePagerAdapter adapter;
    /**
     * Index of the page on screen: it starts from the intent extra, is overwritten in
     * onPageSelected, and is read by the save action.
     */
    private int position;
    private int type;
    private boolean save;
    private StateView stateView;

    /**
     * Writes the four extras onCreate reads; imgList carries URLs for TYPE_NETWORK, or resource
     * IDs written as decimal strings for TYPE_LOCAL.
     */
    public static void start(Context ctx, int type, int position, ArrayList<String> imgList, boolean save) {
        Intent intent = new Intent(ctx, ViewPagerPhotoViewActivity3.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("save", save);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout draw under a translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_view_pager_photo);
        mContext = this;
        ButterKnife.bind(this);
        stateView = StateView.inject(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        type = getIntent().getIntExtra("type", TYPE_NETWORK);
        position = getIntent().getIntExtra("position", 0);
        save = getIntent().getBooleanExtra("save", false);
        // The save button appears only for network images, because saving reads imgListStr, which
        // stays empty for local images.
        if (save && type == TYPE_NETWORK) {
            tv_save.setVisibility(View.VISIBLE);
        }
        if (type == TYPE_NETWORK) {
            imgListStr = getIntent().getStringArrayListExtra("imgList");
            if (imgListStr.size() == 0) {
                finish();
            }
        } else if (type == TYPE_LOCAL) {
            // Each string is parsed as an int resource ID; a non-numeric entry throws
            // NumberFormatException here.
            List<?> ids = getIntent().getStringArrayListExtra("imgList");
            imgListInt = new ArrayList<>();
            for (Object id : ids) {
                imgListInt.add(Integer.valueOf(String.valueOf(id)));
            }
            if (imgListInt.size() == 0) {
                finish();
            }
        }
        // The adapter is set first so that setCurrentItem has pages to move to.
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ViewPagerPhotoViewActivity3.this.position = position;
                // The title is one-based: selecting index 2 of 5 pages shows "3/5".
                tv_title.setText(position + 1 + "/" + adapter.getCount());
                LogUtil.i("position", "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is attached after setCurrentItem, so it never fires for the starting page;
        // its title is set here instead.
        tv_title.setText(position + 1 + "/" + adapter.getCount());

    }

    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Counts the list that matches type; an unknown type yields no pages.
            if (type == TYPE_NETWORK) {
                return imgListStr.size();
            } else if (type == TYPE_LOCAL) {
                return imgListInt.size();
            } else {
                return 0;
            }
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // For URLs, Glide shows the default image while loading, then setIamge fetches the
            // same URL over HTTP and may replace that image.
            View view = getLayoutInflater().inflate(R.layout.activity_transition_to3, null);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.iv_photo);
            if (type == TYPE_NETWORK) {
                photoView.setVisibility(View.VISIBLE);
                GlideUtil.loadImageViewLoding_PREFER_ARGB_8888(ViewPagerPhotoViewActivity3.this,
                        imgListStr.get(position), photoView,
                        R.drawable.default_image, R.drawable.default_image);
                // Every instantiated page, including neighbours the pager prepares off screen,
                // shows the shared loading state; the HTTP callback switches it back to content on
                // success or error.
                stateView.showLoading();
                setIamge(imgListStr.get(position), photoView);
            } else if (type == TYPE_LOCAL) {
                photoView.setImageResource(imgListInt.get(position));
            }
            // A tap anywhere on the image closes the activity.
            photoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            // The returned PhotoView is the page key, which isViewFromObject compares by identity
            // and destroyItem removes from the container.
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    @OnClick({R.id.tv_save, R.id.iv_back})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Reachable only when tv_save is visible, which means network type, so imgListStr
                // holds a URL at the current index.
                GlideUtil.savePicture(this, imgListStr.get(position), new FileCallBack() {
                    @Override
                    public void FileUrl(String FileUrl) {
                        LogUtil.i("savePicture", "savePicture :" + FileUrl);
                        ToastUtil.success("保存成功");
                    }

                    @Override
                    public void loadFailure() {

                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void setIamge(String uri, PhotoView mPhotoView) {
        // Requests are tagged with mContext and use 3000 ms connect, read and write timeouts.
        OkHttpUtils
                .get()
                .url(uri)
                .tag(mContext)
                .build()
                .connTimeOut(3000L).readTimeOut(3000L).writeTimeOut(3000L)
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stateView.showContent();
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        int mHeight = response.getHeight();
                        // Bitmaps under 2000 px high are not set, so Glide's image stays; a taller
                        // one, for example 2400 px, replaces it with the decoded bitmap.
                        if (mHeight < 2000) {
                            mPhotoView.setVisibility(View.VISIBLE);
                            Log.i("mHeight", "--mHeight=" + mHeight);
                        } else {
                            Log.i("mHeight", "--mHeight2=" + mHeight);
                            mPhotoView.setImageBitmap(response);
                            mPhotoView.setVisibility(View.VISIBLE);
                        }
                        stateView.showContent();
                    }
                });
    }

    /**
     * Contract callbacks are left empty, since this screen loads nothing through the presenter.
     */
    @Override
    public void loadNoData() {
    }

    @Override
    public void loadData(Object data, int type) {
    }

}
