/*
 * Declares the three wallet operations at each MVP layer. The model returns one Observable per
 * request and takes a Context. The presenter exposes the same calls without a Context and reports
 * to a view whose contract adds nothing beyond BaseLoadMultipleView.
 */
package com.elsavia.module.wallet;

import android.content.Context;

import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.responsebean.GetDealMonthEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface WalletContract {

    interface View extends BaseLoadMultipleView {
    }

    interface Model extends BaseModel {

        Observable<GetReloadBalanceEntity> getReloadBalance(Context context);

        Observable<GetDealMonthEntity> getdealmonth(Context context, String month);

        Observable<WxPayEntity> wxh5(Context context, String money);
    }

    abstract class Presenter extends BasePresenter<WalletContract.Model, WalletContract.View> {

        public abstract void getReloadBalance();

        public abstract void getdealmonth(String month);

        public abstract void wxh5(String money);
    }
}
