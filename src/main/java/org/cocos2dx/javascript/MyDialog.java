package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.hongshu.bocun.R;

/**
 * Two-button modal dialog. Texts and title are read once in onCreate, so set them before the first
 * show(); listeners are read at click time.
 */
public class MyDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener onClickListener=null;
    private View.OnClickListener onCancelListener=null;
    private String btnExitText=null;
    private String btnContinueText=null;
    private String dialogTitle=null;
    public MyDialog(Context context) {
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
            params.gravity= Gravity.CENTER;
            window.setAttributes(params);
        }
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back key and outside taps do not close it; only the two buttons dismiss it.
        setCancelable(false);
        setContentView(R.layout.my_dialog);
        Button btnExit= findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null) onClickListener.onClick(v);
                // Dismisses after the caller's listener runs, so the dialog always closes, even
                // when no listener was set.
                dismiss();
            }
        });
        // A null text keeps the label defined in the layout.
        if(btnExitText!=null) btnExit.setText(btnExitText);
        Button btnContinue= findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelListener!=null)onCancelListener.onClick(v);
                dismiss();
            }
        });
        if(btnContinueText!=null) btnContinue.setText(btnContinueText);
        TextView dialog_title= findViewById(R.id.dialog_title);
        if(dialogTitle!=null) dialog_title.setText(dialogTitle);
    }

    public MyDialog setClickListener(View.OnClickListener listener){
        this.onClickListener=listener;
        return this;
    }

    /**
     * Stores the button text and listener; calling this after the first show() changes the
     * listener but not the visible text.
     */
    public MyDialog setClickListener(String btnExit,final View.OnClickListener listener){
        this.btnExitText=btnExit;
        this.onClickListener=listener;
        return this;
    }

    public MyDialog setCancelListener(final View.OnClickListener listener){
        this.onCancelListener=listener;
        return this;
    }

    public MyDialog setCancelListener(String btnContinue,final View.OnClickListener listener){
        this.btnContinueText=btnContinue;
        this.onCancelListener=listener;
        return this;
    }

    public MyDialog setTitle(String title){
        this.dialogTitle=title;
        return this;
    }
}
