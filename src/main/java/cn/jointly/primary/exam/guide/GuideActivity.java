/*
 * Shows one text view with the guide's heading as the whole screen. It reads no extras and has no
 * controls.
 */
package cn.jointly.primary.exam.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The teaching guide that follows the privacy screen.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("教学引导");
        setContentView(text);
    }
}
