package com.gallevik.zxkj.zxerp;

import org.junit.After;
import org.junit.Before;

import stubs.server.StubServer;

/** A test against the stand-in back end, on a freshly installed app with its permissions granted. */
public abstract class BackEndTest {
    StubServer server;

    @Before
    public void startBackEnd() throws Exception {
        server = StubServer.start(18080);
        AppHost.freshInstall();
        AppHost.grantPermissions();
    }

    /** A new stand-in on the same port, after a test stopped the first: it answers the app's session again. */
    @SuppressWarnings("unchecked")
    void restartBackEnd() {
        java.util.Map<String, String> tokens = (java.util.Map<String, String>) ManageTest.field(server.db(), "tokens");
        server = StubServer.start(18080);
        ((java.util.Map<String, String>) ManageTest.field(server.db(), "tokens")).putAll(tokens);
    }

    /** Pulls up with the back end gone, then starts a new one once the failure has come back. */
    void pullUpWithTheBackEndGone(Runnable pullUp) {
        AppHost.settle();
        server.stop();
        pullUp.run();
        AppHost.settle();
        restartBackEnd();
    }

    @After
    public void stopBackEnd() {
        AppHost.drain();
        server.stop();
    }
}
