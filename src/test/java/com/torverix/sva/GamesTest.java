/*
 * Drives the H5 game flow end to end under Robolectric. openGames sets the toy.name system
 * property, prepares a StandInToy through StartCommand and walks the Phone helper from start to
 * the game list; each test then taps through the dialogs and checks the WebView that
 * H5GameContentActivity loads. The server from WithStandInServer supplies the game list, counts
 * plays and signs members in. The toy records every frame the app writes and can push
 * notifications back. Bridge calls go straight into the page's handlers through PageScript, so no
 * game script has to run.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.UserInfo;
import com.google.gson.JsonObject;
import com.torverix.h5_game.H5GameContentActivity;
import com.torverix.h5_game.H5GameListActivity;
import com.torverix.sva.stub.StandInToy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/** H5 games from Play's game entry: the list, its dialogs, the game page and its bridges. */
@RunWith(FreshAppRunner.class)
public class GamesTest extends WithStandInServer {
    /**
     * Set by openGames and read by the bridge tests to inspect written frames and push
     * notifications; it stays null in a test that never calls openGames.
     */
    private StandInToy toy;

    /** Start → Connect (a stand-in toy with this name) → Home → Play → the game entry, until the list is in. */
    private Phone openGames(String toyName) {
        // StartCommand.prepare reads the property while it builds the toy. Clearing it in finally,
        // even when prepare throws, keeps later tests on the default name.
        System.setProperty("toy.name", toyName);
        try {
            toy = StartCommand.prepare(true, true, 3);
        } finally {
            System.clearProperty("toy.name");
        }
        // The list counts as loaded only once the server's pressure-only hint text is on screen,
        // not merely when the list activity is on top.
        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText("游戏模式");
        phone.until(() -> phone.top() instanceof H5GameListActivity && phone.shows("Pressure toys only"));
        return phone;
    }

    private static ShadowWebView page(Phone phone) {
        // Checking the top activity first gives a readable failure, with phone.describe(), when a
        // dialog left the list on top; otherwise the test would fail inside PageScript.
        assertTrue(phone.describe(), phone.top() instanceof H5GameContentActivity);
        return shadowOf(PageScript.page(phone));
    }

    @Test
    public void theListShowsTheServersGamesAndATapGoesThroughTheDialogsTheGameNeeds() {
        Phone phone = openGames("SVAKOM");
        assertTrue(phone.shows("Dice") && phone.shows("Roll the dice") && phone.shows("Wheel") && phone.shows("Spin the wheel"));
        phone.tapText("Wheel");
        // Wheel asks the age question first. Cancelling must leave the list on top with no game
        // opened.
        assertTrue(phone.shows(phone.app.getString(com.torverix.h5_game.R.string.games_age_hint)));
        phone.tap("cancel_btn");
        assertTrue(phone.top() instanceof H5GameListActivity);
        // a pressure-only game is refused
        phone.tapText("Pressure");
        assertTrue(phone.shows("游戏只支持压感产品，你连接的产品不支持"));
        phone.tapText("OK");
        // a connected toy that is no pressure model: the hint, then the game in normal mode
        phone.tapText("Dice");
        // On a connected toy that is not a pressure model, Dice shows the type hint. Confirming it
        // loads the game with type=1.
        assertTrue(phone.shows(phone.app.getString(com.torverix.h5_game.R.string.games_type_hint)));
        phone.tap("ok_btn");
        assertTrue(page(phone).getLastLoadedUrl().contains("type=1"));
    }

    @Test
    public void theGamePageLoadsTheGamesAddressWithItsPlaceholdersFilledAndLogsThePlay() {
        // The member is signed in on the server and the session is put into IUser before the app
        // starts, so the game address can carry a nickname and a photo.
        JsonObject member = server.state.member("ann@example.com");
        UserInfo user = new UserInfo();
        user.setId(member.get("id").getAsString());
        user.setNickname("Ann$");
        user.setPhoto(server.url() + "/files/toy.png");
        user.setTokenValue(server.state.signIn(member));
        IUser.getInstance().setUserInfo(user);
        Phone phone = openGames("SVAKOM");
        phone.tapText("Wheel").tap("ok_btn");
        // The placeholders take the toy name, the nickname and the avatar URL as given. The $ in
        // the nickname reaches the address literally, with nothing encoded.
        assertEquals(server.url() + "/files/game.html?type=1&toy=SVAKOM&user=Ann$&avatar=" + server.url() + "/files/toy.png",
                page(phone).getLastLoadedUrl());
        // The server's play counter for the game at index 1 must reach exactly 1, so opening one
        // game logs one play.
        phone.until(() -> server.state.games.get(1).get("count").getAsInt() == 1);
    }

