// Stand-in for the Facebook Audience Network SDK's AdChoices view: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Placeholder for the AdChoices mark of a native ad. */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
