/*
 * Sends a form-encoded POST with HttpURLConnection and reads the whole reply as UTF-8 text. It
 * returns null for any status other than 200 and for any exception, so callers need only one
 * failure check. The call blocks, which is why HttpUtilsNew runs it on its own thread.
 */
package com.example.jituo.qqkzt.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpConnectToServer {

    /** POSTs body as a form, off the main thread, and returns the reply's text, or null when there is no answer. */
    public static String sendPost(String url, String body, Context context) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading may each take up to 10 seconds before a timeout sends control
            // to the catch and the method returns null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    reply.write(buf, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
