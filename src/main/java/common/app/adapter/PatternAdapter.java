/*
 * Feeds a grid of pattern tiles. Each tile is an ImageView forced to a 56 dp square and stretched
 * to fill it, and getItem hands back the boxed resource id at that position.
 */
package common.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows the pattern thumbnails (drawable resource ids) as square tiles for a grid.
 */
public class PatternAdapter extends BaseAdapter {
    private final Context context;
    private final int[] thumbResIds;

    public PatternAdapter(Context context, int[] thumbResIds) {
        this.context = context;
        this.thumbResIds = thumbResIds;
    }

    @Override
    public int getCount() {
        return thumbResIds.length;
    }

    @Override
    public Object getItem(int position) {
        return thumbResIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 56 dp in pixels; at density 3.0 the tile is 168 px a side.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        // AbsListView params, since the parent is the list or grid itself.
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // Must come first, because getDrawable below reads the drawable set here.
        view.setImageResource(thumbResIds[position]);
        // Unfiltered, the small tile shows its stripes as sharply as the text will.
        view.getDrawable().setFilterBitmap(false);
        return view;
    }
}
