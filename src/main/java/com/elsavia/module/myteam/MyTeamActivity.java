/*
 * Team screen that implements MyTeamContract.View over BaseFrameActivity with MyTeamPresenter and
 * MyTeamModel. Every view callback has an empty body, covering the company header, company users,
 * the detail list, their no-data cases and the generic load and request hooks. Delivered data
 * therefore changes nothing on screen.
 */
package com.elsavia.module.myteam;

import com.elsavia.module.bean.IbcompanyEntity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;

public class MyTeamActivity extends BaseFrameActivity<MyTeamPresenter, MyTeamModel> implements MyTeamContract.View {


    @Override
    public void loadHeadData(IbcompanyEntity data) {

    }

    @Override
    public void loadHeadNoData() {

    }

    @Override
    public void loadCompanyUserData(MyTeamUserEntity data) {

    }

    @Override
    public void loadCompanyUserNoData() {

    }

    @Override
    public void loadBeautyData(MyTeamDetailListEntity data) {

    }

    @Override
    public void loadBeautyNoData() {

    }

    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

    }


    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String action) {

    }

    @Override
    public void onRequestEnd() {

    }
}
