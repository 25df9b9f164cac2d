package zenvitec.backgroundchnager.Act;

import lib.colorpicker.dialog.builder.OnColorSelectedListener;

class ColorChangeListener implements OnColorSelectedListener {
    final ColorButtonClickListener owner;

    ColorChangeListener(final ColorButtonClickListener listener) {
        owner = listener;
    }

    /**
     * Empty body: colours passed to onColorSelected change nothing here.
     */
    @Override
    public void onColorSelected(int color) {
    }
}
