package zenvitec.backgroundchnager.Act;

/** No-op color selection listener */
class BackgroundNoOpListener implements b.b.a.g {
    final BackgroundActivity activity;
    BackgroundNoOpListener(BackgroundActivity activity) { this.activity = activity; }

    /**
     * The color value passed in is ignored.
     */
    @Override
    public void a(int color) {
        // No-op
    }
}
