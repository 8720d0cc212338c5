/*
 * Checks what the app sends to and gets back from the test server, which WithStandInServer
 * provides as `server`. Its `state` both records what each endpoint received and holds the
 * members, toys and files it answers with. Each test first arranges server state, the user or
 * StartCommand.prepare, then starts a Phone and drives it by view ids. It then polls with until
 * for a recorded request, a changed bean or a screen, because these results arrive after network
 * calls rather than at once.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.home.HomeActivity;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.web.WebViewActivity;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The jobs that only talk to the server, against the stand-in server (a fresh one for each test's app). */
@RunWith(FreshAppRunner.class)
public class ServerJobsTest extends WithStandInServer {
    @Test
    public void theAppsOpenLogReachesTheServer() {
        Phone phone = new Phone().start();
        // The open log is sent on start without any tap, so the test polls for it. No login
        // happens in this test, so the log carries an identification but no memberId.
        phone.until(() -> !server.state.openLogs.isEmpty());
        assertTrue(server.state.openLogs.get(0).has("identification"));
        assertFalse(server.state.openLogs.get(0).has("memberId"));
    }

    @Test
    public void loginRegistersTheConnectedToyAndTheCustomNameRenamesItInTheDeviceList() {
        // A toy record already on the member's account. Once login registers the connected toy,
        // the app should show its customName as the device name.
        JsonObject named = new JsonObject();
        named.addProperty("id", "t1");
        named.addProperty("toyId", "C01122334455");
        named.addProperty("customName", "Bedside");
        // toys is the list the server itself reads and writes, so the assertions below see what
        // login stored in it.
        List<JsonObject> toys = server.state.toysOf(server.state.member("ann@example.com"));
        toys.add(named);
        // The first flag turns Bluetooth on and the second grants permissions, as the
        // StartChainTest cases that set each one false show. 2500 ms lets the start chain reach
        // Home with the toy connected.
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500);
        // five_btn opens Settings, whose header login_btn opens the login form. The check box is
        // ticked before the second login_btn tap submits.
        phone.tap("five_btn").tap("login_btn").type("email_edit", "ann@example.com").type("psw_edit", "secret1").tap("check_box").tap("login_btn");
        // The name comes from the toy list fetched after the login response, so poll the connected
        // bean instead of asserting at once.
        phone.until(() -> "Bedside".equals(BleManager.getInstance().currConnectBean.getDeviceName()));
        // Login wrote the toy's own advertised name into the record's name field, leaving
        // customName as it was.
        assertEquals("SVAKOM", toys.get(0).get("name").getAsString());
        phone.await(2000);
        while (!(phone.top() instanceof HomeActivity)) phone.back();
        phone.tap("two_btn");
        assertTrue(phone.shows("Bedside"));
    }

    @Test
    public void toyPictureIsAskedByProductCode() {
        // Home's picture of the connected toy
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500);
        DeviceBean toy = BleManager.getInstance().currConnectBean;
        // The picture data is fetched after connecting, so wait for the point bean before reading
        // its URL. The URL points at a file path under the server's own url().
        phone.until(() -> toy.getPointBean() != null);
        assertEquals(server.url() + "/files/toy.png", toy.getPointBean().getData().getCucoloris());
    }

    @Test
    public void homeShowsTheBannersAndATapOnOneWithALinkOpensIt() {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500);
        // Banner pages appear only after the banner request returns. Wait until the view is
        // visible and holds a clickable image to tap.
        phone.until(() -> phone.find("banner_view").getVisibility() == View.VISIBLE && page(phone.find("banner_view")) != null);
        phone.tap(page(phone.find("banner_view")));
        assertTrue(phone.top() instanceof WebViewActivity);
        // The link comes from the server's banner data and reaches WebViewActivity as the Web_url
        // extra.
        assertEquals("https://www.vendor.example/pages/blog-brand-news", phone.top().getIntent().getStringExtra("Web_url"));
    }

    @Test
    public void withTheServerDownHomeShowsTheNetworkErrorAndStays() {
        // With the server stopped before start, every request fails. Home must still open and show
        // the network error text instead of leaving.
        server.stop();
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start();
        phone.until(() -> phone.top() instanceof HomeActivity
                && phone.shows(phone.app.getString(com.garnetec.base_app_library.R.string.wlycqjcwl)));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsOutInSettings() {
        // A stored login whose token the server rejects. Opening Settings makes a request that
        // fails on it.
        UserInfo user = new UserInfo();
        user.setId("9");
        user.setEmail("ann@example.com");
        user.setTokenValue("expired");
        IUser.getInstance().setUserInfo(user);
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("five_btn");
        phone.until(() -> phone.top() instanceof LoginActivity);
        // The rejection both opens LoginActivity and clears the stored login.
        assertFalse(IUser.getInstance().isLogin());
    }

    /** The first page of a banner: the image a tap lands on. */
    private static ImageView page(View banner) {
        // Depth-first search: a view is checked before its children, and children in index order.
        // The first ImageView with a click listener wins. A non-group that fails the check, or a
        // group with no match below it, gives null.
        if (banner instanceof ImageView && banner.hasOnClickListeners()) return (ImageView) banner;
        if (!(banner instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) {
            ImageView found = page(((ViewGroup) banner).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
