/*
 * Handles a click on the editing activity's add-text tool. It tints the text icon black and the
 * other five tool icons grey. When the text panel is hidden, it then animates the panel in, copies
 * the main text into its display field and hides the overlay, font, effect and shader panels.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import zenvitec.backgroundchnager.R;

class ToolbarClickListener implements View.OnClickListener {
    final EditingActivity activity;

    ToolbarClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black));
        activity.imgEffectIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgShaderIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgFontIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgBlurIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgMenuIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        // When the panel already shows, opening is skipped, so repeated taps only repaint the
        // icons.
        if (activity.textPanel.getVisibility() == View.GONE) {
            activity.textPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            activity.textPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            activity.textPanel.setVisibility(View.VISIBLE);
            // The display field starts from the current main text each time the panel opens.
            activity.textDisplay.setText(activity.mainText.getText());
            activity.overlayPanel.setVisibility(View.GONE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.effectPanel.setVisibility(View.GONE);
            activity.shaderPanel.setVisibility(View.GONE);
        }
    }
}
