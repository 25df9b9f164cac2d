package zenvitec.backgroundchnager.Util;

import android.view.View;

/**
 * Turns a click on a view into an action for its callback. The editing screen sets it on the
 * picture, so a tap on the picture outside any layer hides the layer controls.
 */
public class ActionDispatcher implements View.OnClickListener {

    /** What runs when the action is dispatched. */
    public interface ActionCallback {
        void onAction();
    }

    private final ActionCallback callback;

    public ActionDispatcher(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onAction();
    }
}
