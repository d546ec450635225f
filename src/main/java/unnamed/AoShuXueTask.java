/*
 * Wraps one list position as an action whose execute passes that position to the item listener
 * fetched from the adapter; cancelling does nothing.
 */
package unnamed;

import cn.jointly.primary.exam.pagelist.adapter.AoShuXueListAdapter;

public class AoShuXueTask extends ActionHandler {
    public final AoShuXueListAdapter adapter;
    public final int position;

    public AoShuXueTask(AoShuXueListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void execute() {
        AoShuXueListAdapter.getItemListener(adapter).onItemAction(position);
    }

    @Override
    public void onCancel() {

    }
}
