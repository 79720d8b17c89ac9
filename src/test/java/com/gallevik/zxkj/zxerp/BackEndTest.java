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
        server = StubServer.start(18080);
        ((java.util.Map<String, String>) ManageTest.field(server.db(), "tokens")).put(ManageTest.token(), "test");
    }

    @After
    public void stopBackEnd() {
        AppHost.drain();
        server.stop();
    }
}
