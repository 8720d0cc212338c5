package com.torverix.sva;

import com.torverix.sva.stub.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

/** A test class whose app talks to the stand-in server: started before its tests, stopped after them. */
public abstract class WithStandInServer {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Phone.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
