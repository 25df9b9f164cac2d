/*
 * Handles a tap on the text tools button. It greys five toolbar icons and marks imgColorIcon
 * black. Then, if mainText has text and textOptionsLayout is hidden, it toggles textOptionsSheet
 * and hides blurLayout, sizeLayout and shadowLayout. In every other case it shows a toast asking
 * for text.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import zenvitec.backgroundchnager.R;

class TextToolsClickListener implements View.OnClickListener {
    final EditingActivity activity;

    TextToolsClickListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        // The icons are recolored before the check, so the highlight moves to the color icon even
        // when only the toast appears.
        activity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgStickerIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgFontIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgBlurIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgShadowIcon.setColorFilter(ContextCompat.getColor(activity, R.color.grey));
        activity.imgColorIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black));
        // The sheet only toggles when there is text and textOptionsLayout is
        // hidden. Otherwise the toast below is shown, even if text is present.
        if (!this.activity.mainText.getText().toString().equalsIgnoreCase("") && this.activity.textOptionsLayout.getVisibility() == View.GONE) {
            if (this.activity.textOptionsSheet.getVisibility() == View.GONE) {
                // A view holds one animation at a time, so push_up_in, which is started second, is
                // the one that plays as the sheet appears.
                activity.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
                activity.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
                this.activity.textOptionsSheet.setVisibility(View.VISIBLE);
            } else {
                // Here push_up_out is started last, so it is the animation that plays as the sheet
                // hides.
                activity.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
                activity.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
                this.activity.textOptionsSheet.setVisibility(View.GONE);
            }
            // These panels are hidden on both toggle paths, so none of them stays open beside the
            // sheet.
            this.activity.blurLayout.setVisibility(View.GONE);
            this.activity.sizeLayout.setVisibility(View.GONE);
            this.activity.shadowLayout.setVisibility(View.GONE);
            // Returning here keeps the toast for the case where there is no text or
            // textOptionsLayout is showing.
            return;
        }
        Toast.makeText(this.activity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
    }
}
