/*
 * Time units in seconds: MIN 60, HOUR 3600, DAY 86400.
 */
package com.elsavia.module.newwork.batchimport;

/**
  * description: 时间常量
  *
  */
public interface CacheConstants {
    int SEC = 1;
    int MIN = SEC * 60;
    int HOUR = MIN * 60;
    int DAY = HOUR * 24;
}
