/*
 * A paging, full-screen image viewer fed either URL strings or drawable resource ids, depending on
 * the type extra. start packs type, start position, the list and a save flag into an Intent;
 * onCreate reads them back, fills imgListStr or imgListInt, and attaches SamplePagerAdapter, whose
 * count and page content branch on that same type. Each network page downloads its bitmap with
 * OkHttpUtils and shows a copy of it, while local pages set the resource id directly. Page
 * selection updates the shared position and the "n/total" title, which the save button then uses.
 */
package com.elsavia.shared.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ViewPagerPhotoViewActivity2 extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel>
        implements CommomContract.View {
    private Context mContext;

    private List<String> imgListStr = new ArrayList<>();
    private List<Integer> imgListInt = new ArrayList<>();
    /**
     * Current page index, seeded from the intent and rewritten by onPageSelected; the save handler
     * reads it.
     */
    private int position;
    private SamplePagerAdapter adapter;
    private boolean save;
    public final static int TYPE_NETWORK = 0, TYPE_LOCAL = 1;
    private int type;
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
        Intent intent = new Intent(context, ViewPagerPhotoViewActivity2.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("save", save);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The same pager layout is used as in the Glide-based viewer, while each page inflates
        // activity_transition_to2.
        setContentView(R.layout.activity_view_pager_photo);
        mContext = this;
        ButterKnife.bind(this);
        stateView = StateView.inject(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Defaults when extras are absent: network type, first page, save hidden.
        type = getIntent().getIntExtra("type", TYPE_NETWORK);
        position = getIntent().getIntExtra("position", 0);
        save = getIntent().getBooleanExtra("save", false);
        // The save button is made visible only for network lists with save requested, so its click
        // handler reads imgListStr.
        if (save && type == TYPE_NETWORK){
            tv_save.setVisibility(View.VISIBLE);
        }

        if (type == TYPE_NETWORK) {
            imgListStr = getIntent().getStringArrayListExtra("imgList");
            // finish() does not stop onCreate; the rest still runs and the adapter then reports
            // zero pages.
            if (imgListStr.size() == 0) {
                finish();
            }

        } else if (type == TYPE_LOCAL) {
            // start stores a String list under "imgList", and the list returned here keeps the
            // element type that was stored, so each item is checked at runtime.
            ArrayList<?> localList = getIntent().getIntegerArrayListExtra("imgList");
            imgListInt = new ArrayList<>();
            for (Object item : localList) {
                // Integer items are used as they are; any other item goes through its string form,
                // e.g. "42" becomes 42, and non-numeric text throws NumberFormatException.
                imgListInt.add(item instanceof Integer ? (Integer) item : Integer.valueOf(String.valueOf(item)));
            }
            if (imgListInt.size() == 0) {
                finish();
            }

        }

        adapter = new SamplePagerAdapter();
        // The adapter must be set before setCurrentItem, because the pager ignores that call while
        // it has no pages.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);    //设置当前项为第几张图片可查看
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This assigns the outer field, which the parameter name shadows.
                ViewPagerPhotoViewActivity2.this.position = position;
                // The one-based title: index 0 of 4 images gives "1/4".
                tv_title.setText((position + 1) + "/" + adapter.getCount());
                LogUtil.i("position", "position:" + (position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached after setCurrentItem and so does not fire for the first page;
        // the initial title is written here.
        tv_title.setText((position + 1) + "/" + adapter.getCount());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Downloads the URL at the current page; on success the returned fileUrl is logged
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
            // Any type other than the two constants gives an empty pager.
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
            View inflate = getLayoutInflater().inflate(R.layout.activity_transition_to2, null);
            // Each page gets its own local PhotoView, so the async download below writes into the
            // view of that page.
            PhotoView photoView = (PhotoView) inflate .findViewById(R.id.iv_photo);
            if (type == TYPE_NETWORK) {
                // The bitmap arrives asynchronously; until then the page shows whatever the layout
                // gives the PhotoView.
                setIamge(imgListStr.get(position),photoView);
            } else if (type == TYPE_LOCAL) {
                photoView.setImageResource(imgListInt.get(position));
            }
            // A tap on any photo closes the viewer.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            //添加到父控件中，设置参数
            container.addView(photoView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            // The returned PhotoView is the page key matched by isViewFromObject and removed by
            // destroyItem.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the PhotoView added in instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check holds because the key and the page view are the same object.
            return view == object;
        }
    }

    /**
     * Fetches url as a Bitmap and puts it into mPhotoView once the response arrives.
     */
    private void setIamge(String url,PhotoView mPhotoView) {
        // Requests are tagged with the activity context; connect, read and write timeouts are each
        // 20000 ms, i.e. 20 seconds.
        OkHttpUtils.get().url(url).tag(mContext).build().connTimeOut(20000)
                .readTimeOut(20000).writeTimeOut(20000).execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(Bitmap bitmap, int id) {
                // createBitmap over the full 0,0 to width,height area with a null matrix and
                // filtering on gives a bitmap of the same size, which is the one displayed.
                Bitmap watermarkBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), null, true);
                mPhotoView.setImageBitmap(watermarkBitmap);
            }
        });

    }
}
