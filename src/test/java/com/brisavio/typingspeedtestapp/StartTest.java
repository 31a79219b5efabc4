/*
 * Checks the app's start path. Offline, the splash finishes at once and opens MainActivity, which
 * asks for the notification permission. Online, the splash waits for billing before moving on and
 * reports the user as not purchased.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void offlineStartOpensHomeAtOnce() {
        // Called before the splash is built so the whole start runs in the offline state.
        AppStart.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no idle time passing, the offline splash is already finishing.
        AppStart.idle(0);
        assertTrue(splash.isFinishing());
        MainActivity home = AppStart.next(splash, MainActivity.class);
        Button typingTest = home.findViewById(R.id.typing_test_button);
        assertEquals(View.VISIBLE, typingTest.getVisibility());
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // A MainActivity built directly, not reached from the splash, asks for no permission.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void onlineStartWaitsForBillingThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash is still open after 4 s; 600 ms more is enough for the billing check to
        // finish and home to start.
        AppStart.idle(4000);
        assertFalse(splash.isFinishing());
        AppStart.idle(600);
        assertFalse(splash.settings.isPurchased());
        AppStart.next(splash, MainActivity.class);
    }
}
