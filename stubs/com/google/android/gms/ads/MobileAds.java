// A stand-in for the ad service's MobileAds: there is no ad network here, so it only accepts the call.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * An empty body; the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
