/*
 * Renders lesson names as text rows, tags each row with its position and handles every row's click
 * itself. A click reads the position back from the tag and shows a CountdownDialog. One
 * AoShuXueTask for that position is given to both of the dialog's buttons. The owning screen sets
 * the item listener, which the static getItemListener returns.
 */
package cn.jointly.primary.exam.pagelist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import unnamed.AoShuXueTask;
import unnamed.CountdownDialog;

/**
 * The lessons; tapping one asks through a CountdownDialog before the item listener gets it.
 */
public class AoShuXueListAdapter extends BaseAdapter implements View.OnClickListener {

    public final Context context;
    public final List<String> items;
    /**
     * Null until setItemListener is called.
     */
    public ItemListener itemListener;

    public AoShuXueListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public interface ItemListener {
        void onItemAction(int position);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public static ItemListener getItemListener(AoShuXueListAdapter adapter) {
        return adapter.itemListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText(items.get(position));
        // The tag is set on every bind, so a recycled view always carries the position it
        // currently shows.
        view.setTag(position);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // getView boxed the tag as an Integer, so this cast matches it.
        int position = (Integer) v.getTag();
        AoShuXueTask task = new AoShuXueTask(this, position);
        CountdownDialog dialog = new CountdownDialog(context, 0);
        dialog.setTitleText("提示");
        // The message names the tapped lesson, for example "即将打开《行程问题》" for position 2.
        dialog.setMessageText("即将打开《" + items.get(position) + "》");
        dialog.setYesButton(null, task);
        dialog.setNoButton(null, task);
        dialog.show();
    }
}
