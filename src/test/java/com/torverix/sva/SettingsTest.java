/*
 * Checks the Settings screen and what it opens. The server from WithStandInServer holds members,
 * toys, issues and downloads, and a StandInToy records frames. logIn signs in from the Settings
 * header, firmwareRow sets SystemStaticValue flags so the firmware row appears, and otaFrames
 * keeps only frames starting with 0x57. page calls the shop page's com_svk_svakom handler directly
 * and collects its answers. Most tests tap from Connect or Home down to a row, then wait with
 * until for the server state and the screen to agree.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.debug.views.DebugTextView;
import com.garnetec.base_library.diagnosis.DiagnosisActivity;
import com.garnetec.base_library.diagnosis.DiagnosisSubmitActivity;
import com.garnetec.base_library.feedback.ContactUsActivity;
import com.garnetec.base_library.home.HomeActivity;
import com.garnetec.base_library.home.shop.ShopWebBleActivity;
import com.garnetec.base_library.login.LoginAboutActivity;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.login.LoginSettingActivity;
import com.garnetec.base_library.setting.SettingActivity;
import com.garnetec.base_library.web.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverix.sva.stub.StandInToy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** Settings and the screens it opens, against the stand-in server and the stand-in toy. */
@RunWith(FreshAppRunner.class)
public class SettingsTest extends WithStandInServer {
    @Test
    public void settingsFromConnectOpenEachRowsScreenLoggedOutAndLoggedIn() {
        StartCommand.prepare(false, true, 3);
        // set_btn opens Settings from the Connect screen without a toy, logged out.
        Phone phone = new Phone().start().await(2000).tap("set_btn");
        assertTrue(phone.top() instanceof SettingActivity);
        assertTrue(phone.tapText("Toy diagnosis").top() instanceof DiagnosisActivity);
        assertTrue(phone.back().tapText("Feedback").top() instanceof DiagnosisSubmitActivity);
        assertTrue(phone.back().tapText("Contact us").top() instanceof ContactUsActivity);
        assertTrue(phone.back().tapText("Settings").top() instanceof LoginSettingActivity);
        // Each of these rows opens a WebViewActivity whose screen shows the row's title.
        for (String page : new String[]{"User guide", "Terms of Service", "Privacy Policy", "About the brand"}) {
            assertTrue(page, phone.back().tapText(page).top() instanceof WebViewActivity);
            assertTrue(phone.shows(page));
        }
        // Once logged in, the legal rows are gone and an About row opens LoginAboutActivity
        // instead.
        logIn(phone.back());
        assertTrue(phone.top() instanceof SettingActivity);
        assertFalse(phone.shows("Terms of Service"));
        assertTrue(phone.tapText("About").top() instanceof LoginAboutActivity);
    }

    @Test
    public void afterRegisteringFromSettingsTheListHasTheToyNameRow() {
        Phone phone = registerFromSettings("bob@example.com", "Bob");
        assertTrue(phone.describe(), phone.shows("Toy name"));
    }

    @Test
    public void renamingTheToyReachesTheServerAndTheToyListAndRestoringGivesItsNameBack() {
        StartCommand.prepare(true, true, 3);
        // five_btn opens Settings from Home. logIn returns once the member's email is shown.
        Phone phone = logIn(new Phone().start().await(2500).tap("five_btn"));
        // An empty name is refused with the qsrcmm toast before anything is saved.
        phone.tapText("Toy name").type("edit_view", "").tap("ok_button");
        assertEquals(phone.app.getString(R.string.qsrcmm), ShadowToast.getTextOfLatestToast());
        phone.type("edit_view", "Bedside").tap("ok_button");
        List<JsonObject> toys = server.state.toysOf(server.state.member("ann@example.com"));
        // The rename counts as done only when the server holds the new customName, both dialogs
        // are gone and the name is on screen.
        phone.until(() -> toys.toString().contains("\"customName\":\"Bedside\"") 
                && !phone.showsView("edit_view") && !phone.showsView("dialog_view") && phone.shows("Bedside"));
        phone.back().tap("two_btn");
        assertTrue(phone.shows("Bedside"));
        // toys_back_img restores the toy's own name, both on the server and on screen.
        phone.back().tap("five_btn").tapText("Toy name").tap("toys_back_img");
        phone.until(() -> toys.toString().contains("\"customName\":\"SVAKOM\"") && phone.shows("SVAKOM"));
    }

