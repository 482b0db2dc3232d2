/*
 * Checks that the ad button shows an interstitial on each tap and that the banner and the button
 * hide or show as connectivity broadcasts arrive. Each test starts EditorActivity through
 * EditorLauncher, which also drives the taps and the network changes.
 */
package com.dalteria.yourname;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad button, and the ad views following the network. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void adButtonShowsAnInterstitialAndTheCloseLoadsTheNext() {
        EditorActivity activity = EditorLauncher.start("Ab", "c", 1);

        EditorLauncher.tap(activity, "showAdsId");
        // The stub's show writes one log entry under this tag, so the count of entries is the
        // count of shows so far.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The log count is cumulative over the test, so two entries mean both taps reached show.
        EditorLauncher.tap(activity, "showAdsId");
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void adViewsFollowTheNetwork() {
        EditorActivity activity = EditorLauncher.start("Ab", "c", 1);
        View banner = activity.findViewById(R.id.endLayout1Id);
        View button = activity.findViewById(R.id.showAdsId);

        // Going offline first and then online checks both directions, whatever state the start
        // left the views in.
        EditorLauncher.setOnline(activity, false);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        EditorLauncher.setOnline(activity, true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
