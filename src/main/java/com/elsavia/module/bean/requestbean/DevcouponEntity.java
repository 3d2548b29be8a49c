/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.elsavia.module.bean.requestbean;

public class DevcouponEntity {
}
