package com.torverix.sva;

import com.garnetec.base_library.setting.SettingActivity;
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

    /** Starts the app with toy 3 connected and registers a new member from Settings; ends on Settings, signed in. */
    protected static Phone registerFromSettings(String email, String nickname) {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("five_btn").tap("login_btn").tap("register_btn");
        phone.type("email_edit", email).type("nick_edit", nickname).type("psw_edit", "secret1").type("re_psw_edit", "secret1");
        phone.tap("check_box").tap("register_btn");
        // until waits until Settings is the top activity and shows the e-mail.
        return phone.until(() -> phone.top() instanceof SettingActivity && phone.shows(email));
    }
}
