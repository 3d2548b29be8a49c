/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.elsavia.module.presenter.shoppingcar;

public class AddShoppingCarPresenter {
}
