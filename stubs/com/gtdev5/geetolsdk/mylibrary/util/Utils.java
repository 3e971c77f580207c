// Stand-in for the maker's geetolsdk SDK (not served here): string checks.
package com.gtdev5.geetolsdk.mylibrary.util;

public class Utils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
