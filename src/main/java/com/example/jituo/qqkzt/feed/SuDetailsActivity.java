/*
 * Looks up the feedback in FeedbackStore by the "data" extra, using 0 when the extra is absent. It
 * shows the title, then the description, then each reply on its own line.
 */
package com.example.jituo.qqkzt.feed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.jituo.qqkzt.R;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.jtjsb.feedbacklib.FeedbackStore;

/**
 * Shows the feedback whose id comes as the int extra "data", and the replies sent for it.
 */
public class SuDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_su_details);
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        ServiceItemBean item = FeedbackStore.get(getIntent().getIntExtra("data", 0));
        // An id with no stored item closes the screen at once, and the return keeps the null item
        // from being read.
        if (item == null) {
            finish();
            return;
        }
        // With title 闪退, description 打开就闪退 and one reply X, the text is "标题:  闪退", a newline,
        // "打开就闪退", then a newline and "回复: X".
        String text = "标题:  " + item.getTitle() + "\n" + item.getDescribe();
        for (String reply : item.getReplies()) {
            text += "\n回复: " + reply;
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
