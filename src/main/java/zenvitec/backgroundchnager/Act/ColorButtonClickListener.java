/*
 * Handles the colour tool button of EditingActivity by marking the colour icon black and the other
 * tool icons grey. If there is text and the text panel is gone, it opens a colour picker whose OK
 * button hands the chosen colour to ColorPickerCallback; otherwise it only shows a toast. Either
 * way the colour, effect, font and pattern panels are hidden afterwards.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import lib.colorpicker.dialog.builder.ColorPickerBuilder;
import lib.colorpicker.dialog.view.PickerStyle;
import zenvitec.backgroundchnager.R;

class ColorButtonClickListener implements View.OnClickListener {
    final EditingActivity activity;

    ColorButtonClickListener(final EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.effectIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.colorIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black));
        activity.fontIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.patternIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.extraIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        // Refuses when mainText is empty or when the text panel is VISIBLE or INVISIBLE rather
        // than GONE; both cases count as no text added yet.
        if (activity.mainText.getText().toString().equalsIgnoreCase("") || activity.textPanel.getVisibility() != View.GONE) {
            Toast.makeText(activity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
        } else {
            final ColorPickerBuilder builder = ColorPickerBuilder.create(activity, R.style.AppDialog);
            builder.setTitle("Choose color");
            builder.setInitialColor(activity.getResources().getColor(R.color.white));
            builder.setStyle(PickerStyle.FLOWER);
            builder.setDensity(12);
            // ColorChangeListener does nothing, so moving through the wheel changes no text; only
            // the OK button applies a colour.
            builder.setColorListener(new ColorChangeListener(this));
            builder.setPositiveButton("ok", new ColorPickerCallback(this));
            builder.setNegativeButton("cancel", new NoOpDialogClickListener(this));
            builder.build().show();
        }
        activity.colorPanel.setVisibility(View.GONE);
        activity.effectPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.GONE);
        activity.patternPanel.setVisibility(View.GONE);
    }
}
