// Stand-in for the colour picker library's colour listener: told each time a colour swatch is
// touched.
package lib.colorpicker.dialog.builder;

/** Colour touch listener. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
