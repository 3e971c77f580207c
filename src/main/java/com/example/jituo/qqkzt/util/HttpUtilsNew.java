package com.example.jituo.qqkzt.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

/**
 * Posts a form in the background and answers on the main thread. The reply is JSON such as
 * {"code":200,"msg":"..."}: code 200 is success, any other code gives msg.
 */
public class HttpUtilsNew {
    private static final HttpUtilsNew instance = new HttpUtilsNew();

    public interface HttpListener {
        void onSuccess(JSONObject json);

        void onFailure(String error);
    }

    public static HttpUtilsNew getInstance() {
        return instance;
    }

    /** token: empty for register and login; nothing reads it. */
    public void post(String url, Map<String, String> params, HttpListener listener, String token) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.append(body.length() > 0 ? "&" : "").append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = HttpConnectToServer.sendPost(url, body.toString(), null);
            main.post(() -> {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                } catch (Exception e) {
                    listener.onFailure("网络连接异常，请稍后再试");
                    return;
                }
                if (json.optInt("code") == 200) {
                    listener.onSuccess(json);
                } else {
                    listener.onFailure(json.optString("msg"));
                }
            });
        }).start();
    }
}
