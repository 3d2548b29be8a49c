/*
 * Sends the product query request: it builds the endpoint from ServerConfig.BASE plus a fixed
 * path, logs the request body as JSON, and hands the URL and entity to the shopping-car API of the
 * Networks instance for the given context.
 */
package com.elsavia.module.discover;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ProductQueryEntity;
import com.elsavia.module.bean.responsebean.ResProductQueryEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;

import rx.Observable;

public class GlobalSearchModel implements GlobalSearchContract.Model {

    @Override
    public Observable<ResProductQueryEntity> PostProductQuery(Context context, ProductQueryEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/appshop/getproductquery";
        // Gson serialization here only feeds the log line; the same entity object is what the API
        // call receives.
        LogUtil.i(SimpleClickListener.TAG, "PostProductQuery:" + new Gson().toJson(entity));
        return Networks.getInstance(context).getShoppingCarApi().PostProductQuery(url, entity);
    }
}
