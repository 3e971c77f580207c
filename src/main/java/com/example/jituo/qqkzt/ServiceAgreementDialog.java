/*
 * Shows a one-time consent dialog for the privacy policy and user agreement, and reports the
 * outcome through CallBack. Consent is stored as the "User_Agreement" flag in AppConfig: when it
 * is already true the dialog is skipped, the background view is hidden and next runs at once.
 * Otherwise view_bg is shown behind a non-cancelable dialog whose text has two tappable titles
 * that open local HTML pages in BrowserUsActivity. Agreeing stores true and calls next;
 * disagreeing stores false and calls cansel, so the dialog appears again on the next call.
 */
package com.example.jituo.qqkzt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jtjsb.feedbacklib.AppConfig;

public class ServiceAgreementDialog {
    /**
     * Static so repeated calls, even from different activities, see the same dialog and the guard
     * below can stop a second copy from stacking on top.
     */
    private static AlertDialog dialog;

    public static void showServiceAgreementDialog(Activity context, View view_bg,CallBack listener) {
        if (dialog!=null&&dialog.isShowing()){
            return;
        }
        if(!AppConfig.getInstance(context).getConfigBoolean("User_Agreement")){
            view_bg.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
            TextView content = view.findViewById(R.id.sa_content);

            String c = "亲爱的用户，欢迎使用本软件，出于对您隐私和个人信息的保护，请认真阅读《隐私政策》与《用户协议》，只有您同意并接受所有条款才可使用本软件。";
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(c);


            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 设置点击事件
                    Intent intent = new Intent(context, BrowserUsActivity.class);
                    intent.putExtra("URL", "file:///android_asset/conceal2.html");
                    intent.putExtra("name", "隐私政策");
                    context.startActivity(intent);

                }

                @Override
                public void updateDrawState(TextPaint tp) {
                    //设置下划线
                    tp.setUnderlineText(false);
                }
            };
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 设置点击事件
                    Intent intent = new Intent(context, BrowserUsActivity.class);
                    intent.putExtra("URL", "file:///android_asset/useragreement2.html");
                    intent.putExtra("name", "用户协议");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint tp) {
                    //设置下划线
                    tp.setUnderlineText(false);
                }
            };


            // Offsets index into c: characters 34 to 39 are the bracketed privacy-policy title and
            // 41 to 46 the bracketed user-agreement title; the end index is exclusive, so 40 and
            // 47 are right after each closing bracket, and editing c requires recounting them.
            spannableString.setSpan(span1, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span2, 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);


            // The same two ranges also get a blue colour and 1.2 times the text size so the
            // tappable titles stand out.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0077fc")), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0077fc")),41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, and the
            // transparent highlight hides the colour flash normally drawn on a tapped link.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setHighlightColor(Color.TRANSPARENT);
            // The text is set again after the colour and size spans are added, so the TextView
            // shows the fully styled copy.
            content.setText(spannableString);


            builder.setView(view);
            // Not cancelable, so back and outside taps cannot close it and the user must choose
            // one of the two buttons.
            builder.setCancelable(false);
            dialog = builder.show();

            WindowManager windowManager = context.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width is set on the shown dialog's window as 95% of the display width, for
            // example 1026 pixels on a 1080-pixel-wide display.
            lp.width = (int) (display.getWidth() * 0.95); //设置宽度
            dialog.getWindow().setAttributes(lp);




            view.findViewById(R.id.sa_disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing false keeps the flag unset, so the next call shows the dialog again;
                    // the background stays visible until the caller reacts in cansel.
                    AppConfig.getInstance(context).setConfigBoolean("User_Agreement",false);
                    view_bg.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    listener.cansel();



                }
            });


            view.findViewById(R.id.sa_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing true makes later calls take the else branch and go straight to next
                    // without the dialog.
                    AppConfig.getInstance(context).setConfigBoolean("User_Agreement",true);
                    dialog.dismiss();
                    view_bg.setVisibility(View.GONE);
                    listener.next();
                }
            });




        }else {
            view_bg.setVisibility(View.GONE);
            listener.next();
        }
    }

    /**
     * next means the user has agreed, now or earlier; cansel means they refused in this dialog.
     */
    public interface CallBack{
        void next();
        void cansel();
    }
}
