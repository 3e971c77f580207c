/*
 * Renders feedback entries as list rows and sends each row's two buttons to a details screen or a
 * reply screen. A row shows the add time, the type and the content, with a title line in front
 * when the title is non-empty. It also shows a status label whose text and colour follow the
 * numeric status. Both buttons start their screen for a result with request code 121, so the
 * hosting context must be an Activity.
 */
package com.example.jituo.qqkzt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jituo.qqkzt.R;
import com.example.jituo.qqkzt.feed.SuDetailsActivity;
import com.example.jituo.qqkzt.feed.SuRebackActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {


    Context mcontext;

    /**
     * The context is used to look up colours and, cast to Activity, to launch screens, so a
     * context that is not an Activity makes the button clicks throw a cast error.
     */
    public FeedbackListAdapter(List<ServiceItemBean> data,Context mcontext) {
        super(R.layout.feed_list_item, data);
        this.mcontext=mcontext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time, "时间:"+item.getAddtime());
        helper.setText(R.id.tv_feed_type, item.getType());
        String str_content=item.getDescribe();
        helper.setText(R.id.tv_content, Utils.isNotEmpty(item.getTitle())?"标题:  "+item.getTitle()+"\n"+item.getDescribe():str_content  );
        // Statuses 0 and 1 share the grey pending label, 2 gets the replied label in the other
        // colour, and 99 gets the resolved label in grey.
        switch (item.getStatus()) {
            case 0:
            case 1:
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mcontext, R.color.color_hui));
                helper.setText(R.id.tv_state, "待回复");
                break;
            case 2:
                helper.setText(R.id.tv_state, "已回复");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mcontext, R.color.color_hon));
                break;
            case 99:
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mcontext, R.color.color_hui));
                helper.setText(R.id.tv_state, "已解决");
                break;
        }
        helper.getView(R.id.tv_xiangqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the holder's position at click time rather than during
                // binding, so it matches the row's current place after inserts or removals.
                int id = getData().get(helper.getAdapterPosition()).getId();
                Intent intent = new Intent(mcontext, SuDetailsActivity.class);
                intent.putExtra("data", id);
                ((Activity)mcontext).startActivityForResult(intent,121);
            }
        });
        helper.getView(R.id.tv_huifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, SuRebackActivity.class);
                intent.putExtra("data", getData().get(helper.getAdapterPosition()).getId());
                ((Activity)mcontext).startActivityForResult(intent,121);
            }
        });
    }
}
