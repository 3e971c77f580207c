// Stand-in for the maker's geetolsdk SDK (not served here): the user's VIP record.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Vip {
    /** "永久" for a lifetime VIP, "" for none, else the end date. */
    private String time;
    /** Whether the VIP has run out. */
    private boolean isout;

    public Vip(String time, boolean isout) {
        this.time = time;
        this.isout = isout;
    }

    public String getTime() {
        return time;
    }

    public boolean isIsout() {
        return isout;
    }
}
