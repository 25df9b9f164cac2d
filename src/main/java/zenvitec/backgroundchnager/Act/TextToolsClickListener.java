package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import zenvitec.backgroundchnager.R;

/**
 * Click handler for the text-color tool: it highlights the color icon and shows or hides the text
 * options sheet.
 */
class TextToolsClickListener implements View.OnClickListener {
    final EditingActivity activity;

    TextToolsClickListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        EditingActivity editingActivity = this.activity;
        // The five other tool icons go grey and the color icon goes black, so only the color tool
        // looks selected.
        editingActivity.imgAddTextIcon.setColorFilter(ContextCompat.getColor(editingActivity, R.color.grey));
        EditingActivity editingActivity2 = this.activity;
        editingActivity2.imgStickerIcon.setColorFilter(ContextCompat.getColor(editingActivity2, R.color.grey));
        EditingActivity editingActivity3 = this.activity;
        editingActivity3.imgFontIcon.setColorFilter(ContextCompat.getColor(editingActivity3, R.color.grey));
        EditingActivity editingActivity4 = this.activity;
        editingActivity4.imgBlurIcon.setColorFilter(ContextCompat.getColor(editingActivity4, R.color.grey));
        EditingActivity editingActivity5 = this.activity;
        editingActivity5.imgShadowIcon.setColorFilter(ContextCompat.getColor(editingActivity5, R.color.grey));
        EditingActivity editingActivity6 = this.activity;
        editingActivity6.imgColorIcon.setColorFilter(ContextCompat.getColor(editingActivity6, R.color.black));
        // 8 is View.GONE. The sheet only toggles when there is text and textOptionsLayout is
        // hidden. Otherwise the toast below is shown, even if text is present.
        if (!this.activity.mainText.getText().toString().equalsIgnoreCase("") && this.activity.textOptionsLayout.getVisibility() == 8) {
            if (this.activity.textOptionsSheet.getVisibility() == 8) {
                EditingActivity editingActivity7 = this.activity;
                // Each startAnimation call replaces the one before it, so push_up_in is the
                // animation that plays when the sheet is shown.
                editingActivity7.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(editingActivity7.getApplicationContext(), R.anim.push_up_out));
                EditingActivity editingActivity8 = this.activity;
                editingActivity8.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(editingActivity8.getApplicationContext(), R.anim.push_up_in));
                this.activity.textOptionsSheet.setVisibility(View.VISIBLE);
            } else {
                EditingActivity editingActivity9 = this.activity;
                editingActivity9.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(editingActivity9.getApplicationContext(), R.anim.push_up_in));
                EditingActivity editingActivity10 = this.activity;
                editingActivity10.textOptionsSheet.startAnimation(AnimationUtils.loadAnimation(editingActivity10.getApplicationContext(), R.anim.push_up_out));
                this.activity.textOptionsSheet.setVisibility(View.GONE);
            }
            // The other option panels are hidden whether the sheet opened or closed.
            this.activity.blurLayout.setVisibility(View.GONE);
            this.activity.sizeLayout.setVisibility(View.GONE);
            this.activity.shadowLayout.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(this.activity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
    }
}
