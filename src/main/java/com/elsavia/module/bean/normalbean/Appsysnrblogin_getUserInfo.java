/*
 * Declares an empty class with no fields or methods.
 */
package com.elsavia.module.bean.normalbean;

public class Appsysnrblogin_getUserInfo {
}
