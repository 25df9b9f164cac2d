/*
 * Handles the done tap of the text panel. With non-empty input, it stores the text in the
 * activity, redraws it through setTextShadow at the stored size and touch point, and hides the
 * panel; empty input only shows a toast. Either way the input field is cleared afterwards.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import zenvitec.backgroundchnager.R;

class AddTextClickListener implements View.OnClickListener {
    final EditingActivity activity;

    AddTextClickListener(final EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        EditingActivity.closeInput(activity.textDoneButton);
        // The comparison is exact against the empty string, so input made only of spaces passes
        // and is used as the text.
        if (activity.textInput.getText().toString().equals("")) {
            Toast.makeText(activity, "add text first", Toast.LENGTH_SHORT).show();
        } else {
            activity.textValue = activity.textInput.getText().toString();
            activity.setTextShadow(activity.textValue, activity.textSizeValue, activity.touchStartX, activity.touchStartY);
            activity.textPanel.setVisibility(View.GONE);
            activity.textPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.textPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        }
        activity.textInput.setText("");
    }
}
