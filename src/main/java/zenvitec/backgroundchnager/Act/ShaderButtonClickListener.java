/*
 * Handles the pattern tool button of EditingActivity by marking the pattern icon black and the
 * others grey. It refuses with a toast when there is no text or the text panel is not gone.
 * Otherwise it toggles the pattern panel with a push animation, hides the colour, effect and font
 * panels, and fills patternList with thumbnails from patternThumbResIds. A ShaderItemClickListener
 * on that list lays the picked pattern over the text as a shader.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import common.app.adapter.PatternAdapter;

import zenvitec.backgroundchnager.R;

class ShaderButtonClickListener implements View.OnClickListener {
    final EditingActivity activity;

    ShaderButtonClickListener(final EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.effectIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.colorIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.fontIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.patternIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black));
        activity.extraIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        if (activity.mainText.getText().toString().equalsIgnoreCase("") || activity.textPanel.getVisibility() != View.GONE) {
            Toast.makeText(activity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            // The early return leaves the pattern list unset, so no pattern can be chosen until
            // text exists.
            return;
        }
        if (activity.patternPanel.getVisibility() == View.GONE) {
            activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.patternPanel.setVisibility(View.VISIBLE);
        } else {
            activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.patternPanel.setVisibility(View.GONE);
        }
        activity.colorPanel.setVisibility(View.GONE);
        activity.effectPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.GONE);
        // The adapter and listener are rebuilt on every click, whether the panel opens or closes.
        activity.patternList.setAdapter(new PatternAdapter(activity, activity.patternThumbResIds));
        activity.patternList.setOnItemClickListener(new ShaderItemClickListener(this));
    }
}
