/*
 * Action callback adapter whose onAction calls hideLayerControls on the EditingActivity given to
 * its constructor.
 */
package zenvitec.backgroundchnager.Act;

import zenvitec.backgroundchnager.Util.ActionDispatcher;

class EditingCallbackAdapter implements ActionDispatcher.ActionCallback {
    final EditingActivity activity;

    EditingCallbackAdapter(EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onAction() {
        activity.hideLayerControls();
    }
}
