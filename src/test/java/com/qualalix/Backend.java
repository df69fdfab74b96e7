package com.qualalix;

import org.junit.rules.ExternalResource;

import standin.backend.BackendServer;

/** Starts the backend stand-in on a free loopback port and points the app's Http at it. */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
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
