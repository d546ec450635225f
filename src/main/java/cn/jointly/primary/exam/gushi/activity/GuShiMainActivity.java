/*
 * Fills the screen with a list view backed by GuShiMainAdapter. It passes itself as the adapter's
 * context, which the adapter uses to create its row views.
 */
package cn.jointly.primary.exam.gushi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import cn.jointly.primary.exam.gushi.adapter.GuShiMainAdapter;

public class GuShiMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new GuShiMainAdapter(this));
        setContentView(list);
    }
}
