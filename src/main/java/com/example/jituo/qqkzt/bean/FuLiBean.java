package com.example.jituo.qqkzt.bean;

/**
 * One recommended app of the welfare list, as the server's JSON gives it.
 */
public class FuLiBean {
    private int tj_id;
    private String title;
    private String url;
    private String big_image;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBig_image() {
        return big_image;
    }
}
