/*
 * Logs a user in from an email and password form. The tap handler checks that both fields are
 * filled, then posts them as "username" and "password" through HttpUtilsNew. A success reply
 * stores the account in Constants.userName, closes the screen and shows a toast. A failing reply
 * shows the server's message as a toast and leaves the screen open. The register link starts
 * RegisterActivity without closing this screen.
 */
package com.example.jituo.qqkzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.example.jituo.qqkzt.util.HttpUtilsNew;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CodeLoginActivity extends AppCompatActivity {

    private EditText etAccount,etPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        initView();
    }

    protected void initView() {
        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);

        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        findViewById(R.id.tvToRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.tvLogin).setOnClickListener(v -> {
            String account = etAccount.getText().toString();
            String password = etPassword.getText().toString();
            // The email is checked first, so a form with both fields empty prompts only for the
            // email, and no request is sent.
            if (Utils.isEmpty(account)){
                ToastUtils.showShortToast("请输入邮箱号");
                return;
            }if (Utils.isEmpty(password)){
                ToastUtils.showShortToast("请输入密码");
                return;
            }

            Map<String,String> params = new HashMap<>();
            params.put("username",account);
            params.put("password",password);

            // The last argument is the token, empty for login. Both listener methods are called on
            // the main thread, so they can show toasts and finish the activity.
            HttpUtilsNew.getInstance().post("https://dev.dgame.example/client/user/login.do", params, new HttpUtilsNew.HttpListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    Constants.userName = account;
                    finish();
                    ToastUtils.showShortToast("登录成功");
                }

                @Override
                public void onFailure(String error) {
                    ToastUtils.showShortToast(error);
                }
            },"");
        });
    }
}
