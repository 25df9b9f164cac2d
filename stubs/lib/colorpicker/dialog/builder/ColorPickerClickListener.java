// Stand-in for the colour picker library's positive-button listener: gets the chosen colour when
// the user confirms.
package lib.colorpicker.dialog.builder;

import android.content.DialogInterface;

/** Confirm listener of the colour picker dialog. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
