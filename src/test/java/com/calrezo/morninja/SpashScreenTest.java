/*
 * Robolectric tests for the splash screen: the launcher intent must open SpashScreen full screen
 * with no title bar and then either ask for storage or, with permissions already held, switch to
 * home after a delay; the permission callback must open home only when the first result, the read
 * permission, is granted.
 */
package com.calrezo.morninja;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SpashScreenTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void launcherOpensSplashFullScreenAndAsksForStorage() throws Exception {
        // Resolved from the manifest's launcher entry, so the test also proves SpashScreen is the
        // app's entry point.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calrezo.morninja");
        Class<? extends Activity> opened = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(opened, launcher).setup().get();
        assertTrue(splash instanceof SpashScreen);
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // A nonzero masked value means the fullscreen window flag is set.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Waits past the delay after which the granted test sees home; without grants the splash
        // should instead have asked for storage and stayed open.
        Thread.sleep(4000);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(67, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void grantedOpensHomeAfterThreeSeconds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity splash = Robolectric.buildActivity(SpashScreen.class).setup().get();
        // The two waits bracket the delay: nothing has started at 2.5 s, and home has started by 4
        // s.
        Thread.sleep(2500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Thread.sleep(1500);
        assertEquals(home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyReadGrantOpensHome() {
        // Built but not created, so onCreate never runs and only the permission callback acts.
        Activity splash = Robolectric.buildActivity(SpashScreen.class).get();
        splash.onRequestPermissionsResult(67, STORAGE, new int[] {PERMISSION_DENIED, PERMISSION_GRANTED});
        // Empty arrays, as on a cancelled request, must be ignored rather than indexed.
        splash.onRequestPermissionsResult(67, new String[0], new int[0]);
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onRequestPermissionsResult(67, STORAGE, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        // The default is true, so this passes only if the callback wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("FIRSTRUNN", true));
        assertEquals(home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