    @Test
    public void aRenamedToyShowsItsNewNameOnHome() {
        StartCommand.prepare(true, true, 3);
        Phone phone = logIn(new Phone().start().await(2500).tap("five_btn"));
        phone.tapText("Toy name").type("edit_view", "Bedside").tap("ok_button");
        // the rename is done once its dialog and the tip after it are gone
        phone.until(() -> !ShadowDialog.getLatestDialog().isShowing() && !phone.showsView("dialog_view"));
        phone.back();
        // The describe() message shows which screen was up if Home lacks the new name.
        assertTrue(phone.describe(), phone.top() instanceof HomeActivity && phone.shows("Bedside"));
    }

    @Test
    public void firmwareUpdateDownloadsChecksAndWritesTheFirmwareToTheToy() {
        StandInToy toy = StartCommand.prepare(true, true, 14);
        Phone phone = firmwareRow(new Phone().start().await(2500));
        // OK confirms the update, and the success string ends the wait.
        phone.tapText("Firmware update").tapText("OK");
        phone.until(() -> phone.shows(phone.app.getString(R.string.gjgxcgyjjzdgb)));
        List<byte[]> ota = otaFrames(toy);
        assertEquals(0x01, ota.get(0)[1]);
        // 200 firmware bytes in frames of 16
        assertEquals(14, ota.size());
        assertEquals(0x02, ota.get(13)[1]);
        assertEquals(200 % 16, ota.get(13)[4]);
        // The server must have recorded the download under "1".
        assertTrue(server.state.downloads.contains("1"));
    }

    @Test
    public void aLowBatteryRefusesTheFirmwareUpdate() {
        StandInToy low = StartCommand.prepare(true, true, 14);
        // With the battery set to 30, the app refuses with jcdyjdltd and writes no 0x57 frame.
        low.setBattery(30);
        Phone phone = firmwareRow(new Phone().start().await(2500));
        phone.tapText("Firmware update").tapText("OK");
        phone.until(() -> phone.shows(phone.app.getString(R.string.jcdyjdltd)));
        assertTrue(otaFrames(low).isEmpty());
    }

    @Test
    public void firmwareForAnotherProductFailsTheCheck() {
        // With product code 21, the downloaded firmware fails the check with gjgxsbqcs before any
        // 0x57 frame is written.
        StandInToy other = StartCommand.prepare(true, true, 21);
        Phone phone = firmwareRow(new Phone().start().await(2500));
        phone.tapText("Firmware update").tapText("OK");
        phone.until(() -> phone.shows(phone.app.getString(R.string.gjgxsbqcs)));
        assertTrue(otaFrames(other).isEmpty());
    }

    @Test
    public void diagnosisListsTheToysRescansAndShowsBlePacketsInADebugBuild() {
        // FLAG_DEBUGGABLE and the overlay permission are both set before start, so the packet
        // overlay can be drawn.
        phoneApp().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowSettings.setCanDrawOverlays(true);
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("five_btn").tapText("Toy diagnosis");
        assertTrue(phone.shows("SVAKOM"));
        assertTrue(phone.shows("V2.0"));
        assertTrue(phone.shows("80%"));
        assertEquals(com.garnetec.base_library.R.drawable.diagnosis_switch_open,
                shadowOf(((ImageView) phone.find("ble_switch")).getDrawable()).getCreatedFromResId());
        ((SmartRefreshLayout) phone.find("refreshLayout")).autoRefresh();
        // A second toy advertises while the list refreshes and must join it.
        new StandInToy(phone.app, "SVAKOM-2", "C0:11:22:33:44:66", 5).advertise();
        phone.settle();
        assertTrue(phone.shows("SVAKOM-2"));
        // Six taps on the title turn SystemStaticValue.isOpenDebugMode on.
        for (int i = 0; i < 6; i++) phone.tap("navi_title_txt");
        assertTrue(SystemStaticValue.isOpenDebugMode);
        phone.back().back().tap("two_btn").tapText("SVAKOM-2").await(1500);
        WindowManager windows = phone.app.getSystemService(WindowManager.class);
        String packets = null;
        // The overlay is its own window, not part of the activity, so its views come from
        // ShadowWindowManagerImpl. The last overlay holding result_txt wins.
        for (View overlay : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            DebugTextView text = overlay.findViewById(com.garnetec.base_library.R.id.result_txt);
            if (text != null) packets = text.getText().toString();
        }
        // The overlay text must hold a received packet starting 5580 and at least one sent line.
        assertTrue(packets, packets.contains("接收: 5580"));
        assertTrue(packets, packets.contains("发送: "));
    }

