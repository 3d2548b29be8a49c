/*
 * Lists image URLs as rows at screen width. Each URL is loaded by GlideUtil into a plain
 * ImageView. When GlideUtil reports the height, the row is resized and the same URL goes into a
 * non-zoomable SubsamplingScaleImageView, starting at the scale from getInitImageScale. If loading
 * fails, the scale view shows default_image instead. Every scale view that gets bound is also
 * added to a public set for outside code to use.
 */
package com.elsavia.module.mall.detail.goods;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elsavia.R;
import com.elsavia.shared.callback.ImageCallBack;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.LinkedHashSet;
import java.util.List;

public class goodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  /**
   * A view holder that is reused adds the same view again, which this set ignores. So the set
   * grows with distinct views, not with each bind, and keeps them in first-bound order.
   */
  public LinkedHashSet<SubsamplingScaleImageView> subsamplingScaleImageViews = new LinkedHashSet<>();

  public goodsAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, String item, int position) {
    SubsamplingScaleImageView scaleImageView =
        (SubsamplingScaleImageView) helper.getView(R.id.subsampling_scale_image_view);
    RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.root);
    ImageView iv = helper.getView(R.id.iv);

    final ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
    params.width = CommonUtils.getScreenWidth(mContext);
    // Placeholder height of 1080 pixels, used until the load callback reports the real height.
    params.height = 1080;
    scaleImageView.setZoomEnabled(false);
    relativeLayout.setLayoutParams(params);
    subsamplingScaleImageViews.add(scaleImageView);
    GlideUtil.loadIntoUseFitWidth(mContext, item, iv, new ImageCallBack() {
      // The captured params object is changed and reapplied, so the row takes the height reported
      // for this URL.
      @Override public void hight(int hight, String url) {
        params.height = hight;
        LogUtil.i("convert", "convert hight:" + hight);
        relativeLayout.setLayoutParams(params);
        float initImageScale = getInitImageScale(url);
        // An initial scale of 2.0 allows zooming up to 4.0. When getInitImageScale returns 0
        // because decoding failed, the maximum becomes 2.
        scaleImageView.setMaxScale(initImageScale + 2);
        scaleImageView.setImage(ImageSource.uri(url),
            new ImageViewState(initImageScale, new PointF(0, 0), 0));
      }

      @Override public void loadFailure() {
        scaleImageView.setImage(ImageSource.resource(R.drawable.default_image));
      }
    });
  }

  /**
   * Decodes imagePath as a local file and returns 0 if that gives no bitmap. Otherwise the result
   * is screen width over image width whenever a branch below matches, and 1 if none does. Example
   * on a 1080x1920 screen: a 540x800 image gives 1080/540 = 2.0, and a 2160x1000 image gives 0.5.
   * A 540x1920 image matches no branch, because its height equals the screen's, so the result
   * stays 1.
   */
  private float getInitImageScale(String imagePath) {
    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
    if (bitmap == null) return 0f;
    float initScale = 1;
    // mContext must be an Activity, or this cast throws.
    WindowManager wm = ((Activity) mContext).getWindowManager();
    int width = wm.getDefaultDisplay().getWidth();// 屏幕宽度
    int heigth = wm.getDefaultDisplay().getHeight();// 屏幕高度

    int dw = bitmap.getWidth();
    int dh = bitmap.getHeight();

    // 如果图片宽度大于控件宽度，图片高度小于控件高度
    if (dw > width && dh <= heigth) {
      initScale = width * 1.0f / dw;
    }

    // 如果图片宽度小于控件宽度，图片高度大于控件高度
    if (dw <= width && dh > heigth) {
      initScale = width * 1.0f / dw;
    }

    // 如果图片宽度小于控件宽度，图片高度小于控件高度
    if (dw < width && dh < heigth) {
      initScale = width * 1.0f / dw;
    }

    // 如果图片宽度大于控件宽度，图片高度大于控件高度
    if (dw > width && dh > heigth) {
      initScale = width * 1.0f / dw;
    }
    // Only the dimensions were needed, so the decoded pixels are freed right away.
    bitmap.recycle();
    return initScale;
  }
}
