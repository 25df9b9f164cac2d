// Stand-in for the Facebook Audience Network SDK's ad type: a marker for the ad passed to
// listener callbacks.
package com.facebook.ads;

/** An ad (interstitial or native). */
public interface Ad {
}
