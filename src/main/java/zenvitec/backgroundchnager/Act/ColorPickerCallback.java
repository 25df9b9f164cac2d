package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;

import b.b.a.a.a_2;

class ColorPickerCallback implements a_2 {
    final ColorButtonClickListener owner;

    ColorPickerCallback(final ColorButtonClickListener listener) {
        owner = listener;
    }

    @Override
    public void a(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // The shader is cleared first, because a paint shader overrides the text color.
        owner.activity.mainText.getPaint().setShader(null);
        owner.activity.mainText.setTextColor(i);
        final EditingActivity activity = owner.activity;
        // Redraws with the current text, size and position so the new color shows.
        activity.setTextShadow(activity.textValue, owner.activity.textSizeValue, owner.activity.touchStartX, owner.activity.touchStartY);
    }
}
