/*
 * Checks the timing of SplashScreen once it is put into R.id.splash_container of a running
 * SlidingActivity. Each test starts the local web service and sets a Singleton user before
 * building the activity. The main looper clock is advanced with ShadowLooper.idleMainLooper: after
 * 2 s the splash is still there, and after 3 s in all a RootController has replaced it. The second
 * test stops the activity with saved state for 4 s and expects no change, then expects the home 3
 * s after resuming.
 */
package com.zallavan.cdmc18;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash, put into the splash container of the app's activity, gives way to the home after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashIsReplacedByTheHomeAfterThreeSeconds() throws Exception {
        LocalWebService.start();
        Singleton.getInstance().setUtilisateur(new Utilisateur());
        SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        SplashScreen splash = SplashScreen.newInstance("");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.splash_container, splash).commit();
        // The commit is only queued; idling runs it so that the splash's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(splash.getView().findViewById(R.id.SplashImage));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 2 s is short of the 3 s wait, so the same splash instance must still fill the container.
        assertSame(splash, splashContainer(activity));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splashContainer(activity) instanceof RootController);
        // isAdded being false shows the splash was removed, not just covered.
        assertFalse(splash.isAdded());
    }

    @Test
    public void leavingTheSplashStopsItsTimerUntilItShowsAgain() throws Exception {
        LocalWebService.start();
        Singleton.getInstance().setUtilisateur(new Utilisateur());
        ActivityController<SlidingActivity> controller = Robolectric.buildActivity(SlidingActivity.class).setup();
        SplashScreen splash = SplashScreen.newInstance("");
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.splash_container, splash).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // After saveInstanceState, commit() of a fragment transaction throws
        // IllegalStateException, so no replacement may happen while stopped; 4 s is longer than
        // the 3 s wait.
        controller.pause().stop().saveInstanceState(new Bundle());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertSame(splash, splashContainer(controller.get()));

        controller.restart().start().resume();
        // The wait counts from resume: the home shows 3 s after it, although more than 3 s have
        // passed since the splash was added.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splashContainer(controller.get()) instanceof RootController);
    }

    private static Fragment splashContainer(SlidingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.splash_container);
    }
}
