/*
 * Binds a list of plain strings into rows of the layout the caller supplies, writing each string
 * into that row's tv_name text view.
 */
package com.example.jituo.qqkzt.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jituo.qqkzt.R;

import java.util.List;

public class DialogBlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {




    private Activity activity;

    public DialogBlAdapter(int layoutResId, List<String> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
