/*
 * Serves the items list it was given; the list is kept by reference and read on each call. Each
 * row is item_more_app, and only its app_name text is set per position.
 */
package lib.moreapps.splash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lib.moreapps.splash.model.AppItem;
import zenvitec.backgroundchnager.R;

/**
 * Shows the more-apps list, one row per {@link AppItem} in list order: a placeholder icon
 * (icons are not downloaded) and the app's name.
 */
public class ItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<AppItem> items;

    public ItemAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppItem getItem(int position) {
        // Returns the AppItem itself, so callers need no cast.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with the parent so it gets fitting layout params, but not attached; the list
        // attaches the row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false);
        ((TextView) row.findViewById(R.id.app_name)).setText(items.get(position).getName());
        return row;
    }
}
