/*
 * Shows the user's invitation code, copies it to the clipboard and shares an invite link. The
 * share button asks SettingPresenter for share info. loadData then adds the code as an
 * invitationCode query parameter to the returned URL, and opens ShareSelectorDialog with the
 * response's title, text and image. Users of type "2" don't see the invite prompt or layout.
 */
package com.elsavia.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetshareinfoEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.vondear.rxtool.RxClipboardTool;

public class InviteFriendActivity extends BaseFrameActivity<SettingPresenter, SettingModel> implements SettingContract.View, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    private TextView invite_shareTv, returnTv, invite_codeTv;
    private StateView mStateView;
    LinearLayout ll_invite;
    TextView tv_to_invite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        initViews();
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("邀请好友");
    }

    public void back(View v) {
        finish();
    }

    private void initViews() {
        mStateView = StateView.inject(this);
        returnTv = (TextView) findViewById(R.id.returnTv);
        invite_shareTv = (TextView) findViewById(R.id.invite_shareTv);
        invite_codeTv = (TextView) findViewById(R.id.invite_codeTv);
        ll_invite = (LinearLayout) findViewById(R.id.ll_invite);
        tv_to_invite = (TextView) findViewById(R.id.tv_to_invite);
        returnTv.setOnClickListener(this);
        invite_shareTv.setOnClickListener(this);
        // The displayed code comes from PublicData, the same source the copy action and the share
        // link use.
        invite_codeTv.setText("您的专属邀请码为:" + PublicData.getInvitCode());
        // Only user type "2" hides the prompt and layout. Any other value, null included, leaves
        // them visible.
        if ("2".equals(PublicData.getUserType())) {
            tv_to_invite.setVisibility(View.GONE);
            ll_invite.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == returnTv.getId()) {
            finish();
        } else if (view.getId() == invite_shareTv.getId()) {
            mPresenter.getshareinfo();
        }
    }

    @OnClick({R.id.tv_copy})
    public void isClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            RxClipboardTool.copyText(this, PublicData.getInvitCode());
            ToastUtil.success("邀请码已复制");
        }
    }

    @Override
    public void loadData(Object data, int type) {
        GetshareinfoEntity entity = (GetshareinfoEntity) data;
        // The code is added after the returned URL, so code 1234 yields that URL followed by
        // "?invitationCode=1234".
        String shareUrl = entity.getData().getUrlHref() + "?invitationCode=" + PublicData.getInvitCode();//分享链接拼接邀请码
        ShareSelectorDialog dialog = new ShareSelectorDialog(this, shareUrl, entity.getData().getTitleText(), entity.getData().getContentText(),
                entity.getData().getPicturesImg());
        dialog.show();
    }

    /**
     * Loading is shown while the presenter fetches share info, and onRequestEnd switches back to
     * the content.
     */
    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

}
