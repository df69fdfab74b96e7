package com.qualalix;

import org.junit.rules.ExternalResource;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in on a free loopback port and points the app's Http at it. It also lets
 * clicks through again: ButterKnife blocks all clicks after one until the main looper runs, and a
 * test that ends right after a click would otherwise leave them blocked for the next.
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
        server.stop();
        System.clearProperty("qualalix.api");
    }
}
