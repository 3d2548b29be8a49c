package com.elsavia.module.bean.responsebean;

/**
 * 描述：查询订单信息的返回记录实体类
 */
public class OrderStoredataEntity {
}
