/*
 * Base for tests needing the stub server: a fresh install, granted permissions and port 18080
 * before each test; AppHost is drained before the server stops.
 */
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

    @After
    public void stopBackEnd() {
        AppHost.drain();
        server.stop();
    }
}
