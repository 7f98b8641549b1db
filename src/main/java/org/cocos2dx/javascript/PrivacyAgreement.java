package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.hongshu.bocun.R;

/**
 * Consent dialog. Declining finishes the host Activity; agreeing calls onAgreeListener with null,
 * then dismisses. The context must be an Activity.
 */
public class PrivacyAgreement extends Dialog {
    private Context mContext;
    public ValueCallback onAgreeListener=null;
    public PrivacyAgreement(Context context) {
        super(context);
        mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window!=null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params= window.getAttributes();
            params.gravity=Gravity.CENTER;
            window.setAttributes(params);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user has to pick one of the two buttons.
        setCancelable(false);
        setContentView(R.layout.privacy_agreement);
        // Runs after setContentView because it looks up dialog_title in the inflated layout.
        initContent();
        Button btnExit= findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        Button btnContinue= findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so it sees the dialog still showing.
                if(onAgreeListener!=null)onAgreeListener.onReceiveValue(null);
                dismiss();
            }
        });
    }

    private void initContent(){
        SpannableString ss_one = new SpannableString("《隐私政策》");
        SpannableString ss_two = new SpannableString("《用户协议》");
        // Spans cover the whole string, 0 to length() (6 characters here). Only the first link
        // gets an explicit colour; the second keeps ClickableSpan's default link styling.
        ss_one.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, ss_one.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss_one.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new WebViewDialog(mContext,"http://game.studio.example/private.html").show();
            }
        }, 0, ss_one.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss_two.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new WebViewDialog(mContext,"http://game.studio.example/private/terms.html").show();
            }
        }, 0, ss_two.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView textView = findViewById(R.id.dialog_title);
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("本游戏需要获取读写设备上的存储(用于读取和写入游戏进度)，读取手机状态信息(用于保证游戏奖励正常发放)等权限，上述权限均不会默认开启，只有经过您的同意才会在为实现功能和服务时使用。"+"\n请阅读我们的");
        // append() keeps the spans of the SpannableString; the earlier setText() sets the plain
        // lead text.
        textView.append(ss_one);
        textView.append("和");
        textView.append(ss_two);
        textView.append("。\n点击“确认”即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
    }
}
