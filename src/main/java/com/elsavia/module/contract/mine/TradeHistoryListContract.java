/*
 * Declares a paged trade-history query whose Model returns a TradeHistoryListEntity for a user, a
 * search time and a page index.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.responsebean.TradeHistoryListEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface TradeHistoryListContract {
    interface View extends BaseLoadMultipleView {
        void loadNoData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Unlike most Presenters in these contracts, this one receives the Context from its
         * caller. pageIndex is an int passed in the same position to the Model.
         */
        public abstract void getTradeListData(Context context, String userId, String searchTime, int pageIndex);
    }

    interface Model extends BaseModel {
        Observable<TradeHistoryListEntity> getTradeListData(Context context, String userId, String searchTime, int pageIndex);
    }
}
