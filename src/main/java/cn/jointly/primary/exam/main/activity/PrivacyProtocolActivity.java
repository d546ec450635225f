/*
 * Builds a vertical layout in code, with the privacy notice text above an agree button. Agreement
 * is handled by PrivacyAgreeClickListener, which is given this activity. The screen itself stores
 * nothing.
 */
package cn.jointly.primary.exam.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PrivacyAgreeClickListener;

/**
 * The launcher: the privacy notice and its agree button.
 */
public class PrivacyProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(this);
        notice.setText("欢迎使用！请阅读并同意隐私政策后继续。");
        layout.addView(notice);
        Button agree = new Button(this);
        agree.setText("同意");
        agree.setOnClickListener(new PrivacyAgreeClickListener(this));
        layout.addView(agree);
        setContentView(layout);
    }
}
