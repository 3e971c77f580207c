/*
 * Registers an account from an email-style account name and a password typed twice. The register
 * button checks the fields in order, stopping at the first problem with a toast, then posts the
 * username and password through HttpUtilsNew. On success the account name is stored in
 * Constants.userName and the screen closes; on failure the server's error text is shown.
 */
package com.example.jituo.qqkzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.example.jituo.qqkzt.util.HttpUtilsNew;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.jaeger.library.StatusBarUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends AppCompatActivity {

    private EditText etAccount,etPassword,etPasswordAgain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color),0);
        setContentView(R.layout.activity_register);
        initView();
    }

    protected void initView() {
        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        etPasswordAgain = findViewById(R.id.etPasswordAgain);

        findViewById(R.id.backIcon).setOnClickListener(v -> finish());
        findViewById(R.id.tvRegister).setOnClickListener(v -> {
            String account = etAccount.getText().toString();
            String password = etPassword.getText().toString();
            String passwordAgain = etPasswordAgain.getText().toString();
            // The checks run in a fixed order, account then password then confirmation then match,
            // so only the first failing rule's message is shown.
            if (Utils.isEmpty(account)){
                ToastUtils.showShortToast("请输入邮箱号");
                return;
            }if (Utils.isEmpty(password)){
                ToastUtils.showShortToast("请输入密码");
                return;
            }if (Utils.isEmpty(passwordAgain)){
                ToastUtils.showShortToast("请输入确认密码");
                return;
            }if (!password.equals(passwordAgain)){
                ToastUtils.showShortToast("两次密码输入不一致");
                return;
            }

            Map<String,String> params = new HashMap<>();
            params.put("username",account);
            params.put("password",password);

            HttpUtilsNew.getInstance().post("https://dev.dgame.example/client/user/register.do", params, new HttpUtilsNew.HttpListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    // Storing the account name before finish lets the screen that opened this one
                    // read it afterwards; the password is not kept.
                    Constants.userName = account;
                    finish();
                    ToastUtils.showShortToast("注册成功");
                }

                @Override
                public void onFailure(String error) {
                    ToastUtils.showShortToast(error);
                }
            },"");
        });

    }
}
