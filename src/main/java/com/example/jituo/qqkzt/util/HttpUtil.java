package com.example.jituo.qqkzt.util;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public class HttpUtil {
    /** The key shared with the server: a request's sign is stringToMD5(Sign + timestamp). */
    public static final String Sign = "qqkzt";

    private static HttpUtil httpUtil;
    private Context context;

    public static synchronized HttpUtil getHttpUtil(Context context) {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        httpUtil.context = context.getApplicationContext();
        return httpUtil;
    }

    public String getClientId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The current time: in seconds for type 1, else in milliseconds. */
    public String getnewtime(int type) {
        long now = System.currentTimeMillis();
        return String.valueOf(type == 1 ? now / 1000 : now);
    }

    /** Lower-case hex MD5 of s in UTF-8. */
    public String stringToMD5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
