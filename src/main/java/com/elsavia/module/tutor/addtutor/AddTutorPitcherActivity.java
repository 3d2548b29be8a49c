/*
 * Lets the user pick and crop a head photo and up to three background images, each through two
 * results in a row. A tap starts CropUtils.selectPitcher, and the pick comes back with a "uri"
 * extra. onActivityResult passes that extra to CropUtils.startCrop, and the crop's own result then
 * fills the matching view. The head pick is handled under code 2 and its crop under
 * UCrop.REQUEST_CROP; backgrounds 1 to 3 are picked under 101 to 103 and cropped under 104 to 106.
 * onDestroy calls CropUtils.delectCrop.
 */
package com.elsavia.module.tutor.addtutor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.yalantis.ucrop.UCrop;

/**
 * 添加导师-上传照片
 *
 */
public class AddTutorPitcherActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_person)
    ImageView iv_person;

    /**
     * Shows the same cropped head image as iv_person.
     */
    @BindView(R.id.iv_person_c)
    CircleImageView iv_person_c;   //头像

    @BindView(R.id.iv_person_b1)
    RatioImageView iv_person_b1;      //背景图片1

    /**
     * Made visible only after the first background crop is shown, and iv_person_b3 only after this
     * one, so backgrounds are filled in order.
     */
    @BindView(R.id.iv_person_b2)
    RatioImageView iv_person_b2;

    @BindView(R.id.iv_person_b3)
    RatioImageView iv_person_b3;


    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.add_tutor_pitcher_activity_layout); // 使用布局xml文件设置Activity界面显示
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("上传照片");

    }


    /**
     * iv_person_c is not among these ids, so tapping the circular head view does nothing.
     */
    @OnClick({R.id.iv_person, R.id.iv_person_b1, R.id.iv_person_b2, R.id.iv_person_b3})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_person_b1:    //顶部背景图
                CropUtils.selectPitcher(this, 101);
                break;
            case R.id.iv_person_b2:    //顶部背景图
                CropUtils.selectPitcher(this, 102);
                break;
            case R.id.iv_person_b3:    //顶部背景图
                CropUtils.selectPitcher(this, 103);
                break;
            case R.id.iv_person:    //头像
                CropUtils.selectPitcher(this);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here, so data is only read when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            /**
             * 第一步requestCode == 2
             */

            if (requestCode == 2) {  //选择图片
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                // The output name is fixed, so every head crop writes to the same file name.
                CropUtils.startCrop(this, u, false, 1, 1, "t_headImg.jpg");
                /**
                 *第二步 requestCode == UCrop.REQUEST_CROP
                 */
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop.getOutput reads the cropped file's Uri from the result intent, and getPath
                // turns it into the path that the display call takes.
                final Uri resultUri = UCrop.getOutput(data);
                String uriStr = resultUri.getPath();

                CropUtils.showCompanyImg(uriStr, iv_person, R.mipmap.set_up_add_images);
                CropUtils.showCompanyImg(uriStr, iv_person_c, R.mipmap.set_up_add_images);

            } else if (requestCode == 101) {   //选择背景图
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                // Passing 104 makes this crop's result return to the 104 branch and land in
                // iv_person_b1; likewise 102 leads to 105 and 103 leads to 106.
                CropUtils.startCrop(this, u, false, 2, 1, "t_bgImg_1.jpg", 104);

            } else if (requestCode == 102) {   //选择背景图
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                CropUtils.startCrop(this, u, false, 2, 1, "t_bgImg_2.jpg", 105);

            } else if (requestCode == 103) {   //选择背景图
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                CropUtils.startCrop(this, u, false, 2, 1, "t_bgImg_3.jpg", 106);

            } else if (requestCode == 104) {
                final Uri resultUri = UCrop.getOutput(data);
                String uriStr = resultUri.getPath();
                CropUtils.showCompanyImg2(uriStr, iv_person_b1);  //第一张
                // Reveals the second slot only once the first has an image.
                iv_person_b2.setVisibility(View.VISIBLE);

            } else if (requestCode == 105) {
                final Uri resultUri = UCrop.getOutput(data);
                String uriStr = resultUri.getPath();
                CropUtils.showCompanyImg2(uriStr, iv_person_b2);  //第二张
                // Reveals the third and last slot.
                iv_person_b3.setVisibility(View.VISIBLE);

            } else if (requestCode == 106) {
                final Uri resultUri = UCrop.getOutput(data);
                String uriStr = resultUri.getPath();
                // Last slot, so nothing further is revealed.
                CropUtils.showCompanyImg2(uriStr, iv_person_b3);  //第三张
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called when the screen is destroyed, so the crop cleanup runs once the user leaves,
        // whether or not an image was chosen.
        CropUtils.delectCrop(this);
    }
}
