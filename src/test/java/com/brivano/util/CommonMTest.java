/*
 * Robolectric tests of CommonM's static helpers: a bounded random index, network detection from
 * the active network, opening the app's store page, checking installed packages and the top task,
 * and starting another app's named activity. Each test runs on a freshly set-up plain Activity and
 * sets system state through Robolectric shadows.
 */
package com.brivano.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonMTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");

    @Test
    public void nextRandomIntStaysBelowItsLength() {
        // A bound of 0 must give 0, not throw.
        assertEquals(0, CommonM.nextRandomInt(0));
        // Repeated draws check that a bound of 3 gives only 0, 1 or 2.
        for (int i = 0; i < 100; i++) {
            int n = CommonM.nextRandomInt(3);
            assertTrue(n >= 0 && n < 3);
        }
    }

    @Test
    public void isNetFollowsTheActiveNetwork() {
        assertTrue(CommonM.isNet(activity)); // the host starts with a connected network
        // With no active network info, isNet must be false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(CommonM.isNet(activity));
    }

    @Test
    public void goToGmOpensTheStorePage() {
        CommonM.GoTo_GM(activity);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The intent is bound to the store app's package and carries the market URI for this app's
        // id.
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals("market://details?id=com.brivano.yogateach", store.getDataString());
    }

    @Test
    public void isAvilibleMatchesInstalledPackagesExactly() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(activity.getPackageManager()).installPackage(other);
        assertTrue(CommonM.isAvilible(activity, "com.example.other"));
        // A prefix of an installed package name does not count.
        assertFalse(CommonM.isAvilible(activity, "com.example"));
    }

    @Test
    public void isPackIngLooksAtTheTopTask() {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = game;
        // Only the top activity's package of the running task is expected to match.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        assertTrue(CommonM.isPackIng(activity, "com.example.game"));
        assertFalse(CommonM.isPackIng(activity, "com.example.other"));
    }

    @Test
    public void openAppStartsTheNamedActivity() {
        // Package and class name together must form the started component.
        CommonM.openApp(activity, "com.example.game", "com.example.game.Main");
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, start.getAction());
        assertEquals(game, start.getComponent());
    }
}
