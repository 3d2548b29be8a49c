// Part of the backend stand-in (see StubServer): the object storage the app uploads pictures to.
// The app's OSS client, pointed at this server by ServerConfig.OSS_ENDPOINT, sends each object
// path-style as PUT /<bucket>/<key> and removes it with DELETE; the objects are kept in the table
// "oss_objects", and a GET of a key (ServerConfig.OSS_URL + key) answers the object as it was sent.
// The seeds' pictures (/img/<name>) are answered too, each a small picture of one colour per name.
package com.elsavia.stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class OssEndpoints {
    private static final String BUCKET = "operates";

    static void register(final StubServer s) {
        final Store st = s.store;
        s.route("/" + BUCKET + "/*", req -> {
            String key = req.path.substring(BUCKET.length() + 2);
            if ("GET".equals(req.method)) {
                Map<String, Object> object = st.first("oss_objects", "key", key);
                return object == null ? null : new StubServer.Raw((String) object.get("type"), (byte[]) object.get("bytes"));
            }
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
                        object.put("type", req.contentType);
                        object.put("bytes", req.bytes);
                        st.insert("oss_objects", null, object);
                    }
                }
            }
            return "";
        });
        s.route("/img/*", req -> {
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] colour = new int[64 * 64];
            Arrays.fill(colour, req.path.hashCode());
            picture.setRGB(0, 0, 64, 64, colour, 0, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return new StubServer.Raw("image/png", png.toByteArray());
        });
    }
}
