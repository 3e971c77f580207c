// Stand-in for the maker's geetolsdk SDK (not served here): short toasts from anywhere, with the application context that the
// app hands in once.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void showShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
