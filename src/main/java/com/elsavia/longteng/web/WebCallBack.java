package com.elsavia.longteng.web;

public interface WebCallBack<T> {

     /**
      * 请求获取村血失败
      *
      * @param id
      * @param e
      */
      void onError(int id,Exception e);

     /**
      * 请求获取成功的回掉
      *
      */
      void onResponse(T u);
    }