    @Test
    public void feedbackGoesToTheServersIssueEndpoint() {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("five_btn").tapText("Feedback");
        phone.tap("type_edit").tapText("Product charging");
        phone.type("content_edit", "It stops").type("email_edit", "ann@example.com").tap("check_box").tap("submit_button");
        phone.until(() -> !server.state.issues.isEmpty());
        JsonObject issue = server.state.issues.get(0);
        // The product is the connected toy's name, and "Product charging" is sent as issueType 7.
        // The serialNumber is the toy's address.
        assertEquals("SVAKOM", issue.get("product").getAsString());
        assertEquals("ann@example.com", issue.get("email").getAsString());
        assertEquals(7, issue.get("issueType").getAsInt());
        assertEquals("It stops", issue.get("issue").getAsString());
        assertEquals("C0:11:22:33:44:55", issue.getAsJsonArray("toys").get(0).getAsJsonObject().get("serialNumber").getAsString());
        phone.until(() -> phone.top() instanceof SettingActivity);
    }

    @Test
    public void feedbackWithARequiredFieldEmptyIsRefused() {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("five_btn").tapText("Feedback");
        // Each submit is refused for the first unmet field, in this order: the checkbox, the
        // product name, the email (a partial address is refused with the same string), the issue
        // type, then the issue text. Nothing reaches the server.
        phone.tap("submit_button");
        assertTrue(phone.shows(phone.app.getString(R.string.qydbtytk)));
        phone.tap("check_box").type("product_edit", "").tap("submit_button");
        assertTrue(phone.shows(phone.app.getString(R.string.qsrcpmc)));
        phone.type("product_edit", "SVAKOM").tap("submit_button");
        assertTrue(phone.shows(phone.app.getString(R.string.qsrndyx)));
        phone.type("email_edit", "ann@").tap("submit_button");
        assertTrue(phone.shows(phone.app.getString(R.string.qsrndyx)));
        phone.type("email_edit", "ann@example.com").tap("submit_button");
        assertTrue(phone.shows(phone.app.getString(R.string.qxzwtlx)));
        phone.tap("type_edit").tapText("Product charging").tap("submit_button");
        assertTrue(phone.shows(phone.app.getString(R.string.qsrndwt)));
        phone.await(500);
        assertTrue(server.state.issues.isEmpty());
    }

    @Test
    public void contactUsRowsCopyTheirText() {
        Phone phone = new Phone().start().await(2000).tap("set_btn").tapText("Contact us");
        ClipboardManager clipboard = phone.app.getSystemService(ClipboardManager.class);
        // Each of the three rows copies its own text to the clipboard and shows the fzcg string, a
        // colon and that text.
        for (int i = 1; i <= 3; i++) {
            phone.tap("contact_us_" + i);
            String text = phone.text("contact_txt_" + i);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertTrue(phone.shows(phone.app.getString(R.string.fzcg) + ":" + text));
        }
    }

