/*
 * Initializes the toast helper with the application context when the process starts.
 */
package com.example.jituo.qqkzt;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
