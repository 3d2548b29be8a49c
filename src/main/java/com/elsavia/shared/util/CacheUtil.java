/*
 * Saves and reads JSON strings in shared preferences through RxSPTool, and can turn a cached JSON
 * array back into a list of objects with Gson. The two static methods store and fetch a raw string
 * under a key. getListJSONCache reads that same key and converts each array element to the
 * requested class, so it needs the stored value to be a JSON array.
 */
package com.elsavia.shared.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

public class CacheUtil<T> {
    private static CacheUtil mCacheUtil;
    /**
     * Lazy single instance of the raw type: it is built on the first call and returned on every
     * later call, whatever T the caller wants.
     */
    public static CacheUtil Creat(){
        if (mCacheUtil ==null){
            mCacheUtil = new CacheUtil();
        }
        return  mCacheUtil;
    }

    public static void setJSONCache(Context context, String key, String cchString) {
       RxSPTool.putJSONCache(context, key, cchString );
        LogUtil.i("CacheUtil","putJSONCache:"+cchString);
    }
    public static String getJSONCache(Context context, String key) {
        String json = RxSPTool.readJSONCache(context, key);
        return  json;
    }
    public List<T> getListJSONCache(Context context, Class<T>  jsonClass, String key){
        String json = RxSPTool.readJSONCache(context, key);
        List<T> userBeanList = new ArrayList<>();
        LogUtil.i("CacheUtil","readJSONCache:");
        JsonParser parser = new JsonParser();
        // An empty cached value returns the empty list before any parsing takes place.
        if(CommonUtils.isEmpty(json)) return userBeanList;
        // The stored text must be a JSON array at the top level, or Gson's getAsJsonArray throws
        // instead of returning a list.
        JsonArray jsonArray = parser.parse(json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement user : jsonArray) {
            T userBean= gson.fromJson(user, jsonClass);
            userBeanList.add(userBean);
        }
        LogUtil.i("CacheUtil","userBeanList size:"+userBeanList.size());
        return  userBeanList;
    }

}
