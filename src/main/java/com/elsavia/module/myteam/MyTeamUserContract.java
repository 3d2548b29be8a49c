/*
 * Declares the model, view and presenter roles for the team-member screen. The model turns ids,
 * filters and a page number into Observables of the two reply types, and the presenter exposes the
 * same requests without a Context. The view receives a data or no-data callback for each of the
 * two lists.
 */
package com.elsavia.module.myteam;

import android.content.Context;

import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface MyTeamUserContract {
    interface Model extends BaseModel{
        Observable<MyTeamDetailListEntity> getCommcompany(Context pContext, String companyId, String userId, String userRoleid, String provinceName, String cityName, int page);

        Observable<GetDeviceUseRanking> getdeviceuseranking(Context pContext,String ordercompanyId,int page);
    }

    interface View extends BaseLoadDataView{
        void loadInstrumentData(GetDeviceUseRanking pEntity);

        void loadInstrumentNoData();

        void loadBeautyData(MyTeamDetailListEntity pEntity);

        void loadBeautyNoData();
    }

    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getCommcompany(String companyId, String userId, String userRoleid, String provinceName, String cityName, int page);

        public abstract void getdeviceuseranking(String ordercompanyId,int page);
    }
}
