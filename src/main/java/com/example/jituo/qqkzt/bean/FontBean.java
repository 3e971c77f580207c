package com.example.jituo.qqkzt.bean;

/**
 * A font: fontIcon is a drawable id; a downloadable one (needDown) shows the preview at fontImage.
 */
public class FontBean {
    private String fontName;
    private int fontIcon;
    private String fontImage;
    private boolean needDown;

    public FontBean(String fontName, int fontIcon, String fontImage, boolean needDown) {
        this.fontName = fontName;
        this.fontIcon = fontIcon;
        this.fontImage = fontImage;
        this.needDown = needDown;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontIcon() {
        return fontIcon;
    }

    public String getFontImage() {
        return fontImage;
    }

    public boolean isNeedDown() {
        return needDown;
    }
}
