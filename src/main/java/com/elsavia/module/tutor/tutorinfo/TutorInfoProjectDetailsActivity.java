/*
 * Shows one project's details, passed in through the Intent: name, prices, type, efficacy, body
 * part, flow, products, duration and count, with the icon as the header. Glide downloads a long
 * description image as a file, and a subsampling view shows it scaled to the screen width; if that
 * download fails, a main-thread message loads the icon the same way instead. The more-menu lets a
 * permitted user edit the project (request 100) or delete it through the presenter, and either
 * success ends this screen with RESULT_OK. The downloaded file and the view's image tiles are
 * released in onDestroy.
 */
package com.elsavia.module.tutor.tutorinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.projectmanage.ProjectManageChangeActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//项目推荐详情
public class TutorInfoProjectDetailsActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    /**
     * Set in onCreate; the fallback handler passes it to Glide.
     */
    private Context mContext;
    private StateView stateView;
    /**
     * The project's detail id, used as the key of the delete request.
     */
    private String id;
    /**
     * Last file Glide delivered, from either the description image or the icon fallback; deleted
     * in onDestroy.
     */
    private File imageCacheFile;
    private GetProjectListEntity.DataBean bean;
    @BindView(R.id.rl_scale_image)
    RelativeLayout rl_scale_image;
    @BindView(R.id.subsampling_scale_image_view)
    SubsamplingScaleImageView subsampling_scale_image_view;
    @BindView(R.id.iv_top)
    RatioImageView iv_top;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_gx)
    TextView tv_gx;
    @BindView(R.id.tv_bw)
    TextView tv_bw;
    @BindView(R.id.tv_lc)
    TextView tv_lc;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.tv_useProduct)
    TextView tv_useProduct;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Taken from the "change" extra, default true; false hides the more-menu.
     */
    private boolean change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_info_project_details_activity_layout);
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        setDoApplyKitKatTranslucency();
        stateView = StateView.inject(this);

        // The menu stays visible only when change is true and hasJurisdiction passes; the menu's
        // actions check hasJurisdiction again.
        change = getIntent().getBooleanExtra("change", true);
        if (!change || !CommonUtils.hasJurisdiction()) {
            iv_more.setVisibility(View.GONE);
        }

        // The "entity" extra is required: without it, getDetailId throws NullPointerException.
        bean = (GetProjectListEntity.DataBean) getIntent().getSerializableExtra("entity");
        id = bean.getDetailId();

        GlideUtil.loadImageViewLoding(this, bean.getProductIcon(), iv_top, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);

        // Zoom is off and the view is made screen-wide, so the scale from getInitImageScale alone
        // decides how the image fits.
        subsampling_scale_image_view.setZoomEnabled(false);

        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = subsampling_scale_image_view.getLayoutParams();
        //设置宽度
        params.width = CommonUtils.getScreenWidth(this);
        //设置给控件
        subsampling_scale_image_view.setLayoutParams(params);

        // downloadOnly yields a local file rather than a bitmap, which the subsampling view reads
        // by URI and decodes in tiles.
        Glide.with(this)
                .load(bean.getProductDescimg())
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        LogUtil.i("Glide downloadOnly", "Glide load onLoadStarted");
                        //loading
                        stateView.showLoading();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        LogUtil.i("Glide downloadOnly", "Glide load onLoadFailed");
                        stateView.showContent();
                        // Falls back to the icon through the handler; the loading state has
                        // already been cleared.
                        sendMsg(0);
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        LogUtil.i("Glide downloadOnly", "Glide load onResourceReady");
                        stateView.showContent();
                        imageCacheFile = resource;
                        // Example: on a 1080-pixel-wide screen, a 720-pixel-wide image gets scale
                        // 1.5 and a max scale of 3.5.
                        float initImageScale = getInitImageScale(imageCacheFile.getAbsolutePath());
                        subsampling_scale_image_view.setMaxScale(2 + initImageScale);
                        // Opens at that scale with center (0,0), the image's top-left corner, and
                        // orientation 0.
                        subsampling_scale_image_view.setImage(ImageSource.uri(imageCacheFile.getAbsolutePath()), new ImageViewState(initImageScale, new PointF(0, 0), 0));
                    }
                });

        // Missing text becomes "" instead of being passed to setText.
        tv_desc.setText(CommonUtils.isEmpty(bean.getProjectName()) ? "" : bean.getProjectName());
        tv_price.setText(bean.getProductMoney() + "");
        tv_original.setText(bean.getProductOriginal() + "");
        tv_addr.setText(CommonUtils.isEmpty(bean.getProjectTypename()) ? "" : bean.getProjectTypename());
        tv_gx.setText(CommonUtils.isEmpty(bean.getProductEfficacy()) ? "" : bean.getProductEfficacy());
        tv_bw.setText(CommonUtils.isEmpty(bean.getUsePart()) ? "" : bean.getUsePart());
        tv_lc.setText(CommonUtils.isEmpty(bean.getUseFlow()) ? "" : bean.getUseFlow());
        tv_useProduct.setText(CommonUtils.isEmpty(bean.getUseProduct()) ? "" : bean.getUseProduct());
        // Duration is shown with a minutes suffix; the count is followed by its unit text.
        tv_duration.setText(bean.getProjectDuration() + "分钟");
        tv_times.setText(bean.getProjectNumber() + bean.getNumberNuit());

        //中划线
        tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Makes the status bar translucent so the header image can extend under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    //计算初始比例
    private float getInitImageScale(String path) {
        // Decodes the file only to read its pixel size; the bitmap is recycled before returning.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        // Stays 1 when no branch matches, e.g. an image narrower than the screen whose height
        // equals the screen height exactly.
        float initImageScale = 1;

        WindowManager wm = this.getWindowManager();

        int width = wm.getDefaultDisplay().getWidth();

        int height = wm.getDefaultDisplay().getHeight();

        int dw = bitmap.getWidth();

        int dh = bitmap.getHeight();


        // Every branch fits the image to the screen width as width / dw: 1080 / 2160 = 0.5 for a
        // wide image, 1080 / 540 = 2 for a narrow one.
        if (dw > width && dh <= height) {

            initImageScale = width * 1.0f / dw;

        } else if (dw <= width && dh > height) {

            initImageScale = width * 1.0f / dw;

        } else if (dw < width && dh < height) {

            initImageScale = width * 1.0f / dw;

        } else if (dw > width && dh > height) {

            initImageScale = width * 1.0f / dw;

        }

        bitmap.recycle();

        return initImageScale;
    }

    /**
     * One handler serves both the back button and the more-menu button.
     */
    @OnClick({R.id.iv_back, R.id.iv_more})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                List<String> strings = new ArrayList<>();
                strings.add("修改项目");
                strings.add("删除项目");
                CommonDropDialog commonDropDialog = new CommonDropDialog(this, "更多", strings, new CommonDropDialog.ClickPosition() {
                    @Override
                    public void position(int position) {
                        switch (position) {
                            // Opens the edit screen with the current entity and edit=true; its
                            // result returns to onActivityResult with request 100.
                            case 1:
                                if (CommonUtils.hasJurisdiction()) {
                                    Intent intent = new Intent(TutorInfoProjectDetailsActivity.this, ProjectManageChangeActivity.class);
                                    intent.putExtra("edit", true);
                                    intent.putExtra("entity", bean);
                                    startActivityForResult(intent, 100);
                                }

                                break;
                            // Asks for confirmation, then deletes by detail id; the reply arrives
                            // in loadData.
                            case 2:
                                if (CommonUtils.hasJurisdiction()) {
                                    new MaterialDialog.Builder(TutorInfoProjectDetailsActivity.this)
                                            .content("确定删除此项目吗？")
                                            .positiveText("确定")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    mPresenter.deleteProject(id);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .canceledOnTouchOutside(false)
                                            .show();
                                }
                                break;
                        }
                    }
                });
                commonDropDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no download finished, so nothing is deleted then.
        if (imageCacheFile != null) {
            imageCacheFile.delete();
        }
        // Releases the view's decoded tiles.
        subsampling_scale_image_view.recycle();
        System.gc();
    }

    /**
     * deleteProject is the only request sent here, so its reply ends the screen: the message is
     * toasted, and RESULT_OK tells the caller that something changed.
     */
    @Override
    public void loadData(Object data) {
        ToastUtil.success(data.toString());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * The loading indicator covers the presenter request until onRequestEnd.
     */
    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit is passed up the same way as a delete, and this screen closes.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //详情图加载失败时改用项目图标
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so the fallback Glide request starts on the UI thread. Only
        // what 0 is acted on.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Glide.with(mContext)
                        .load(bean.getProductIcon())
                        .downloadOnly(new SimpleTarget<File>() {
                            // No loading state here, since the failed first load already showed
                            // content.
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                LogUtil.i("Glide downloadOnly", "Glide load onLoadFailed");
                                // If the icon also fails, the scale view stays empty.
                                stateView.showContent();
                            }

                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                LogUtil.i("Glide downloadOnly", "Glide load onResourceReady");
                                stateView.showContent();
                                imageCacheFile = resource;
                                float initImageScale = getInitImageScale(imageCacheFile.getAbsolutePath());
                                subsampling_scale_image_view.setMaxScale(2 + initImageScale);
                                subsampling_scale_image_view.setImage(ImageSource.uri(imageCacheFile.getAbsolutePath()), new ImageViewState(initImageScale, new PointF(0, 0), 0));
                            }
                        });
            }
        }
    };

    /**
     * Only flag 0 has a handler case; other values are received and ignored.
     */
    private void sendMsg(int flag) {
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

}
