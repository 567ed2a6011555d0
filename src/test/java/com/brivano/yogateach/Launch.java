/*
 * Runs the app on Robolectric by opening the launcher activity and printing each visible non-empty
 * text in view order. Each button on the launcher is clicked, and the screen it starts is opened
 * and printed the same way, one level deep.
 */
package com.brivano.yogateach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app, not a test (Robolectric is its host): `mvn -B test -Dtest=Launch`; `mvn test`
 * leaves it out. It opens the launcher as a home screen does, then clicks each button.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent for the app's own package picks the launcher activity, as a home
        // screen would.
        Activity home = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(home.getWindow().getDecorView(), home);
    }

    private Activity open(Intent intent) throws Exception {
        System.out.println("== " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // The class comes from the intent's component, so any started intent can be opened.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    private void print(View view, Activity home) throws Exception {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
            // home is null on opened screens, so their buttons are printed but not clicked,
            // keeping the walk one level deep.
            if (view instanceof Button && home != null) {
                view.performClick();
                // Each click is expected to start an activity, taken from home's shadow.
                print(open(shadowOf(home).getNextStartedActivity()).getWindow().getDecorView(), null);
            }
        }
        // Children are visited depth-first after the view itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), home);
        }
    }
}
