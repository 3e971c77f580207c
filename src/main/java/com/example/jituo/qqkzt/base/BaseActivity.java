package com.example.jituo.qqkzt.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.jituo.qqkzt.util.DoBack;

/**
 * Sets the layout getContentId(), then calls initView(), bindListener() and loadData() in that order.
 * The one in front is the screen that DoBack closes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initView();
        bindListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DoBack.setCurrent(this);
    }

    protected abstract int getContentId();

    protected abstract void initView();

    protected abstract void bindListener();

    protected abstract void loadData();
}
