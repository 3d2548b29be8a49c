// Stand-in for okhttputils (com.zhy.http.okhttp), not served by any registry: only the members this app calls; it hands on to the served okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request; the parameters go in the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(Headers.of(headers))
                .tag(tag)
                .get()
                .build();
        return new RequestCall(request);
    }
}
