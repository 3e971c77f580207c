// Stand-in for the maker's geetolsdk SDK (not served here): a VIP offer that the SDK fetched.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Gds {
    private int gid;
    private String name;
    private String price;

    public Gds(int gid, String name, String price) {
        this.gid = gid;
        this.name = name;
        this.price = price;
    }

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
