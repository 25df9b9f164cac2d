// Stand-in for the colour picker library's picker style: the stand-in draws every style as the
// same grid of swatches.
package lib.colorpicker.dialog.view;

/** Look of the colour picker. */
public enum PickerStyle {
    FLOWER
}
