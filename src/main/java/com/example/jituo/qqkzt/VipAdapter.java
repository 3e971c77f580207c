/*
 * Binds each Gds offer to a row showing its name and price. It registers the two pay buttons as
 * child clicks, so the owning screen's child-click listener learns which button was tapped and on
 * which row.
 */
package com.example.jituo.qqkzt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<Gds, BaseViewHolder> {

    public VipAdapter(int layoutResId, List<Gds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gds item) {
        helper.setText(R.id.vip_name, item.getName())
                .setText(R.id.vip_price, item.getPrice())
                .addOnClickListener(R.id.wx_zf)
                .addOnClickListener(R.id.zfb_zf);
    }
}
