package com.elsavia.module.bean.responsebean;

/**
 * 设置福利卡权限成功
 **/
public class GetWelfareCardSuccess extends BaseSimpleEntity {
}
