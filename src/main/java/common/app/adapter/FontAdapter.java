/*
 * Feeds a list of font samples. The constructor loads one Typeface per asset path up front, in the
 * same order, so getView only picks the name and typeface at the row's position. Rows are plain
 * TextViews, and a recycled one gets every property set again, so no style from an earlier row
 * carries over.
 */
package common.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the fonts at the given asset paths, each row showing the font's file name in that font.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> fontAssetPaths;
    /**
     * Parallel to fontAssetPaths: entry i is the font loaded from path i.
     */
    private final List<Typeface> typefaces = new ArrayList<>();

    public FontAdapter(Context context, List<String> fontAssetPaths) {
        this.context = context;
        this.fontAssetPaths = fontAssetPaths;
        for (String path : fontAssetPaths) {
            typefaces.add(Typeface.createFromAsset(context.getAssets(), path));
        }
    }

    @Override
    public int getCount() {
        return fontAssetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return fontAssetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes any recycled view is one of the TextViews made here.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        // Each path needs a '.' after its last '/', or the substring below fails.
        String path = fontAssetPaths.get(position);
        // "fonts/DejaVuSerif-Bold.ttf" shows as "DejaVuSerif-Bold".
        view.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        view.setTypeface(typefaces.get(position));
        view.setTextColor(0xFF000000);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // 8 dp in pixels; at density 2.0 this is 16.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
