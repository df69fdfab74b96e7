package com.qualalix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in on a free loopback port and points the app's Http at it. It also lets
 * clicks through again: ButterKnife blocks all clicks after one until the main looper runs, and a
 * test that ends right after a click would otherwise leave them blocked for the next. Before it stops,
 * it lets the answers still on their way reach the screens, so that none lands in the next test.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new BackendServer(0);
        server.start();
        System.setProperty("qualalix.api", server.baseUrl());
    }

    @Override
    protected void after() {
        try {
            settle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop();
        System.clearProperty("qualalix.api");
    }

    /** Runs the main looper until nothing new has been posted to it for 300 ms (at most 5 s). */
    private static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!main.isIdle()) {
                main.idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }
}
