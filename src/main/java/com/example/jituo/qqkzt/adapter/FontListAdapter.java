/*
 * Shows font entries, marks the selected one by swapping between two name views, and may reveal an
 * ad container in every fifth row. The constructor computes the ad flag from the saved VIP record
 * and a remote switch, and refresh_advertisingSwitch computes it again. Binding reads that flag.
 * setPosition stores the selected index and rebinds all rows. A preview image is loaded from a URL
 * with rounded corners when the item needs downloading, and otherwise comes from a bundled
 * drawable.
 */
package com.example.jituo.qqkzt.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jituo.qqkzt.R;
import com.example.jituo.qqkzt.bean.FontBean;
import com.example.jituo.qqkzt.util.GlideRoundTransform;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.jtjsb.feedbacklib.utils.NewUtils;

import java.util.List;

public class FontListAdapter extends BaseQuickAdapter<FontBean, BaseViewHolder> {



    /**
     * The selected index starts at 0, so the first row counts as selected until setPosition is
     * called.
     */
    private int position;
    private boolean advertisingSwitch = false;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    private Activity activity;


    public FontListAdapter(int layoutResId, List<FontBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;

        try {
            // A VIP record that has not expired (isIsout false) turns ads off. With an expired
            // record or no record, the remote switch decides. An exception leaves the flag
            // unchanged.
            if (DataSaveUtils.getInstance().getVip()!=null){
                if (! DataSaveUtils.getInstance().getVip().isIsout()){
                    advertisingSwitch = false;
                }else {
                    if (NewUtils.isOpenBySwt("S0630001")){
                        advertisingSwitch = true;
                    }else {
                        advertisingSwitch = false;
                    }

                }
            }else {
                if (NewUtils.isOpenBySwt("S0630001")){
                    advertisingSwitch = true;
                }else {
                    advertisingSwitch = false;
                }

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Repeats the constructor's ad decision, then rebinds every row so the containers show or hide
     * to match.
     */
    public void refresh_advertisingSwitch() {
        try {
            if (DataSaveUtils.getInstance().getVip()!=null){
                if (! DataSaveUtils.getInstance().getVip().isIsout()){
                    advertisingSwitch = false;
                }else {
                    if (NewUtils.isOpenBySwt("S0630001")){
                        advertisingSwitch = true;
                    }else {
                        advertisingSwitch = false;
                    }

                }
            }else {
                if (NewUtils.isOpenBySwt("S0630001")){
                    advertisingSwitch = true;
                }else {
                    advertisingSwitch = false;
                }

            }

        } catch (Exception e) {
            e.getMessage();
        }

        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FontBean item) {

        int adapterPosition = helper.getAdapterPosition();

        FrameLayout m_flContainer = helper.getView(R.id.m_flContainer);

        // every fifth item shows the ad container
        if (advertisingSwitch){
            // Adapter positions start at zero, so positions 4, 9 and 14 (the 5th, 10th and 15th
            // rows) show the container.
            if ((adapterPosition +1) %5 == 0) {

                m_flContainer.setVisibility(View.VISIBLE);


            }else {
                m_flContainer.setVisibility(View.GONE);
            }
        }else {
            m_flContainer.setVisibility(View.GONE);
        }

        ImageView imageView = helper.itemView.findViewById(R.id.iv);
        if (item.isNeedDown()) {
            Glide.with(mContext).load(Uri.parse(item.getFontImage()))
                    .transform(new GlideRoundTransform(mContext, 20))
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setImageResource(item.getFontIcon());
        }
        // The name goes into two views and only one is visible: fontName01 on the selected row,
        // fontName on the others.
        helper.setText(R.id.fontName, item.getFontName())
                .setText(R.id.fontName01,item.getFontName())
                .setVisible(R.id.free_icon, false)
                .setVisible(R.id.fontName01,getPosition() == helper.getAdapterPosition())
                .setVisible(R.id.fontName,getPosition() != helper.getAdapterPosition())
        ;
    }
}
