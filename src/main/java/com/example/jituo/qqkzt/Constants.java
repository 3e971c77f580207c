package com.example.jituo.qqkzt;

public class Constants {
    /** The account that last registered or logged in. */
    public static String userName;
}
