/*
 * Maps the checked radio button of a blur-mode group to a blur style for the activity's mainText.
 * The none choice clears the paint's mask filter, and each other choice calls setTextBlur with
 * INNER, NORMAL, OUTER or SOLID. Each id is tested by its own if statement, so an id outside these
 * five leaves the text unchanged.
 */
package zenvitec.backgroundchnager.Act;

import android.graphics.BlurMaskFilter;
import android.view.View;
import android.widget.RadioGroup;

import zenvitec.backgroundchnager.R;

class BlurModeListener implements RadioGroup.OnCheckedChangeListener {
    final EditingActivity activity;

    BlurModeListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rbNone) {
            // The layer stays software after the mask filter is cleared.
            this.activity.mainText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // With no mask filter the text draws without any blur, whatever style was chosen
            // before.
            this.activity.mainText.getPaint().setMaskFilter(null);
        }
        if (checkedId == R.id.rbInner) {
            this.activity.setTextBlur(this.activity.mainText, BlurMaskFilter.Blur.INNER);
        }
        if (checkedId == R.id.rbNormal) {
            this.activity.setTextBlur(this.activity.mainText, BlurMaskFilter.Blur.NORMAL);
        }
        if (checkedId == R.id.rbOuter) {
            this.activity.setTextBlur(this.activity.mainText, BlurMaskFilter.Blur.OUTER);
        }
        if (checkedId == R.id.rbSolid) {
            this.activity.setTextBlur(this.activity.mainText, BlurMaskFilter.Blur.SOLID);
        }
    }
}
