/*
 * Uses the "title" string extra both as the window title and as the screen's only text. The screen
 * itself lists no entries.
 */
package cn.jointly.primary.exam.gushi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * One kind of stories, named by the title extra.
 */
public class GuShiListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        TextView text = new TextView(this);
        text.setText(title);
        setContentView(text);
    }
}
