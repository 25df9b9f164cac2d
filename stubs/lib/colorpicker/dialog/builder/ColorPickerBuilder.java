// Stand-in for the colour picker library's dialog builder: a plain AlertDialog with a preview of
// the selected colour above a grid of clickable swatches of distinct hues (density = how many).
// Touching a swatch selects it and tells the OnColorSelectedListener; the positive button hands the
// selected colour (initially the initial colour) to the ColorPickerClickListener.
package lib.colorpicker.dialog.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import lib.colorpicker.dialog.view.PickerStyle;

/** Builds the colour picker dialog. */
public class ColorPickerBuilder {
    private final Context context;
    private final int themeResId;
    private String title;
    private int selectedColor = Color.WHITE;
    private int density = 12;
    private OnColorSelectedListener colorListener;
    private String positiveText;
    private ColorPickerClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public static ColorPickerBuilder create(Context context, int themeResId) {
        return new ColorPickerBuilder(context, themeResId);
    }

    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerBuilder setInitialColor(int color) {
        selectedColor = color;
        return this;
    }

    /** The stand-in has one look; the style is not used. */
    public ColorPickerBuilder setStyle(PickerStyle style) {
        return this;
    }

    /** Number of swatches. */
    public ColorPickerBuilder setDensity(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setColorListener(OnColorSelectedListener listener) {
        colorListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        final float dp = context.getResources().getDisplayMetrics().density;
        final int size = (int) (40 * dp);
        final int margin = (int) (4 * dp);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(4 * margin, 4 * margin, 4 * margin, 0);

        // The preview shows the colour the positive button will hand over.
        final View preview = new View(context);
        preview.setBackgroundColor(selectedColor);
        LinearLayout.LayoutParams previewParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size);
        previewParams.bottomMargin = 2 * margin;
        content.addView(preview, previewParams);

        final Integer[] colors = new Integer[density];
        int columns = (int) Math.ceil(Math.sqrt(density));
        LinearLayout row = null;
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            if (i % columns == 0) {
                row = new LinearLayout(context);
                content.addView(row);
            }
            final int color = colors[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedColor = color;
                    preview.setBackgroundColor(color);
                    if (colorListener != null) {
                        colorListener.onColorSelected(color);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }

        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveListener.onClick(dialog, selectedColor, colors);
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
