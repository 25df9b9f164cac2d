package zenvitec.backgroundchnager.Act;

class ColorChangeListener implements b.b.a.g {
    final ColorButtonClickListener owner;

    ColorChangeListener(final ColorButtonClickListener listener) {
        owner = listener;
    }

    /**
     * Empty body: values passed to a(int) change nothing here.
     */
    @Override
    public void a(int i) {
    }
}
