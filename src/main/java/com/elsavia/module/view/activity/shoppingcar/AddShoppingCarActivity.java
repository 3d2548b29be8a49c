/*
 * Activity shell for an add page that wires AddCardPresenter and AddCardModel through its base
 * class and implements the contract's view callbacks as no-ops.
 */
package com.elsavia.module.view.activity.shoppingcar;

import com.elsavia.module.contract.shoppingcar.AddShoppingCarContract;
import com.elsavia.module.model.mine.AddCardModel;
import com.elsavia.module.presenter.mine.AddCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;

/**
 * 添加页
 */
public class AddShoppingCarActivity extends BaseOptimizeFrameActivity<AddCardPresenter, AddCardModel> implements AddShoppingCarContract.View {

    @Override
    public void loadData(Object entity) {
    }

    @Override
    public void loadNoData() {
    }
}
