/*
 * Drives the splash screen through its lifecycle under Robolectric. It checks that the logo
 * carries an alpha animation right after creation and that no screen has started yet. After two
 * seconds of main-looper time, the main menu should be started and the splash finishing. It then
 * builds the menu from the very intent the splash sent and checks that the play button shows.
 */
package com.zennovik.tebakkata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Test
    public void fadesTheLogoThenOpensTheMainMenuAfterTwoSeconds() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).create();
        SplashScreenActivity splash = controller.get();
        assertTrue(splash.findViewById(R.id.imgLogo).getAnimation() instanceof AlphaAnimation);
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.start().resume().visible();
        // The main looper only moves on through this call, so the two-second wait for the menu
        // runs here; without it no started activity would be recorded.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The phone has an ANDROID_ID, which the main menu logs.
        Settings.Secure.putString(splash.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Building from the splash's own intent shows that the intent it sent is enough to open
        // the menu.
        GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class, next).setup().get();
        assertTrue(menu.findViewById(R.id.playGameBtn).isShown());
    }
}
