/*
 * Handles the font tool button of EditingActivity by marking the font icon black and the others
 * grey. It refuses with a toast when there is no text or the text panel is not gone. Otherwise it
 * toggles the font panel with a push animation, hides the colour, effect and pattern panels, and
 * fills fontList from fontPaths. A FontItemClickListener on that list sets the picked typeface on
 * the main text.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import common.app.adapter.FontAdapter;

import zenvitec.backgroundchnager.R;

class FontButtonClickListener implements View.OnClickListener {
    final EditingActivity activity;

    FontButtonClickListener(final EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.effectIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.colorIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.fontIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black));
        activity.patternIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.extraIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        if (activity.mainText.getText().toString().equalsIgnoreCase("") || activity.textPanel.getVisibility() != View.GONE) {
            Toast.makeText(activity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            // Returning early also skips the list setup, so fontList is only filled once text
            // exists.
            return;
        }
        if (activity.fontPanel.getVisibility() == View.GONE) {
            activity.fontPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.fontPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.fontPanel.setVisibility(View.VISIBLE);
        } else {
            activity.fontPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.fontPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.fontPanel.setVisibility(View.GONE);
        }
        activity.colorPanel.setVisibility(View.GONE);
        activity.effectPanel.setVisibility(View.GONE);
        activity.patternPanel.setVisibility(View.GONE);
        // A new FontAdapter and item listener are set on every open or close, so any change to
        // fontPaths since the last click shows up.
        activity.fontList.setAdapter(new FontAdapter(activity, activity.fontPaths));
        activity.fontList.setOnItemClickListener(new FontItemClickListener(this));
    }
}
