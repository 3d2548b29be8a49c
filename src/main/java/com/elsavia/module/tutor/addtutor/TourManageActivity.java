/*
 * Activity with nothing beyond BaseActivity's onCreate; it sets no layout of its own.
 */
package com.elsavia.module.tutor.addtutor;

import android.os.Bundle;

import com.elsavia.shared.mvpframe.base.BaseActivity;

public class TourManageActivity extends BaseActivity {
    @Override
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
