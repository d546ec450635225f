package cn.jointly.primary.exam.zhifu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The payment screen for the chosen vipType. No payment service is part of the app, so it takes
 * no payment and grants nothing.
 */
public class ShouFeiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("已选套餐：" + getIntent().getIntExtra("vipType", 0) + "\n暂不支持支付");
        setContentView(text);
    }
}
