/*
 * Shows a web page on a titled screen: the "name" extra becomes the title, the "URL" extra is
 * loaded into the WebView, and the back icon closes the screen.
 */
package com.example.jituo.qqkzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

public class BrowserUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        ((WebView) findViewById(R.id.web)).loadUrl(getIntent().getStringExtra("URL"));
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
    }
}
