package com.app.youqu;

import com.app.youqu.stubserver.StubServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

/**
 * Points the app at the stand-in backend: one server per JVM on a free port, started on first use,
 * whose base URL becomes the setting "youqu.baseUrl" before RetrofitClient is built; each test
 * starts from the seed data.
 */
public class StubServerRule extends ExternalResource {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("youqu.baseUrl", server.baseUrl());
        }
        return server;
    }

    @Override
    protected void before() {
        server().state().reset();
        // Screens of earlier tests are never destroyed: a new EventBus keeps them from hearing
        // this test's events.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