    @Test
    public void shopPageAnswersItsLoginQueriesAndLogsInWhenAskedAndNoOtherPageGetsTheAccount() {
        // The member's shop account is stored on the server before start, so the app can hand it
        // to the page after login.
        JsonObject shopify = new JsonObject();
        shopify.addProperty("email", "ann@shop.example");
        shopify.addProperty("password", "shop-secret");
        server.state.member("ann@example.com").add("shopify", shopify);
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("three_btn");
        assertTrue(phone.top() instanceof ShopWebBleActivity);
        List<String> answers = new ArrayList<>();
        // Type 4 is answered with isLogin false before login. Type 5 opens login, and finishing it
        // sends a second answer carrying the shop account, then returns to the shop page.
        page(phone, "{\"type\":4}", answers);
        assertEquals("{\"isLogin\":false}", answers.get(0));
        page(phone, "{\"type\":5}", answers);
        assertTrue(phone.top() instanceof LoginActivity);
        phone.type("email_edit", "ann@example.com").type("psw_edit", "secret1").tap("check_box").tap("login_btn");
        phone.until(() -> answers.size() == 2 && phone.top() instanceof ShopWebBleActivity);
        assertTrue(answers.toString(), answers.get(1).contains("\"account\":\"ann@shop.example\""));
        // Type 1 with a different account is answered with isReLogin true, and type 2 returns the
        // stored password.
        page(phone, "{\"type\":1,\"account\":\"bob@shop.example\"}", answers);
        assertTrue(answers.toString(), answers.get(2).contains("\"isReLogin\":true"));
        page(phone, "{\"type\":2}", answers);
        assertTrue(answers.toString(), answers.get(3).contains("\"password\":\"shop-secret\""));
        // a page of another host gets no shop account
        ((BridgeWebView) phone.find("webView")).loadUrl("https://other.example/");
        page(phone, "{\"type\":2}", answers);
        page(phone, "{\"type\":5}", answers);
        assertEquals(answers.toString(), 4, answers.size());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void onAChinesePhoneTheShopButtonOpensTheProductPage() {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("three_btn");
        // Under zh-rCN the shop button opens a WebViewActivity showing 产品 instead of the shop
        // page.
        assertTrue(phone.top() instanceof WebViewActivity);
        assertTrue(phone.shows("产品"));
    }

    /** The page calls the app's JS handler. */
    private static void page(Phone phone, String data, List<String> answers) {
        BridgeWebView web = (BridgeWebView) phone.find("webView");
        // The handler is taken from messageHandlers and run with no JavaScript involved.
        // answers::add gathers what the app passes to the callback, and settle() runs any work it
        // posted.
        web.messageHandlers.get("com_svk_svakom").handler(data, answers::add);
        phone.settle();
    }

    /** Logs in through the Settings header. */
    private static Phone logIn(Phone phone) {
        // The checkbox is ticked before the login button, as the sign-in form needs.
        phone.tap("login_btn").type("email_edit", "ann@example.com").type("psw_edit", "secret1").tap("check_box").tap("login_btn");
        phone.until(() -> phone.top() instanceof SettingActivity && phone.shows("ann@example.com"));
        return phone.await(500);
    }

    /**
     * Settings with the firmware row marked new. This build (module_name BASE_APP_SVAKOM_PLUS) hides the
     * row, so once Home is up the flags are set as BaseApplication sets them for the B2B package, whose
     * product table gives the toy an OTA mode.
     */
    private static Phone firmwareRow(Phone phone) {
        // The flags are static and are set once Home is up. five_btn then opens Settings with the
        // row shown.
        SystemStaticValue.isSvakomPlusMode = false;
        SystemStaticValue.isB2BSVAKOMMode = true;
        phone.tap("five_btn");
        phone.until(() -> {
            try {
                // find throws AssertionError while the view is absent, so the wait treats that as
                // not yet.
                return phone.find("ota_new_img") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return phone;
    }

    private static List<byte[]> otaFrames(StandInToy toy) {
        List<byte[]> ota = new ArrayList<>();
        // length > 1 guarantees the frame[1] that the firmware test reads. & 0xFF compares the
        // first byte as unsigned.
        for (byte[] frame : toy.frames()) if (frame.length > 1 && (frame[0] & 0xFF) == 0x57) ota.add(frame);
        return ota;
    }

    private static android.app.Application phoneApp() {
        // Returns Robolectric's application, so flags can be set before any Phone exists.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
