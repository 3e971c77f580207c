// Stand-in for the maker's feedbacklib (not served here): the maker's server switches, and a sign-in gate.
package com.jtjsb.feedbacklib.utils;

import android.app.Activity;
import android.content.Intent;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

public class NewUtils {

    /** Whether switch code is on in the stored update; off when none is stored. */
    public static boolean isOpenBySwt(String code) {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        return update != null && update.getSwt() != null && update.getSwt().contains(code);
    }

    /** With switch code on the user must sign in first: opens loginClass and returns false. */
    public static boolean isRecharge(String code, Activity activity, Class<?> loginClass) {
        if (isOpenBySwt(code)) {
            activity.startActivity(new Intent(activity, loginClass));
            return false;
        }
        return true;
    }
}
