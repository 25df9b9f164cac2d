/*
 * Handles clicks on Splash2Activity's exit dialog, passing only a positive-button press on to the
 * activity's confirmExit() method.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.DialogInterface;

/**
 * Dialog listener for {@link Splash2Activity}: the positive button
 * invokes {@code confirmExit()}.
 */
class Splash2ExitDialogListener implements DialogInterface.OnClickListener {

    private final Splash2Activity activity;

    Splash2ExitDialogListener(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For any other which value, such as BUTTON_NEGATIVE, this listener does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.confirmExit();
        }
    }
}