    @Test
    public void aNewlyRegisteredMemberWithoutAPhotoOpensAGame() {
        Phone phone = registerFromSettings("cid@example.com", "Cid");
        phone.back().tap("one_btn").tapText("游戏模式");
        phone.until(() -> phone.top() instanceof H5GameListActivity && phone.shows("Dice"));
        phone.tapText("Dice").tap("ok_btn");
        // A member with no photo still gets the avatar parameter, left empty rather than dropped.
        assertEquals(server.url() + "/files/game.html?type=1&toy=SVAKOM&user=Cid&avatar=", page(phone).getLastLoadedUrl());
    }

    @Test
    public void thePagesBridgesGoBackAndSendAModeToTheToy() {
        Phone phone = openGames("SVAKOM");
        phone.tapText("Dice").tap("ok_btn");
        // goBack through the jump bridge must close the game page and return to the list.
        PageScript.call(phone, "com_torverix_game_jump", "{\"action\":\"goBack\"}");
        assertTrue(phone.top() instanceof H5GameListActivity);

        // the mode's stop after its duration, and the jump and command levels, stop at blank frames (README, "Blank values")
        phone.tapText("Dice").tap("ok_btn");
        // Frames are counted first, so only frames written after the bridge call are searched.
        int before = toy.frames().size();
        PageScript.call(phone, "com_torverix_game", "{\"type\":\"model\",\"data\":{\"model\":1,\"intensity\":2,\"duration\":1000}}");
        // Model 1 at intensity 2 gives this frame. The second call (model 2) below changes only
        // the fifth byte.
        byte[] mode = {0x55, 0x03, 0x00, 0x00, 0x01, 0x02, 0x00};
        phone.until(() -> toy.frames().stream().skip(before).anyMatch(f -> Arrays.equals(f, mode)));
        // a second mode within the first one's duration runs for its own: the first one's stop is dropped
        PageScript.call(phone, "com_torverix_game", "{\"type\":\"model\",\"data\":{\"model\":2,\"intensity\":2,\"duration\":5000}}");
        byte[] second = {0x55, 0x03, 0x00, 0x00, 0x02, 0x02, 0x00};
        // The wait equals the first mode's 1000 ms duration, so that mode's stop would be due by
        // now. The check only requires the second mode's frame among those written since before.
        phone.await(1000);
        assertTrue(toy.frames().stream().skip(before).anyMatch(f -> Arrays.equals(f, second)));
    }

    @Test
    public void pressureStateChangesFromTheToyAreSentToThePage() {
        Phone phone = openGames("SVAKOM");
        phone.tapText("Dice").tap("ok_btn");
        // A notification whose third byte is 1 reaches the page as start, and one with 0 as stop.
        // settle() lets the main looper run the script call before the last evaluated script is
        // read.
        toy.notifyApp(new byte[]{0x55, (byte) 0x8F, 0x01, 0x00, 0x00, 0x00});
        assertEquals("javascript:messageFromApp({\"action\":\"start\"})", page(phone.settle()).getLastEvaluatedJavascript());
        toy.notifyApp(new byte[]{0x55, (byte) 0x8F, 0x00, 0x00, 0x00, 0x00});
        assertEquals("javascript:messageFromApp({\"action\":\"stop\"})", page(phone.settle()).getLastEvaluatedJavascript());
    }

    @Test
    public void anAdultGameOnAPressureToyAsksTheAgeThenTheMode() {
        Phone phone = openGames("SCB02P");
        phone.tapText("Squeeze").tap("ok_btn");
        // On a pressure model, the age dialog is followed by the mode hint rather than the type
        // hint.
        assertTrue(phone.shows(phone.app.getString(com.torverix.h5_game.R.string.games_mode_hint)));
        phone.tap("ok_btn");
        assertTrue(page(phone).getLastLoadedUrl().contains("toy=SCB02P"));
    }
}
