/*
 * An empty activity that adds nothing to the BaseActivity it extends.
 */
package com.elsavia.module.scan;

import com.elsavia.shared.mvpframe.base.BaseActivity;

public class NewScanActivity extends BaseActivity {
}
