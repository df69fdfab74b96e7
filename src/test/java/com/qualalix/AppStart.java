package com.qualalix;

import android.app.Activity;
import android.content.Context;

import com.qualalix.ui.WelcomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the backend stand-in and the launcher WelcomActivity, up to the next screen,
 * whose name and texts are printed and whose picture goes to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.login")) {
            RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                    .putString("name", "13800000001").putString("pass", "123456").commit();
        }
        Activity splash = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        Activity shown = Screens.next(splash, 15000);
        Screens.waitUntil(() -> true, 0);
        System.out.println("Showing: " + shown.getClass().getName());
        System.out.println("Texts: " + Screens.texts(shown.getWindow().getDecorView()));
        File png = new File("target/start.png");
        Screens.screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
