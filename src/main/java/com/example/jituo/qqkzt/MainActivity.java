/*
 * Launcher screen whose two buttons start FuliActivity and OpenVipActivity. Each time it is
 * created it passes the view_bg view to ServiceAgreementDialog. Declining the agreement finishes
 * this activity, and accepting it leaves the screen as it is.
 */
package com.example.jituo.qqkzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_fuli).setOnClickListener(v -> startActivity(new Intent(this, FuliActivity.class)));
        findViewById(R.id.btn_vip).setOnClickListener(v -> startActivity(new Intent(this, OpenVipActivity.class)));
        ServiceAgreementDialog.showServiceAgreementDialog(this, findViewById(R.id.view_bg), new ServiceAgreementDialog.CallBack() {
            @Override
            public void next() {
            }

            @Override
            public void cansel() {
                finish();
            }
        });
    }
}
