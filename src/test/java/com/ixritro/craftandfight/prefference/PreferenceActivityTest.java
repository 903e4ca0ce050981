/*
 * Robolectric test of the settings screen after a full login. It reads the Google token kept by
 * the data source. Then it opens PreferenceActivity and works through its PreferenceFragment: it
 * checks the version summary, checks that the privacy entry starts a VIEW intent, and deletes the
 * character. After the screen finishes into LoginActivity, the test asks the server directly, with
 * the same account, whether the first server still names a character.
 */
package com.ixritro.craftandfight.prefference;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.AppComponentImpl;
import app.network.api.GameServerRule;
import app.servers.body.GetServersBody;
import app.servers.network.ServersServiceImpl;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    @Test
    public void settingsShowTheVersionOpenThePolicyAndDeleteTheCharacter() throws Exception {
        LoginActivityTest.logIn();
        AppComponentImpl component = (AppComponentImpl) App.componentProvider.getComponent();
        // Read before the deletion so that the server can be asked afterwards with the same
        // account.
        String account = component.createDataSource().getGoogleToken();

        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.preference_container);
        // Must equal the app's version name; changing that name breaks this check.
        assertEquals("1.0.1-beta", fragment.findPreference("version_name").getSummary().toString());
        fragment.findPreference("privacy_policy").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // The deletion reaches the server off the main thread, so the test waits for the screen to
        // finish.
        fragment.findPreference("delete_user").performClick();

        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Asks the server through a new ServersServiceImpl on the app's OkHttp client rather than
        // through the screens; a null name on the first server means the character is gone.
        assertNull(new ServersServiceImpl(component.okHttpProvider.get()).getServers(account, new GetServersBody())
                .blockingGet().getServers().get(0).getCreatedUserName());
    }
}
