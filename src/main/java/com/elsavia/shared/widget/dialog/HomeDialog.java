/*
 * A popup whose onCreate starts an asynchronous download of the entry's front image and shows it
 * when it arrives. Tapping the image opens WebActivity with the entry's link and title as extras,
 * then closes the dialog. Tapping the return area only closes it, and so does a touch outside.
 */
package com.elsavia.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elsavia.R;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.view.activity.home.WebActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class HomeDialog extends AlertDialog implements View.OnClickListener {

    private RelativeLayout rl_return;
    private ImageView iv_img;
    DialogListenter cdListener;
    private MsgActivityEntity.DataBean mDataBean;
    private Context mContext;

    /**
     * dataBean must be non-null, because its fields are read when the dialog is created and again
     * when the image is tapped.
     */
    public HomeDialog(Context context, MsgActivityEntity.DataBean dataBean, DialogListenter cdListener) {
        super(context, R.style.custom_dialog);
        this.mContext = context;
        this.mDataBean = dataBean;
        this.cdListener = cdListener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_return) {
            Log.i("---", "----");
            dismiss();
        } else if (view.getId() == R.id.iv_img){
            Log.i("---", "----2");
            Intent intent = new Intent(mContext, WebActivity.class);
            // WebActivity receives the link under "linkPath" and the title under "title", both
            // taken straight from the entry.
            intent.putExtra("linkPath",mDataBean.getFrontSrc());
            Log.i("linkPath", "--linkPath="+mDataBean.getFrontSrc());
            intent.putExtra("title", mDataBean.getFrontTitle());
            mContext.startActivity(intent);
            dismiss();
        }
    }

    public interface DialogListenter {
        void OnClick(View view, String data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog);
        setCanceledOnTouchOutside(true);
        InitViews();
    }

    private void InitViews() {
        rl_return = (RelativeLayout) findViewById(R.id.rl_return);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        rl_return.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        setIamge(mDataBean.getFrontImg(), iv_img);
    }

    private void setIamge(String url, ImageView mImageView) {
        // Each timeout is 3000 ms. The request is tagged with the host context, so the library can
        // cancel it by that tag.
        OkHttpUtils
                .get()
                .url(url)
                .tag(mContext)
                .build()
                .connTimeOut(3000)
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .execute(new BitmapCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Bitmap bitmap, int id) {
                        // The image view is made visible only here, once a bitmap has been
                        // decoded; until then it keeps the visibility the layout gives it.
                        mImageView.setImageBitmap(bitmap);
                        mImageView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
