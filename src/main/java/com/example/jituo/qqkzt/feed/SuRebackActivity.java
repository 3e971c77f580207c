/*
 * Collects a reply to a feedback item. On send, it stores the reply with FeedbackStore.addReply
 * under the "data" extra id, returns RESULT_OK to the caller and closes. SuDetailsActivity later
 * lists the reply under the same id.
 */
package com.example.jituo.qqkzt.feed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.example.jituo.qqkzt.R;
import com.jtjsb.feedbacklib.FeedbackStore;

/**
 * A reply to the feedback whose id comes as the int extra "data".
 */
public class SuRebackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_su_reback);
        EditText etReply = findViewById(R.id.et_reply);
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is trimmed, so a reply of only spaces counts as empty: a toast asks for
            // content, nothing is stored, and the screen stays open.
            String reply = etReply.getText().toString().trim();
            if (reply.isEmpty()) {
                Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                return;
            }
            FeedbackStore.addReply(getIntent().getIntExtra("data", 0), reply);
            setResult(RESULT_OK);
            finish();
        });
    }
}
