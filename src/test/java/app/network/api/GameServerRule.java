/*
 * JUnit rule that starts a server before each test and points RetrofitServiceBase.serverUrl at it.
 * After each test, even a failed one, it stops the server.
 */
package app.network.api;

import gameserver.GameServer;

import org.junit.rules.ExternalResource;

/** Starts the stand-in game server for each test and points the app's base URL at it. */
public class GameServerRule extends ExternalResource {

    public GameServer server;

    @Override
    protected void before() throws Throwable {
        restart();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Starts a fresh server (the old one may already be stopped). */
    public void restart() throws Exception {
        server = GameServer.start(0);
        // serverUrl is static, so the new address applies to every service built after this point.
        RetrofitServiceBase.serverUrl = server.url();
    }
}
