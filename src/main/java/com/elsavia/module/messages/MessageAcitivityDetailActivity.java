/*
 * Shows one message passed in as the serialized "item" extra, filling in its image, time, title
 * and content once ButterKnife has bound the views. Type 2 messages are then recorded as read in
 * PublicData, and a tap on the page opens the link stored in the message. The back view finishes
 * the screen. The share view is hidden during setup; its click builds a share link from the
 * message's URL.
 */
package com.elsavia.module.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.TimeUtils;

import org.json.JSONObject;

public class MessageAcitivityDetailActivity extends Activity {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_msg_title)
    TextView tv_msg_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_head_time)
    TextView tv_head_time;
    @BindView(R.id.tv_head_share)
    TextView tv_head_share;

    private Apprembs apprembs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and initView relies on those bound fields.
        setContentView(R.layout.acitivity_detail_activity_layout);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Every later use of apprembs, including the click handler, reads this one instance taken
        // from the intent.
        apprembs = (Apprembs) getIntent().getSerializableExtra("item");
        LogUtil.w("TAG", "apprembs.getFrontImg():" + apprembs.getFrontImg());
        GlideUtil.loadIntoUseFitWidth(this, apprembs.getFrontImg(), R.drawable.default_image, iv);
        tv_head_time.setText(TimeUtils.millis2String(apprembs.getCreatTime()));
        tv_msg_title.setText(apprembs.getTitle());
        tv_content.setText(apprembs.getContent());

        //判断当前消息的id 是否为已读
        if (apprembs.getType() == 2) {
            if (!apprembs.getFrontId().equals(PublicData.getKey2(apprembs.getFrontId()))) {
                PublicData.setKey2(apprembs.getFrontId(), apprembs.getFrontId()); // 标记为已读
            }

        }

        tv_head_share.setVisibility(View.GONE);//隐藏分享按钮
    }

    @OnClick({R.id.tv_head_share, R.id.iv_back, R.id.root})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_share:
                // The share path is the message URL with the invite code, the front id, the
                // commercial code and the random string appended as query parameters: url +
                // "?a_sdb=" + invite + "&make_id=" + id + "&cm=" + commercial + "&cd=" + random.
                String randomStr = CommonUtils.createRandomCharData(5);
                String path = apprembs.getUrl() + "?a_sdb=" + PublicData.getInvitCode() + "&make_id=" + apprembs
                        .getFrontId() + "&cm="
                        + PublicData.getCommercialCode() + "&cd=" + randomStr;
                LogUtil.w("path", "path --:" + path);
                new ShareSelectorDialog(this, path, apprembs.getTitle(),
                        apprembs.getContent(), apprembs.getFrontImg()).show();
                break;
            case R.id.root:
                //跳转原界面
                if (apprembs != null) {
                    if (apprembs.getFrontSrc() != null) {
                        try {
                            String mLinkPath = apprembs.getFrontSrc();
                            // frontSrc is parsed as a JSON object. If it is not valid JSON, or
                            // getString finds no "android" key, a JSONException lands in the catch
                            // below and nothing is opened.
                            JSONObject object = new JSONObject(mLinkPath);
                            String android = object.getString("android");

                            if (android != null && android.contains("http://") || android.contains("https://")) {
                                Intent intent = new Intent(this, WebActivity.class);
                                intent.putExtra("linkPath", android);
                                intent.putExtra("title", "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, GoodsShowActivity2.class);
                                intent.putExtra("shopId", android);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
