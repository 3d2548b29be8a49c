/*
 * Writes the body by hand over one HttpURLConnection with 30-second timeouts: one part per map
 * entry, then the single file part, then the closing boundary, with text in UTF-8. Success is
 * judged by the status code alone; the response body is never read.
 */
package com.elsavia.longteng.utils.myzxing.zxing.utils.uploadfile;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts text fields and one file as multipart/form-data.
 */
public class SocketHttpRequester {
    /**
     * Fixed for every request, so it must not occur inside any field value or the file's bytes, or
     * the server will split the body there.
     */
    private static final String BOUNDARY = "---------7d4a6d158c9";
    /**
     * Multipart lines end with CRLF.
     */
    private static final String LINE = "\r\n";

    /** True when the server answers 200. */
    public static boolean post(String path, Map<String, String> params, FormFile file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                text.append("--").append(BOUNDARY).append(LINE)
                        .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(LINE)
                        .append(LINE).append(entry.getValue()).append(LINE);
            }
        }
        // Text fields go out first in one write; a null map sends only the file part.
        out.write(text.toString().getBytes("UTF-8"));
        String head = "--" + BOUNDARY + LINE
                + "Content-Disposition: form-data; name=\"" + file.getParameterName() + "\"; filename=\"" + file.getFilname() + "\"" + LINE
                + "Content-Type: " + file.getContentType() + LINE + LINE;
        out.write(head.getBytes("UTF-8"));
        int code;
        try {
            try (InputStream in = new FileInputStream(file.getFile())) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            // The CRLF ends the file's bytes; the trailing dashes mark the last part.
            out.write((LINE + "--" + BOUNDARY + "--" + LINE).getBytes("UTF-8"));
            out.flush();
            out.close();
            // Reading the status waits for the server's answer; a file that cannot be read throws
            // before this, and the finally block still disconnects.
            code = conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
        // Any other status, 201 and 204 included, gives false.
        return code == 200;
    }
}
