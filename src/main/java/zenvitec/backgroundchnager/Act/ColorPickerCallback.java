/*
 * Applies the colour confirmed in the picker to EditingActivity's main text and redraws it.
 */
package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;

import lib.colorpicker.dialog.builder.ColorPickerClickListener;

class ColorPickerCallback implements ColorPickerClickListener {
    final ColorButtonClickListener owner;

    ColorPickerCallback(final ColorButtonClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Clears any pattern shader first, because a paint shader overrides the plain text colour
        // and the new colour would not show.
        owner.activity.mainText.getPaint().setShader(null);
        owner.activity.mainText.setTextColor(selectedColor);
        owner.activity.setTextShadow(owner.activity.textValue, owner.activity.textSizeValue, owner.activity.touchStartX, owner.activity.touchStartY);
    }
}
