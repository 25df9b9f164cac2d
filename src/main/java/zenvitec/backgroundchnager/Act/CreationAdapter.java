/*
 * Builds grid tiles from saved picture files. Each getView first reads only the file's size, then
 * decodes a copy scaled down by a power of two, so a tile never holds the full picture. The
 * decoding runs on every call, for new and recycled tiles alike.
 */
package zenvitec.backgroundchnager.Act;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

/**
 * Square thumbnails of the saved pictures, one column of My_Creation_Activity's grid wide.
 */
class CreationAdapter extends BaseAdapter {
    /** Thumbnails are decoded at about this many pixels a side, never the full picture. */
    private static final int THUMB_SIZE = 200;
    final Context context;
    final List<File> files;

    CreationAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public File getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only new tiles get their size and scale type; recycled ones keep theirs.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, ((GridView) parent).getColumnWidth()));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String path = files.get(position).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds only: this fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        // Halves the size until the larger side fits the thumbnail.
        int sample = 1;
        // For 1600x1200, the checks 800, 400 and 200 pass, so sample becomes 8 and the thumbnail
        // is 200x150. An unreadable file leaves sample at 1 and an empty tile.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        return imageView;
    }
}
