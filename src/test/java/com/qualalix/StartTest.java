/*
 * Stores a chosen login in the "userinfo" preferences, starts WelcomActivity, and checks which
 * screen it opens next. LoginActivity is expected when nothing is stored or when the backend
 * refuses the stored password. MainActivity is expected, with its static session fields filled,
 * when the stored login succeeds.
 */
package com.qualalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.WelcomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, from the program's start: with and without a stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public Backend backend = new Backend();

    private Activity startWith(String name, String pass) throws Exception {
        // commit() writes synchronously, so the values are in place before WelcomActivity is built
        // and set up below. The first test stores empty strings for both keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("name", name).putString("pass", pass).commit();
        // Screens.next waits for the splash to start an activity, at least 30 s because waitUntil
        // raises any shorter timeout. It then builds the most recently started activity and
        // returns it.
        return Screens.next(Robolectric.buildActivity(WelcomActivity.class).setup().get(), 15000);
    }

    @Test
    public void withoutStoredLoginTheSplashLeadsToLogin() throws Exception {
        assertEquals(LoginActivity.class, startWith("", "").getClass());
    }

    @Test
    public void storedLoginLogsInAgainAndOpensMain() throws Exception {
        Activity shown = startWith("13800000001", "123456");
        assertEquals(MainActivity.class, shown.getClass());
        assertEquals("u1", MainActivity.uid);
        assertEquals("1", MainActivity.uuid);
        assertEquals(1, MainActivity.type);
        assertFalse(MainActivity.token.isEmpty());
    }

    @Test
    public void storedLoginTheBackendRefusesLeadsToLogin() throws Exception {
        assertEquals(LoginActivity.class, startWith("13800000001", "changed").getClass());
    }
}
