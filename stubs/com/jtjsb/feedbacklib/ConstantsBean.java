// Stand-in for the maker's feedbacklib (not served here): the SDK's data that screens share.
package com.jtjsb.feedbacklib;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

public class ConstantsBean {
    public static UpdateBean mUpdateBean;
    public static Vip mVip;
}
