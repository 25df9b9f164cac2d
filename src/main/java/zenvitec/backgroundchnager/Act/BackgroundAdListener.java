package zenvitec.backgroundchnager.Act;

/**
 * Only onAdClosed() acts, by calling activity.loadAd; the bodies of onAdOpened() and onAdLoaded()
 * are empty.
 */
class BackgroundAdListener extends com.google.android.gms.ads.AdListener {
    final BackgroundActivity activity;

    BackgroundAdListener(final BackgroundActivity backgroundActivity) {
        activity = backgroundActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
