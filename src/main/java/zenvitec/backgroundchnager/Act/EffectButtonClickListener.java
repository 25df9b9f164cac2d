/*
 * Handles the effect tool button of EditingActivity by marking the effect icon black and the other
 * tool icons grey. It refuses with a toast when there is no text or the text panel is not gone;
 * otherwise it toggles the effect panel open or closed with a push animation. The colour, pattern
 * and font panels are hidden after each toggle, so of these four panels only the effect panel can
 * stay visible.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import zenvitec.backgroundchnager.R;

class EffectButtonClickListener implements View.OnClickListener {
    final EditingActivity activity;

    EffectButtonClickListener(final EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.effectIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black));
        activity.colorIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.fontIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.patternIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.extraIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        if (activity.mainText.getText().toString().equalsIgnoreCase("") || activity.textPanel.getVisibility() != View.GONE) {
            Toast.makeText(activity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            // Returning here leaves every panel as it was, unlike ColorButtonClickListener, which
            // hides the panels even on this path.
            return;
        }
        // GONE means closed, so the panel opens; VISIBLE and INVISIBLE both count as open, so the
        // panel closes.
        if (activity.effectPanel.getVisibility() == View.GONE) {
            activity.effectPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.effectPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.effectPanel.setVisibility(View.VISIBLE);
        } else {
            activity.effectPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.effectPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.effectPanel.setVisibility(View.GONE);
        }
        activity.colorPanel.setVisibility(View.GONE);
        activity.patternPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.GONE);
    }
}
