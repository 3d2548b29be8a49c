/*
 * Find screen model; it adds nothing to FindContract.Model except a TAG constant.
 */
package com.elsavia.module.find;

public class FindModel implements FindContract.Model {
    private static final String TAG = FindModel.class.getCanonicalName();

}
