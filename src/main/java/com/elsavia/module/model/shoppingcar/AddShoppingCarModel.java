/*
 * Model for AddShoppingCarContract that holds only a log tag and no methods.
 */
package com.elsavia.module.model.shoppingcar;

import com.elsavia.module.contract.shoppingcar.AddShoppingCarContract;

public class AddShoppingCarModel implements AddShoppingCarContract.Model {


    private static final String TAG = AddShoppingCarModel.class.getSimpleName();

}
