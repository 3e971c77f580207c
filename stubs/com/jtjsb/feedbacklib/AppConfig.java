// Stand-in for the maker's feedbacklib (not served here): app settings kept as booleans in SharedPreferences.
package com.jtjsb.feedbacklib;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    private final SharedPreferences sp;

    private AppConfig(Context context) {
        sp = context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public boolean getConfigBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void setConfigBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
