/*
 * Shows a grid of up to eight promoted entries fetched from a server, each with an image, a title
 * and a link that opens in an external viewer. initView wires the views, creates a main-thread
 * Handler and starts a GetThread, which signs and posts the request on a background thread. The
 * thread sends either the parsed list (what 0) or an error signal (what 1) back through the
 * Handler, so all view updates run on the UI thread. Each list position is bound to one fixed
 * slot, and tapping a slot opens that entry's URL.
 */
package com.example.jituo.qqkzt;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jituo.qqkzt.base.BaseActivity;
import com.example.jituo.qqkzt.bean.FuLiBean;
import com.example.jituo.qqkzt.util.DoBack;
import com.example.jituo.qqkzt.util.HttpConnectToServer;
import com.example.jituo.qqkzt.util.HttpUtil;
import com.example.jituo.qqkzt.util.JsonUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FuliActivity extends BaseActivity implements View.OnClickListener{
    private List<FuLiBean> fuLiBeens;
    private HttpUtil httpUtil;
    private Handler mHandler;
    private ImageView back;
    private LinearLayout simikjLL;
    private LinearLayout duokaiLL;
    private LinearLayout hongbaoLL;
    private LinearLayout yingyongsLL;
    private LinearLayout xiaoshipinLL;
    private LinearLayout jiafenLL;
    private LinearLayout beiyong1ll;
    private LinearLayout beiyong2ll;
    private ImageView simiIv;
    private ImageView duokaiIv;
    private ImageView hongbaoIv;
    private ImageView yingyongIv;
    private ImageView xiaoshipinIv;
    private ImageView jiafenIv;
    private ImageView beiyong1;
    private ImageView beiyong2;
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private TextView title4;
    private TextView title5;
    private TextView title6;
    private TextView title7;
    private TextView title8;
    private Button wyflBtn;

    @Override
    protected int getContentId() {
        return R.layout.activity_fuli;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        back= findViewById(R.id.fuli_back);
        fuLiBeens = new ArrayList<>();
        httpUtil = HttpUtil.getHttpUtil(this);
        String clientId = httpUtil.getClientId();
        String timeStamp = httpUtil.getnewtime(1);

        simikjLL= findViewById(R.id.simi_ll);
        duokaiLL= findViewById(R.id.duokai_ll);
        hongbaoLL= findViewById(R.id.hongbao_ll);
        yingyongsLL= findViewById(R.id.yingyongs_ll);
        xiaoshipinLL= findViewById(R.id.xiaoshipin_ll);
        jiafenLL= findViewById(R.id.jiafen_ll);
        simiIv= findViewById(R.id.simi_iv);
        duokaiIv= findViewById(R.id.duokai_iv);
        hongbaoIv= findViewById(R.id.hongbao_iv);
        yingyongIv= findViewById(R.id.yingyong_iv);
        xiaoshipinIv= findViewById(R.id.xiaoshipin_iv);
        jiafenIv= findViewById(R.id.jiafen_iv);

        wyflBtn= findViewById(R.id.wyfl_btn);

        beiyong1ll= findViewById(R.id.beiyong1_ll);
        beiyong2ll= findViewById(R.id.beiyong2_ll);

        title1= findViewById(R.id.title1);
        title2= findViewById(R.id.title2);
        title3= findViewById(R.id.title3);
        title4= findViewById(R.id.title4);
        title5= findViewById(R.id.title5);
        title6= findViewById(R.id.title6);
        title7= findViewById(R.id.title7);
        title8= findViewById(R.id.title8);

        beiyong1= findViewById(R.id.beiyong1_iv);
        beiyong2= findViewById(R.id.beiyong2_iv);

        // The Handler is built without a Looper argument, so it binds to the thread running
        // initView, the main thread, and handleMessage can safely touch views even though
        // GetThread posts from a background thread.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:

                        // msg.obj carries the list parsed by JsonUtil in GetThread; the cast is
                        // unchecked and relies on GetThread putting only a List<FuLiBean> here for
                        // what 0.
                        fuLiBeens = (List<FuLiBean>) msg.obj;

                        initIv(fuLiBeens);

                        break;
                    case 1:
                        // The activity may be finishing or destroyed by the time the background
                        // request fails, and showing a dialog on a dead window would fail, so the
                        // error is dropped in that case.
                        if (FuliActivity.this == null || FuliActivity.this.isDestroyed() || FuliActivity.this.isFinishing()) {
                            return;
                        }
                        new AlertDialog.Builder(FuliActivity.this).setTitle("出问题了！").
                                setMessage("网络连接异常！请检查网络设置！").setPositiveButton("确定",null).show();
                        break;

                }
            }
        };

        // The request starts only after mHandler is assigned, because GetThread's run method posts
        // to mHandler and would hit a null field otherwise.
        GetThread getThread=new GetThread(clientId,timeStamp);
        getThread.start();
    }

    /**
     * Feeds each entry with its list index to doSet, which maps the index to a slot; an empty list
     * changes nothing.
     */
    private void initIv(List<FuLiBean> fuLiBeens) {
        for (int i=0;i<fuLiBeens.size();i++){
            FuLiBean fuLiBean = fuLiBeens.get(i);
            doSet(fuLiBean,i);
        }
    }

    /**
     * Fills the slot chosen by position i with the entry's image, title and click target. Only
     * positions 0 to 7 have slots: entries past index 7 are ignored, and with fewer than eight
     * entries the remaining slots keep their layout content.
     */
    private void doSet(final FuLiBean fuLiBeen, int i) {

        String title = fuLiBeen.getTitle();
        int textSize =16;
        // Long titles get a smaller font so they fit the slot: a 6-character title stays at 16,
        // while a 7-character one drops to 12.
        if (title.length()>6){
            textSize = 12;
        }
        String big_image = fuLiBeen.getBig_image();
        switch (i){
            case 0:
                // Picasso shows the placeholder drawable until the image arrives and loads it
                // asynchronously into the slot's ImageView.
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(simiIv);
                title1.setText(title);
                title1.setTextSize(textSize);
                doBindListener(simikjLL,fuLiBeen);
                break;
            case 1:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(duokaiIv);
                title2.setText(title);
                title2.setTextSize(textSize);
                doBindListener(duokaiLL,fuLiBeen);
                break;
            case 2:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(hongbaoIv);
                title3.setText(title);
                title3.setTextSize(textSize);
                doBindListener(hongbaoLL,fuLiBeen);
                break;
            case 3:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(yingyongIv);
                title4.setText(title);
                title4.setTextSize(textSize);
                doBindListener(yingyongsLL,fuLiBeen);
                break;
            case 4:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(xiaoshipinIv);
                title5.setText(title);
                title5.setTextSize(textSize);
                doBindListener(xiaoshipinLL,fuLiBeen);
                break;
            case 5:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(jiafenIv);
                title6.setText(title);
                title6.setTextSize(textSize);
                doBindListener(jiafenLL,fuLiBeen);
                break;
            case 6:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(beiyong1);
                title7.setText(title);
                title7.setTextSize(textSize);
                doBindListener(beiyong1ll,fuLiBeen);
                break;
            case 7:
                Picasso.with(this).load(big_image).placeholder(R.drawable.jiazaizhong).into(beiyong2);
                title8.setText(title);
                title8.setTextSize(textSize);
                doBindListener(beiyong2ll,fuLiBeen);
                break;
        }

    }

    /**
     * Each slot's listener captures its own entry, so the URL is read at click time from that
     * entry.
     */
    private void doBindListener(LinearLayout ll, final FuLiBean fuLiBeen) {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String url = fuLiBeen.getUrl();
                // A null or empty URL gives a toast instead of starting an intent with a blank
                // URI.
                if (url!=null && !url.equals("")){
                    openWebView(url);
                }else {
                    Toast.makeText(FuliActivity.this,"链接丢失啦~ 请稍后再试！",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }




    @Override
    protected void bindListener() {
        back.setOnClickListener(this);
        wyflBtn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fuli_back:
                DoBack.doBack();
                break;

            case R.id.wyfl_btn:
                // Make accepts a custom duration in milliseconds here, so the hint stays for 2
                // seconds; it is anchored to the tapped button's view hierarchy.
                Snackbar snackbar = Snackbar.make(v, "点击图标为您献上更多好玩应用哦", 2000);
                View view = snackbar.getView();
                view.setBackgroundColor(getResources().getColor(R.color.bgGreen2));
                // The text view is looked up by the Snackbar library's own id so its colour can be
                // changed to match the restyled background.
                TextView textView = view.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.textColor1));
                snackbar.show();
                break;
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it; if no app can handle the URI,
     * startActivity throws ActivityNotFoundException.
     */
    public void openWebView(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Runs the network call off the UI thread and reports back only through mHandler, using the
     * clientId and timeStamp captured in initView.
     */
    class GetThread extends Thread {
        String clientId;

        String timeStamp;

        public GetThread(String clientId, String timeStamp) {
            this.clientId = clientId;
            this.timeStamp = timeStamp;
        }

        @Override
        public void run() {
            // The signature is the stringToMD5 hash of the HttpUtil.Sign value with the timestamp
            // appended, and the same timestamp is sent alongside so the server can recompute it.
            String sign = httpUtil.stringToMD5(HttpUtil.Sign + timeStamp);
            String params = "timestamp=" + timeStamp + "&sign=" + sign + "&category_id=10004";
            Log.d("test", "run: ------------"+params);
            String result = HttpConnectToServer.sendPost("http://duokai.example/multiopen/api/TjList.aspx", params, getApplicationContext());

            // A null or empty response is treated as a network failure and becomes message what 1,
            // which shows the error dialog; anything else is parsed as a list and sent as what 0.
            if (result == null || result.equals("")) {
                Message errorMsg = new Message();
                errorMsg.what=1;
                mHandler.sendMessage(errorMsg);
            } else {
                List<FuLiBean> list = JsonUtil.stringToList(result,FuLiBean.class);
                Message listMsg = new Message();
                listMsg.what = 0;
                listMsg.obj = list;
                mHandler.sendMessage(listMsg);




            }
        }

    }
}
