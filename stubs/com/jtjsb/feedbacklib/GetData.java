// Stand-in for the maker's feedbacklib (not served here): a billing stand-in. Paying is not possible here, so each
// payment answers unpaid: a MessageZF whose result is not 111 on EventBus.
package com.jtjsb.feedbacklib;

import android.app.Activity;
import android.content.Context;

import com.jtjsb.feedbacklib.bean.MessageZF;

import org.greenrobot.eventbus.EventBus;

public class GetData {

    public static GetData getInstance(Context context) {
        return new GetData();
    }

    /** Alipay for the offer gid. */
    public void ToPay(int gid, Activity activity) {
        EventBus.getDefault().post(new MessageZF(0));
    }

    /** WeChat pay for the offer gid. */
    public void WX_ZF(int gid, Activity activity) {
        EventBus.getDefault().post(new MessageZF(0));
    }
}
