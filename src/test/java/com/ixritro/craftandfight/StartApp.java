/*
 * Launches the app as a user would under Robolectric. It logs in against the server from
 * GameServerRule, builds whatever activity the login screen started, and prints the server URL,
 * that screen's class name and its visible texts. print walks the view tree depth first.
 */
package com.ixritro.craftandfight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.api.GameServerRule;

import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (not part of the test suite): opens the app's launcher screen under Robolectric
 * against the game server stand-in, signs in, logs in on the first server and prints the screen it
 * lands on. Run with `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + gameServer.server.url());
        LoginActivity login = LoginActivityTest.logIn();
        Intent next = shadowOf(login).getNextStartedActivity();
        // Looks up the next screen's class by the name in the login's last started intent and
        // passes that same intent to it, so it opens as the login launched it.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        LoginActivityTest.await(() -> true);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so texts on hidden
        // parts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
