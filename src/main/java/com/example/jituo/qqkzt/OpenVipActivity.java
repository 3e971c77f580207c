/*
 * Lists VIP purchase options and shows the current VIP status. The options come from the update
 * data cached by DataSaveUtils, which onCreate copies into ConstantsBean before building the list.
 * Payment is started through GetData, and the result arrives later as an EventBus MessageZF event,
 * which refreshes the status text on success. Registration happens in onCreate and unregistration
 * in onDestroy, so events are only delivered while the activity exists.
 */
package com.example.jituo.qqkzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.jaeger.library.StatusBarUtil;
import com.jtjsb.feedbacklib.ConstantsBean;
import com.jtjsb.feedbacklib.GetData;
import com.jtjsb.feedbacklib.bean.MessageZF;
import com.jtjsb.feedbacklib.utils.NewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView mVipPriceRV;
    private List<Gds> gdsList = new ArrayList<>();
    private ImageView mBackIcon;
    private TextView vipState;//vip状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color),0);
        setContentView(R.layout.activity_open_vip);
        // Registering before initView ensures a payment result event cannot be missed once a
        // purchase is started from the list.
        EventBus.getDefault().register(this);
        ConstantsBean.mUpdateBean = DataSaveUtils.getInstance().getUpdate();
        initView();
        initData();
    }

    private void initView() {
        // Without cached update data gdsList stays the empty list from the field initializer, so
        // the adapter shows no rows rather than failing on null.
        if (ConstantsBean.mUpdateBean != null){
            gdsList = ConstantsBean.mUpdateBean.getGds();
        }
        vipState = findViewById(R.id.vipState);
        mBackIcon = findViewById(R.id.back_icon);
        mVipPriceRV = findViewById(R.id.vipPriceRV);
        mVipPriceRV.setLayoutManager(new LinearLayoutManager(this));
        mBackIcon.setOnClickListener(this);
        VipAdapter mVipAdapter = new VipAdapter(R.layout.vip_item,gdsList);
        mVipPriceRV.setAdapter(mVipAdapter);
        // Child clicks go through NewUtils.isRecharge first; only when it returns true does the
        // tapped child's id choose the payment path, WX_ZF for wx_zf and ToPay for zfb_zf, both
        // using the goods id at that position.
        mVipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NewUtils.isRecharge("S0630361",OpenVipActivity.this, CodeLoginActivity.class)){
                    if (view.getId() == R.id.wx_zf){
                        GetData.getInstance(OpenVipActivity.this).WX_ZF(gdsList.get(position).getGid(),OpenVipActivity.this);
                    } else if (view.getId() == R.id.zfb_zf){
                        GetData.getInstance(OpenVipActivity.this).ToPay(gdsList.get(position).getGid(),OpenVipActivity.this);
                    }
                }
            }
        });

        // Tapping a row outside its child buttons starts ToPay directly for that row's goods id,
        // without the isRecharge check used for child clicks.
        mVipAdapter.setOnItemClickListener((adapter, view, position) -> GetData.getInstance(OpenVipActivity.this).ToPay(gdsList.get(position).getGid(),OpenVipActivity.this));
    }

    private void initData() {
        if (DataSaveUtils.getInstance().getVip() == null){
            Vip vip = DataSaveUtils.getInstance().getVip();
            if (vip != null){
                ConstantsBean.mVip = vip;
            }
        }
        // Only two time values change the label: "永久" shows the permanent VIP text and an empty
        // string shows the not-opened text; any other value leaves the label as the layout set it.
        if (DataSaveUtils.getInstance().getVip() != null){
            switch (DataSaveUtils.getInstance().getVip().getTime()){
                case "永久":
                    vipState.setText("永久VIP");
                    break;
                case "":
                    vipState.setText("未开通VIP");
                    break;
            }
            
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_icon:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so initData can update vipState
     * directly; result code 111 is treated as success and any other code only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageZF message) {
        if (message != null) {
            if (message.getResult() == 111) {
                Log.i("测试一下","支付成功");
                initData();
            } else {
                Log.i("测试一下","支付失败");
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity explicitly; returning false means the event is reported as
        // unhandled for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
