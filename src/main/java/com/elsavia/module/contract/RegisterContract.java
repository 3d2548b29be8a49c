/*
 * Defines the registration MVP contract: a Model whose calls each return an rx Observable for
 * verification codes, upgrade, role lists, two forms of registration, key data and user lookup by
 * token. The abstract Presenter has a void method of the same name for each Model call, so results
 * must reach callers some other way. BasePresenter is parameterised with this Model and View,
 * which ties them together. The View adds no methods of its own to BaseLoadMultipleView.
 */
package com.elsavia.module.contract;

import android.content.Context;

import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.requestbean.RegisterOrganizeUser;
import com.elsavia.module.bean.requestbean.ResUpGradeEntity;
import com.elsavia.module.bean.requestbean.UsrCommerical;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.RoleListEntity;
import com.elsavia.module.bean.responsebean.UpGradeEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public interface RegisterContract {
    interface Model extends BaseModel {

        /**
         * The Presenter counterpart names this argument mPhone while the Model names it replace;
         * only the implementation links them.
         */
        Observable<BaseEntity> getCode(Context context, String replace);

        Observable<UpGradeEntity> postUpgrade(Context context, ResUpGradeEntity body);

        Observable<RoleListEntity> getRoleList(Context context, String zuzhiid, String zuzhimc, String role_code, String appType);

        /**
         * After the Context come eighteen arguments, seventeen of them String, so the compiler
         * cannot catch two swapped values; callers must keep this exact order. The yhjslb map is
         * the only argument of a different type. phone and telephone are separate arguments, and
         * initLng and initLat are passed as Strings rather than numbers.
         */
        Observable<SettledEntity> register(Context context, String phone, String orgName, String cityCode, String cityCodeDesc, String areaCode, String areaCodeDesc, HashMap<String, String> yhjslb, String yhjslbdesc, String zzjslb, String zzjslbdesc, String yhlb, String zzmc, String telephone, String authcode, String password, String appType, String initLng, String initLat);

        /**
         * Takes two request objects instead of loose fields, and both are sent in the one call.
         */
        Observable<SettledEntity> registerAppUser(Context context, RegisterOrganizeUser body, UsrCommerical usercom);

        /**
         * Emits a plain String rather than a parsed entity, as the login contract's getKeyData
         * does.
         */
        Observable<String> getKeyData(Context context, boolean isPort, String port, String body);

        Observable<UserInfo_SEntity> queryInfoByToken(Context context);
    }

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCode(Context context, String mPhone);

        public abstract void postUpgrade(Context context, ResUpGradeEntity body);

        /**
         * Keeps the Context and the same parameter order as Model.register, so a straight
         * delegation lines up one for one; reordering either signature alone would silently
         * misroute same-typed Strings.
         */
        public abstract void register(Context context,
                                      String phone,
                                      String orgName,
                                      String cityCode,
                                      String cityCodeDesc,
                                      String areaCode,
                                      String areaCodeDesc,
                                      HashMap<String, String> yhjslb,
                                      String yhjslbdesc,
                                      String zzjslb,
                                      String zzjslbdesc,
                                      String yhlb,
                                      String zzmc,
                                      String telephone,
                                      String authcode,
                                      String password,
                                      String appType,
                                      String initLng,
                                      String initLat);

        public abstract void registerAppUser(Context context, RegisterOrganizeUser body, UsrCommerical usercom);

        public abstract void getRoleList(Context context, String zuzhiid, String zuzhimc, String role_code, String appType);

        public abstract void getKeyData(Context context, boolean isPort, String port, String body);

        /**
         * Takes no Context, unlike the Model method, so an implementation has to supply one
         * itself.
         */
        public abstract void queryInfoByToken();
    }
}
