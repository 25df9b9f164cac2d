// Stand-in for the AdMob SDK's ad request: carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

/** An empty ad request, made with new AdRequest.Builder().build(). */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
