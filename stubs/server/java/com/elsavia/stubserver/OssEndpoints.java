// Part of the backend stand-in (see StubServer): the object storage the app uploads pictures to.
// The app's OSS client, pointed at this server by ServerConfig.OSS_ENDPOINT, sends each object
// path-style as PUT /<bucket>/<key> and removes it with DELETE; the objects are kept in the table
// "oss_objects".
package com.elsavia.stubserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class OssEndpoints {
    private static final String BUCKET = "operates";

    static void register(final StubServer s) {
        final Store st = s.store;
        s.route("/" + BUCKET + "/*", req -> {
            String key = req.path.substring(BUCKET.length() + 2);
            if ("PUT".equals(req.method) || "DELETE".equals(req.method)) {
                synchronized (st) {
                    Iterator<Map<String, Object>> it = st.table("oss_objects").iterator();
                    while (it.hasNext()) {
                        if (key.equals(it.next().get("key"))) {
                            it.remove();
                        }
                    }
                    if ("PUT".equals(req.method)) {
                        Map<String, Object> object = new LinkedHashMap<>();
                        object.put("key", key);
                        st.insert("oss_objects", null, object);
                    }
                }
            }
            return "";
        });
    }
}
