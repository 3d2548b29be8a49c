/*
 * Abstract, empty extension of BaseActivity; subclasses inherit only what BaseActivity itself
 * provides.
 */
package com.elsavia.shared.mvpframe.base;

public abstract class BaseWebViewActivity extends BaseActivity {

}
