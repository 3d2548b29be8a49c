/*
 * Shows the settings menu, where each row opens another screen and a log-out button ends the chat
 * session, returns to the login screen and wipes stored session values. On creation it reads
 * cached shop information keyed by the current user id, and the three business rows open their
 * editors only when that cache yielded data. Views are looked up manually in initViews, while the
 * title text is set in initView on the bound tv_title field.
 */
package com.elsavia.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.module.newwork.comm.ChangeCommNameActivity;
import com.elsavia.module.newwork.comm.ChangeCommPhotoActivity;
import com.elsavia.module.newwork.comm.CommMaterialActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushManager;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private TextView returnTv,textViewLogOut;
    private RelativeLayout layout,layout1,layout2,layout3,layout4,layout5,
                           rl_bussiness_base_info,rl_bussiness_photos,rl_bussiness_info;
    @BindView(R.id.tv_title) TextView tv_title;

    private FindShopByPkEntity.DataEntity dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting1);
        // showCommInfo runs before initViews, so dataBean is already filled or left null before
        // any row can be tapped.
        showCommInfo();
        initViews();
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("设置");
    }

    public void back(View v){
        finish();
    }

    private void initViews(){
        //标题
        returnTv = (TextView) findViewById(R.id.returnTv);
        returnTv.setOnClickListener(this);

        //主体部分
        layout = (RelativeLayout) findViewById(R.id.layout);
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        layout2 = (RelativeLayout) findViewById(R.id.layout2);
        layout3 = (RelativeLayout) findViewById(R.id.layout3);
        layout4 = (RelativeLayout) findViewById(R.id.layout4);
        layout5 = (RelativeLayout) findViewById(R.id.layout5);
        rl_bussiness_base_info = (RelativeLayout) findViewById(R.id.rl_bussiness_base_info);
        rl_bussiness_photos = (RelativeLayout) findViewById(R.id.rl_bussiness_photos);
        rl_bussiness_info = (RelativeLayout) findViewById(R.id.rl_bussiness_info);

        rl_bussiness_base_info.setOnClickListener(this);
        rl_bussiness_photos.setOnClickListener(this);
        rl_bussiness_info.setOnClickListener(this);

        layout.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout5.setOnClickListener(this);
        textViewLogOut = (TextView) findViewById(R.id.textViewLogOut);

        // The clearing steps all run within this same click even though the activities are told to
        // finish first, because finishing only schedules the close and does not stop this method.
        textViewLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出极光登录
                JMessageClient.logout();
                //关闭所有activity，显示登入窗口
                RxActivityTool.skipActivityAndFinishAll(SettingActivity.this, LoginActivity.class);
                //将登入信息置空
                PublicData.setTokenNull();
                PublicData.setInvitCodeNull();
                PublicData.setCompanyIdNull();
                PublicData.setCompanyNameNull();
                PublicData.setUserPathNull();
                PublicData.setCommercialCodeeNull();
                PublicData.setUserIdNull();
                PublicData.setUserTypeNull();
                PublicData.setSuplusMoneyNull();
                PublicData.setGradeNull();
                PublicData.setUnionidNull();
                PublicData.setUserNameNull();
                PublicData.setCommRoleIdNull();
                PublicData.setBangCoinNull();
                PublicData.setMyCntNull();
                // phone is cleared by direct assignment, unlike the other values, which go through
                // setters.
                PublicData.phone="";
                PublicData.clearWX();
                PublicData.setGuideNull();
                PublicData.setAuthorizationTeamidNull();
                PublicData.setuserBeanNull();
                PublicData.setShoppingCarGoodsJsonNull();
                PublicData.setOrgIdNull();
                PublicData.setBrandsIdsNull();
                PublicData.setUsePriceTypeNull();
                PublicData.setShopIdNull();

                //清空缓存
                PublicData.clearKey2();

                RxSPTool.clearPreference(SettingActivity.this,"JSON_CACHE",null);

                //退出信鸽登录

                XGPushManager.bindAccount(MyApplication.getInstance(),PublicData.getUserId());
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Rows are matched by view id. Every branch starts its screen without expecting a result,
        // except the brand row.
        if(view.getId() == returnTv.getId()){//返回
            finish();

        }else if(view.getId() == layout.getId()) {//修改密码
            Intent it = new Intent(this,ReviseActivity.class);
            startActivity(it);
        }else if(view.getId() == layout1.getId()){//邀请好友

            Intent it = new Intent(this,InviteFriendActivity.class);
            startActivity(it);

        }else if(view.getId() == layout2.getId()){//关于
            Intent it = new Intent(this,AboutNRBActivity.class);
            startActivity(it);

        }else if(view.getId() == layout3.getId()){//版本说明
            Intent it = new Intent(this,VersionExplainActivity.class);
            startActivity(it);
        }else if(view.getId() == layout4.getId()){//反馈
            Intent it = new Intent(this,FeedbackActivity.class);
            startActivity(it);
        }else if(view.getId() == layout5.getId()){//使用帮助
            Intent it = new Intent(this,NewsList2Activity.class);
            // The help row reuses a generic web-page list screen, passing its title and page
            // address as extras.
            it.putExtra("title","使用帮助");
            it.putExtra("url", "https://www.app.example/weixin/usehelp/index.html");
            startActivity(it);
        }else if(view.getId() == rl_bussiness_base_info.getId()){//基本信息
            // The three business rows do nothing when the cached shop data was missing or could
            // not be parsed, so a tap on them gives no response in that case.
            if(dataBean != null){
                Intent intent = new Intent(this, ChangeCommNameActivity.class);
                startActivity(intent);
            }

        }else if(view.getId() == rl_bussiness_photos.getId()){//图片
            if(dataBean != null){
                Intent intent = new Intent(this, ChangeCommPhotoActivity.class);
                // Passes the cached picture address, together with the current shop id from
                // PublicData.
                intent.putExtra("photo",dataBean.getOrgPicUrl());
                intent.putExtra("commId", PublicData.getShopId());
                startActivity(intent);
            }
        }else if(view.getId() == rl_bussiness_info.getId()){//品牌
            if(dataBean != null){
                Intent intent = new Intent(this, CommMaterialActivity.class);
                intent.putExtra("commId",PublicData.getShopId());
                // This is the only row started for a result, under request code 200.
                startActivityForResult(intent,200);
            }

        }

    }

    private void showCommInfo(){
        String LoginInformation = "";
        // The cache key is the fixed prefix plus the current user id, so each user's shop info is
        // read from its own entry. An empty or missing entry leaves dataBean null.
        LoginInformation = RxSPTool.readJSONCache(MyApplication.getInstance(),"NRBappCommInformation"+PublicData.getUserId());
        if(!CommonUtils.isEmpty(LoginInformation)){
            Gson gson = new Gson();
            // Any parse error is swallowed, leaving dataBean null as if nothing had been cached. A
            // parsed entity with null data also leaves it null.
            try {
                FindShopByPkEntity entity = gson.fromJson(LoginInformation,FindShopByPkEntity.class);
                if(entity != null){
                    if(entity.getData() != null){
                        dataBean = entity.getData();
                    }
                }
            }catch (Exception e){

            }
        }

    }


}
