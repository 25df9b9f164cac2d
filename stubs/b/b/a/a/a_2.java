// Stand-in for the colour picker library's positive-button listener (kept under its obfuscated
// name b.b.a.a.a_2): gets the chosen colour when the user confirms.
package b.b.a.a;

import android.content.DialogInterface;

/** Confirm listener of the colour picker dialog. */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
