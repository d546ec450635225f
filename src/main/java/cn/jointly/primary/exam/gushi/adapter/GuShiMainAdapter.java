/*
 * Lists a fixed array of story kind names as text rows and acts as the click listener for every
 * row. A tap on any row builds a GuShiItemHandler on this adapter and calls its openGuShiList.
 */
package cn.jointly.primary.exam.gushi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import unnamed.GuShiItemHandler;

/**
 * The story kinds; tapping one opens its list.
 */
public class GuShiMainAdapter extends BaseAdapter implements View.OnClickListener {

    public final Context context;
    public final String[] items = {"小故事大道理"};

    public GuShiMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor for the context given at construction.
     */
    public static Context getContext(GuShiMainAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast to TextView, so every row view this adapter returns must be one.
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText(items[position]);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not read, so each row leads to the same call.
        new GuShiItemHandler(this).openGuShiList();
    }
}
