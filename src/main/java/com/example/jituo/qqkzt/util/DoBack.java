package com.example.jituo.qqkzt.util;

import android.app.Activity;

/**
 * Goes back from the screen in front, as the device's back key does. BaseActivity tells it which one that is.
 */
public class DoBack {
    private static Activity current;

    public static void setCurrent(Activity activity) {
        current = activity;
    }

    public static void doBack() {
        if (current != null) {
            current.onBackPressed();
        }
    }
}
