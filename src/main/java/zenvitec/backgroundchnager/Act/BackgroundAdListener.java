package zenvitec.backgroundchnager.Act;

/**
 * Only a() acts, by calling activity.loadAd; the bodies of e() and d() are empty.
 */
class BackgroundAdListener extends com.google.android.gms.ads.AdListener {
    final BackgroundActivity activity;

    BackgroundAdListener(final BackgroundActivity backgroundActivity) {
        activity = backgroundActivity;
    }

    @Override
    public void a() {
        activity.loadAd();
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
    }
}
