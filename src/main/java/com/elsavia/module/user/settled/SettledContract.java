/*
 * Declares the model, view and presenter for a merchant's settle-in. The presenter takes the form
 * fields, calls the model and reports through the view. There are two calls: cic checks the
 * invitation code and insercommrep submits the application, and each returns an Observable of its
 * response entity.
 */
package com.elsavia.module.user.settled;

import android.content.Context;

import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.responsebean.CicEntity;
import com.elsavia.shared.mvpframe.BaseLoadAllView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import java.util.HashMap;

import rx.Observable;

/**
 * 商户入驻: checks the invitation code (cic) and submits the settle-in application (insercommrep).
 */
public interface SettledContract {

    interface Model extends BaseModel {
        //提交入驻申请
        Observable<SettledEntity> insercommrep(Context context, String invitationCode, String commName, String commAdd,
                                               String PersonName, String commPhone, String pwd, HashMap<String, String> uploadN,
                                               String mProvince, String mCity, String mDistrict, String storeSurare,
                                               String staffCount, String roomCount, String userReferrer, String comPanyId,
                                               String comPanyName, String lat, String lng);

        //校验邀请码
        Observable<CicEntity> cic(Context context, String invitationCode);
    }

    interface View extends BaseLoadAllView {
        /**
         * The application was saved: maps holds the pictures still to upload, data the server's answer.
         */
        void LoadData(HashMap<String, String> maps, Object data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Mirrors the model's submit call without the Context argument. uploadN carries the map of
         * pictures through to the model.
         */
        public abstract void insercommrep(String invitationCode, String commName, String commAdd, String PersonName,
                                          String commPhone, String pwd, HashMap<String, String> uploadN, String mProvince,
                                          String mCity, String mDistrict, String storeSurare, String staffCount,
                                          String roomCount, String userReferrer, String comPanyId, String comPanyName,
                                          String lat, String lng);

        /**
         * Checks only the invitation code; the answer comes back as a CicEntity.
         */
        public abstract void cic(String invitationCode);
    }
}
