/*
 * Opens the story list screen from the adapter's context and has no dismiss behavior.
 */
package unnamed;

import android.content.Intent;

import cn.jointly.primary.exam.gushi.activity.GuShiListActivity;
import cn.jointly.primary.exam.gushi.adapter.GuShiMainAdapter;

public class GuShiItemHandler extends ActionHandler {

    public final GuShiMainAdapter adapter;

    public GuShiItemHandler(GuShiMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void openGuShiList() {
        Intent intent = new Intent(GuShiMainAdapter.getContext(adapter), GuShiListActivity.class);
        // Passes type 1 and a fixed title as extras; the adapter's context both builds the intent
        // and starts the activity.
        intent.putExtra("gushitype", 1);
        intent.putExtra("title", "小故事大道理");
        GuShiMainAdapter.getContext(adapter).startActivity(intent);
    }
}
