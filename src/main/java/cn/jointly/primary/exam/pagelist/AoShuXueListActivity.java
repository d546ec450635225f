/*
 * Shows three fixed lesson names in a list through AoShuXueListAdapter and registers itself as the
 * adapter's item listener. When the adapter reports a position, a short toast shows that lesson's
 * name.
 */
package cn.jointly.primary.exam.pagelist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

import cn.jointly.primary.exam.pagelist.adapter.AoShuXueListAdapter;

public class AoShuXueListActivity extends Activity implements AoShuXueListAdapter.ItemListener {

    public final List<String> items = Arrays.asList("鸡兔同笼", "植树问题", "行程问题");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        AoShuXueListAdapter adapter = new AoShuXueListAdapter(this, items);
        adapter.setItemListener(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public void onItemAction(int position) {
        // The position comes from an adapter over this same list, so it indexes items directly.
        // For example, position 1 shows "植树问题".
        Toast.makeText(this, items.get(position), Toast.LENGTH_SHORT).show();
    }
}
