// Stand-in for the AdMob SDK's video controller: it only holds the callbacks, since no video ad
// ever plays.
package com.google.android.gms.ads;

/** Video controller of a native ad. */
public class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks; onVideoEnd() is the end of the video. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
