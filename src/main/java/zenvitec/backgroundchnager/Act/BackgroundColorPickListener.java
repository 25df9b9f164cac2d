package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

import lib.colorpicker.dialog.builder.ColorPickerClickListener;

/** Color picker callback */
class BackgroundColorPickListener implements ColorPickerClickListener {
    final BackgroundActivity activity;
    BackgroundColorPickListener(BackgroundActivity activity) { this.activity = activity; }

    /**
     * Keeps the picked color in selectedColor. Clears imageView so the solid
     * background shows through the full-size layout.
     */
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.editLayout.setBackgroundColor(selectedColor);
        activity.selectedColor = selectedColor;
        activity.editLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.imageView.setImageBitmap(null);
    }
}
