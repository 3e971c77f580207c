/*
 * Pages through a fixed list of prebuilt ImageViews, one page per view. Each view is attached to
 * the container when its page is created and removed when the page is destroyed.
 */
package com.example.jituo.qqkzt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.jituo.qqkzt.bean.TuijianBean;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerAdapter extends PagerAdapter {

    private List<ImageView> imageViewList = new ArrayList<>();
    private List<TuijianBean> imageUrls;
    private Context mContext;

    public ViewpagerAdapter(List<ImageView> imageViewList, Context mContext, List<TuijianBean> imageUrls) {
        this.imageViewList = imageViewList;
        this.imageUrls = imageUrls;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {

        return imageViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check matches a
        // page to its view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.d("test", "instantiateItem: -----------" + imageUrls.size() + "  " + position);
        ImageView imageView = imageViewList.get(position);
        // detach from a previous parent before re-adding
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);

        }
        // addView throws if the child already has a parent, which is why the detach step above
        // must come first.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("test", "destroyItem: ====================remove "+position+"position%imageViewList.size())"+position%imageViewList.size());
        // The modulo keeps the index inside the list. Positions are always below the size that
        // getCount reports, so the modulo leaves them unchanged, for example 2 % 3 = 2.
        container.removeView(imageViewList.get(position % imageViewList.size()));
    }
}
