/*
 * Robolectric tests for the ad screen: home must start Ads; online, Ads stays open until the stub
 * ad loads on the main looper, then finishes without a toast; offline it finishes during create;
 * and the kapat button closes it.
 */
package com.calrezo.morninja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void homeOpensAds() {
        home screen = Robolectric.buildActivity(home.class).setup().get();
        assertEquals(Ads.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineShowsAdThenFinishes() {
        Ads ads = Robolectric.buildActivity(Ads.class).create().get();
        assertFalse(ads.isFinishing());
        // The stub posts its load to the main looper, so nothing loads until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineFinishesAtOnce() {
        // Null active network info makes the device look offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(Robolectric.buildActivity(Ads.class).create().get().isFinishing());
    }

    @Test
    public void kapatFinishes() {
        Ads ads = Robolectric.buildActivity(Ads.class).create().get();
        ads.findViewById(R.id.kapat).performClick();
        assertTrue(ads.isFinishing());
    }
}
