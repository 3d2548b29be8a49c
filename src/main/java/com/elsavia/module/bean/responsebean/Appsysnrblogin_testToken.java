/*
 * Empty class with no fields or methods.
 */
package com.elsavia.module.bean.responsebean;

public class Appsysnrblogin_testToken {
}
