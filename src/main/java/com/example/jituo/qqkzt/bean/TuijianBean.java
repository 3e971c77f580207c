package com.example.jituo.qqkzt.bean;

/**
 * A recommended item behind a ViewpagerAdapter page.
 */
public class TuijianBean {
}
