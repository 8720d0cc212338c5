/*
 * Tests long-distance rooms end to end. One StandInServer and one StandInStreamRelay are shared by
 * the class, and the relay's address is set in the sva.ws property before any test starts the app.
 * Ann is the phone's user, set by signIn. Bob and Carol are relay Members who create or enter
 * rooms, send keyed messages and read replies with next(key). Tests check the phone's views, the
 * live room JSON in server.state and the toy's frames. The helpers build on each other: roomLists
 * signs in and connects, ownRoom creates a room, ownRoomWith adds Bob, and groupWithBobInControl
 * grants him control.
 */
package com.torverix.sva;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_library.remote.dialog.RemoteCustomDialog;
import com.garnetec.base_library.remote.dialog.RemoteMusicDialog;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torverix.remote_library.BaseLongDistanceControlActivity;
import com.torverix.remote_library.LongDistanceMultipleControlActivity;
import com.torverix.remote_library.LongDistanceSimpleControlActivity;
import com.torverix.remote_library.LongDistanceStartActivity;
import com.torverix.sva.stub.StandInServer;
import com.torverix.sva.stub.StandInStreamRelay;
import com.torverix.sva.stub.StandInToy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/** The long-distance room jobs on the stand-in server and stream relay; Bob's phone is a second member. */
@RunWith(FreshAppRunner.class)
public class LongDistanceTest {
    /**
     * Started once for the class. number() and the empty-rooms check rely on server.state.rooms
     * holding only the current test's rooms.
     */
    private static StandInServer server;
    private static StandInStreamRelay relay;
    private StandInToy toy;
    /**
     * Ann's server member object. signIn sets it, and roomLists signs in only while it is null.
     */
    private JsonObject ann;

    @BeforeClass
    public static void startServers() throws Exception {
        server = Phone.startServer();
        relay = new StandInStreamRelay(server).start();
        // Set before any test starts the app, so the app connects to this relay.
        System.setProperty("sva.ws", relay.url());
    }

    @AfterClass
    public static void stopServers() throws InterruptedException {
        // Stopped in reverse of start order, since the relay was built on the server.
        relay.stop();
        server.stop();
    }

    @Test
    public void roomListsShowCreatedAndJoinedRoomsAndPullingRefreshes() throws Exception {
        StandInStreamRelay.Member bob = bob();
        // signIn() runs inside this argument list, and that is what sets ann before newRoom uses
        // it on the next line.
        server.state.addToRoom(room(bob.create(2, 8, "Club")), signIn());
        server.state.newRoom(ann, "Den", 1, 2);
        Phone phone = roomLists();
        phone.until(() -> phone.shows("Den") && phone.shows("Club"));
        // "2/8" means Bob and Ann in a room with a ceiling of 8.
        assertTrue(phone.shows("2/8"));
        assertFalse(phone.shows(string(R.string.ld_no_rooms)));

        // Bob removes his room while the list still shows it: entering fails and the loading hub goes
        bob.command("remove");
        phone.tapText("Club");
        phone.until(() -> phone.shows(string(R.string.wlycqjcwl)));
        assertFalse(phone.shows(string(R.string.jrqjz)));

        server.state.newRoom(ann, "Loft", 2, 3);
        // A pull gesture: down at y = 10, dragged to y = 300 within 50 ms, released at 100 ms. The
        // reload then shows Loft and drops Club, which Bob removed.
        View refresh = phone.find("refreshLayout");
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        phone.until(() -> phone.shows("Loft") && !phone.shows("Club"));
    }

    @Test
    public void createAPairRoomCopyItsNumberAndJoinAGroupByItsNumber() throws Exception {
        // cjlrfj is the option ownRoom uses for type 1.
        Phone phone = roomLists().tap("create_room").tapText(string(R.string.cjlrfj)).type("name_edit", "Den").tap("ok_button");
        phone.until(() -> phone.shows(string(R.string.long_erz)));
        JsonObject den = server.state.room("name", "Den");
        // A pair room is stored with type 1 and room for 2 people.
        assertEquals(1, den.get("type").getAsInt());
        assertEquals(2, den.get("ceilingOfPersonnel").getAsInt());
        String number = den.get("numbering").getAsString();
        assertTrue(phone.shows(number));
        // Dismissing the result dialog with cancel_button copies the room number to the clipboard.
        phone.tap("cancel_button");
        assertEquals(number, clipboard());
        assertTrue(phone.shows("Den"));

        StandInStreamRelay.Member bob = bob();
        bob.create(2, 5, "Club");
        // An unknown number gives "No such room" and clears the field for a new try.
        phone.tap("join_room").type("name_edit", "123").tap("ok_button");
        phone.until(() -> phone.shows("No such room"));
        assertEquals("", phone.text("name_edit"));
        phone.type("name_edit", bob.room.get("numbering").getAsString()).tap("ok_button");
        phone.until(() -> phone.top() instanceof LongDistanceMultipleControlActivity);
        // Read from the server's own room object, so Ann's entry shows as 2 people.
        assertEquals(2, room(bob.room).get("numberPeople").getAsInt());
        // Bob is told of the entry, and the ENTER payload carries Ann's name.
        assertTrue(bob.next("ENTER").get("payload").getAsString().contains("\"userName\":\"Ann\""));
    }

    @Test
    public void groupRoomsTakeThreeToFiftyPeople() {
        Phone phone = roomLists().tap("create_room").tapText(string(R.string.cjdrfj)).type("name_edit", "Club");
        // 2 is below the minimum, 51 is above it, and 99999999999 is more than an int can hold.
        // All three are rejected and the field is cleared.
        for (String people : new String[]{"2", "51", "99999999999"}) {
            phone.type("num_edit", people).tap("ok_button").await(300);
            assertEquals("", phone.text("num_edit"));
        }
        // Text that is not a number is kept in the field rather than cleared, and no room is
        // created on the server.
        phone.type("num_edit", "8a").tap("ok_button").await(300);
        assertEquals("8a", phone.text("num_edit"));
        assertTrue(server.state.rooms.isEmpty());
        // 50, the upper bound, is accepted and gives a type 2 room with a ceiling of 50.
        phone.type("num_edit", "50").tap("ok_button");
        phone.until(() -> phone.shows(string(R.string.long_drq)));
        assertEquals(50, server.state.room("name", "Club").get("ceilingOfPersonnel").getAsInt());
        assertEquals(2, server.state.room("name", "Club").get("type").getAsInt());
    }

    @Test
    public void ownerMenuOpensOrClosesJoiningRenamesAndDeletesAndTheMemberMenuLeaves() throws Exception {
        StandInStreamRelay.Member bob = bob();
        // Ann is a member of Bob's Club and the owner of Den, so both menus can be reached.
        JsonObject club = room(bob.create(2, 5, "Club"));
        server.state.addToRoom(club, signIn());
        // newRoom returns the server's own object, so the until checks see server changes as they
        // happen.
        JsonObject den = server.state.newRoom(ann, "Den", 1, 2);
        Phone phone = roomLists();
        phone.until(() -> phone.shows("Den"));
        phone.tap(in(row(phone, "Den"), "item_more_img"));
        assertTrue(phone.shows(string(R.string.yxjr)));
        // popup_open_join switches the room's enterOrNot to false on the server.
        phone.tap("popup_open_join");
        phone.until(() -> !den.get("enterOrNot").getAsBoolean());
        phone.tap(in(row(phone, "Den"), "item_more_img")).tap("popup_name").type("name_edit", "Loft").tap("ok_button");
        // The wait covers three things: the dialog has closed, the list shows the new name and the
        // server has stored it.
        phone.until(() -> !phone.showsView("name_edit") && phone.shows("Loft") && den.get("name").getAsString().equals("Loft"));
        phone.tap(in(row(phone, "Loft"), "item_more_img")).tap("popup_delete").tapText(string(R.string.qr));
        phone.until(() -> !phone.shows("Loft"));
        assertEquals(List.of(club), server.state.rooms);

        // On a room Ann does not own, popup_delete leaves it. Club's count drops back to 1, and
        // the list becomes empty.
        phone.tap(in(row(phone, "Club"), "item_more_img")).tap("popup_delete").tapText(string(R.string.qr));
        phone.until(() -> phone.shows(string(R.string.ld_no_rooms)));
        assertEquals(1, club.get("numberPeople").getAsInt());
    }

    @Test
    public void inAPairRoomEachSideAnnouncesItsToyAndDrivesThePartnersToy() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = ownRoomWith(1, bob);
        // The waiting hint stays until the partner's device data arrives.
        assertTrue(phone.shows(string(R.string.ld_waiting_partner)));
        bob.send("ROOM_DATAS", "{\"device\":\"Bob's toy\",\"index\":\"3\"}", "PUSH");
        // The ROOM_DATAS reply maps each member id to a JSON string of that member's device and
        // index.
        JsonObject devices = JsonParser.parseString(bob.next("ROOM_DATAS").get("payload").getAsString()).getAsJsonObject();
        assertEquals("{\"index\":\"23\",\"device\":\"SVAKOM\"}", devices.get(ann.get("id").getAsString()).getAsString());
        phone.until(() -> phone.shows("Flap mode"));
        assertFalse(phone.shows(string(R.string.ld_waiting_partner)));

        phone.tapText("Mode 2");
        // SEND_DATA payloads are frame bytes in decimal, joined by hyphens. "85-4-0-0-0-128"
        // becomes {0x55, 4, 0, 0, 0, (byte) 128}.
        assertTrue(bob.next("SEND_DATA").get("payload").getAsString().startsWith("85-"));
        bob.send("SEND_DATA", "85-4-0-0-0-128", null);
        phone.until(() -> toy.frames().stream().anyMatch(f -> Arrays.equals(f, new byte[]{0x55, 4, 0, 0, 0, (byte) 128})));

        // the partner leaves: its panels go, all of them
        bob.command("leave");
        phone.until(() -> phone.shows(string(R.string.yhytc)));
        assertFalse(phone.shows("Flap mode"));
        assertFalse(phone.shows("Vibration mode"));
        // "(1)" is the member count shown once Bob has left.
        assertTrue(phone.shows("(1)"));
    }

    @Test
    public void pairTouchPadFollowsAndAcceptsAndCloses() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = ownRoomWith(1, bob);
        bob.send("ROOM_DATAS", "{\"device\":\"Bob's toy\",\"index\":\"3\"}", "PUSH");
        phone.until(() -> phone.shows("Flap mode"));
        // a touch on the pad stops at the blank scale frame (README, "Blank values")
        phone.tap("touch_img");
        // Opening the touch pad tells the partner with TOUCH_OPEN.
        assertEquals("TOUCH_OPEN", bob.next("CONTROL_DATA").get("payload").getAsString());
        View pad = phone.find("play_view");

        phone.tap("follow_control");
        // Following sends both flags as true, and the pad is hidden while following.
        assertEquals("{\"isFollowControl\":true,\"isAcceptControl\":true}", bob.next("CONTROL_SETTING").get("payload").getAsString());
        assertEquals(View.INVISIBLE, pad.getVisibility());
        // After accept_control is tapped, a frame Bob sends within 300 ms does not reach the toy.
        phone.tap("accept_control");
        bob.send("SEND_DATA", "85-4-0-0-0-128", null);
        phone.await(300);
        assertFalse(toy.frames().stream().anyMatch(f -> Arrays.equals(f, new byte[]{0x55, 4, 0, 0, 0, (byte) 128})));
        // The partner's TOUCH_CLOSE removes the follow-control layout.
        bob.send("CONTROL_DATA", "TOUCH_CLOSE", null);
        phone.until(() -> !phone.shows(string(R.string.lay_follow_control)));
    }

    @Test
    public void pairChatFeedbackAndThePartnersMusicAndCustomPanels() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = ownRoomWith(1, bob);
        bob.send("CHAT_DATA", "{\"content\":\"hello\",\"type\":1,\"userName\":\"Bob\"}", null);
        // An incoming chat shows the badge until the chat panel is opened.
        phone.until(() -> phone.showsView("badge_view"));
        phone.tap("send_msg_btn");
        assertTrue(phone.shows("hello"));
        phone.type("send_edit", "hi there").tap("send_btn");
        assertTrue(bob.next("CHAT_DATA").get("payload").getAsString().contains("\"content\":\"hi there\""));
        phone.tap("close_btn");
        bob.send("FEEDBACK_DATA", "Nice-:)", null);
        phone.until(() -> phone.shows("Nice"));
        phone.await(1600);

        bob.send("CONTROL_DATA", "MUSIC_OPEN", null);
        // The dialogs keep static flags, which start fresh in each test's sandbox.
        phone.until(() -> RemoteMusicDialog.isShowMusicDialog);
        bob.send("CONTROL_DATA", "MUSIC_CLOSE", null);
        phone.until(() -> !RemoteMusicDialog.isShowMusicDialog);
        // Closing music at the partner's request still sends MUSIC_CLOSE back to the partner.
        assertEquals("MUSIC_CLOSE", bob.next("CONTROL_DATA").get("payload").getAsString());
        bob.send("CONTROL_DATA", "CUSTOM_OPEN", null);
        phone.until(() -> RemoteCustomDialog.isShowCustomDialog);
    }

    @Test
    public void groupOwnerGrantsControlForMinutesRevokesItAndKicksAMember() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = groupWithBobInControl(bob);
        // The "1" typed into time_edit is sent as 60 seconds, addressed to Bob's id.
        JsonObject grant = JsonParser.parseString(bob.next("PERMISSIONS_DATA").get("payload").getAsString()).getAsJsonObject();
        assertEquals(bob.id(), grant.get("toUser").getAsString());
        assertEquals(60, grant.get("time").getAsInt());
        // The timer counts down from 01:00, so within the first ten seconds it reads 00:5x.
        phone.until(() -> phone.text("permission_timer").startsWith("00:5"));
        assertTrue(phone.shows(string(R.string.nzzgs) + "Bob"));
        int frames = toy.frames().size();
        // While Bob holds control, his SEND_DATA reaches the toy as a new frame.
        bob.send("SEND_DATA", "85-4-0-0-0-128", null);
        phone.until(() -> toy.frames().size() > frames);

        // Revoking through permission_img and confirming sends a grant with time 0 and hides the
        // timer.
        phone.tap("permission_img").tapText(string(R.string.qr));
        assertEquals(0, JsonParser.parseString(bob.next("PERMISSIONS_DATA").get("payload").getAsString()).getAsJsonObject().get("time").getAsInt());
        assertFalse(phone.showsView("permission_timer"));

        phone.tap("remote_num");
        phone.until(() -> phone.shows("Bob"));
        GridView grid = (GridView) phone.find("grid_view");
        // Grid items are clicked by position, 2 and then 1, before OK. The KICK Bob receives and
        // the count of 1 show that Bob was the one chosen.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 1, 1);
        phone.tap("ok_button");
        bob.next("KICK");
        assertEquals(1, room(bob.room).get("numberPeople").getAsInt());
    }

    @Test
    public void groupMemberFollowsTheOwnerAndGetsControlForAWhile() throws Exception {
        StandInStreamRelay.Member bob = bob();
        bob.create(2, 5, "Club");
        Phone phone = roomLists().tap("join_room").type("name_edit", bob.room.get("numbering").getAsString()).tap("ok_button");
        phone.until(() -> phone.top() instanceof LongDistanceMultipleControlActivity);
        assertTrue(phone.shows(string(R.string.nzzgs) + "Bob"));
        assertEquals(View.VISIBLE, phone.find("accept_img").getVisibility());
        // A grant of 120 seconds addressed to Ann makes the timer start at 02:00, so it soon reads
        // 01:5x.
        bob.send("PERMISSIONS_DATA", "{\"toUser\":\"" + ann.get("id").getAsString() + "\",\"time\":120,\"userName\":\"Ann\"}", null);
        phone.until(() -> phone.shows(string(R.string.nyyywjqx)));
        phone.until(() -> phone.showsView("permission_timer") && phone.text("permission_timer").startsWith("01:5"));
        assertFalse(phone.shows(string(R.string.nzzgs)));
        // A grant with time 0 takes control back: the owner's notice returns, and the timer is
        // hidden.
        bob.send("PERMISSIONS_DATA", "{\"toUser\":\"" + ann.get("id").getAsString() + "\",\"time\":0,\"userName\":\"Ann\"}", null);
        phone.until(() -> phone.shows(string(R.string.nzzgs) + "Bob"));
        assertFalse(phone.showsView("permission_timer"));
        assertTrue(phone.showsView("accept_img"));
    }

    @Test
    public void beingKickedOrTheRoomRemovedEndsTheRoomScreen() throws Exception {
        StandInStreamRelay.Member bob = bob();
        bob.create(1, 2, "Den");
        Phone phone = roomLists().tap("join_room").type("name_edit", bob.room.get("numbering").getAsString()).tap("ok_button");
        phone.until(() -> phone.top() instanceof LongDistanceSimpleControlActivity);
        // The relay command makes Bob, as owner, kick Ann. The phone shows the notice, then
        // returns to the room lists.
        bob.command("kick Ann");
        phone.until(() -> phone.shows(string(R.string.nybfzqcfj)));
        phone.until(() -> phone.top() instanceof LongDistanceStartActivity);

        bob.create(2, 5, "Club");
        phone.tap("join_room").type("name_edit", bob.room.get("numbering").getAsString()).tap("ok_button");
        phone.until(() -> phone.top() instanceof LongDistanceMultipleControlActivity);
        // When the owner removes the room, the member's screen closes to the lists, which no
        // longer show it.
        bob.command("remove");
        phone.until(() -> phone.top() instanceof LongDistanceStartActivity);
        phone.until(() -> phone.shows(string(R.string.fjybsc_2)));
        assertFalse(phone.shows("Club"));
    }

    @Test
    public void leavingAsksFirstAndTellsThePartner() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = ownRoomWith(1, bob);
        // Back does not leave at once; a confirmation is asked first.
        phone.back();
        assertTrue(phone.shows(string(R.string.long_sftcdqz)));
        phone.tapText(string(R.string.qr));
        phone.until(() -> phone.top() instanceof LongDistanceStartActivity);
        assertTrue(bob.next("LEAVE").get("payload").getAsString().contains("\"user\":\"" + ann.get("id").getAsString() + "\""));
    }

    @Test
    public void aMemberEnteringDuringAGrantGetsTheRestOfItInSeconds() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = groupWithBobInControl(bob);
        // Bob's grant is read first, so the final check only sees what came after it.
        bob.next("PERMISSIONS_DATA");
        StandInStreamRelay.Member carol = new StandInStreamRelay.Member(server.url(), relay.url(), "carol@example.com", "Carol");
        carol.enter(number());
        JsonObject rest = JsonParser.parseString(carol.next("PERMISSIONS_DATA").get("payload").getAsString()).getAsJsonObject();
        assertEquals(bob.id(), rest.get("toUser").getAsString());
        // Carol gets what is left of Bob's 60-second grant, more than 0 and at most 60.
        assertTrue(rest.toString(), rest.get("time").getAsInt() > 0 && rest.get("time").getAsInt() <= 60);
        phone.await(300);
        // The rest is sent only to the member who enters. Bob gets no second grant.
        assertTrue(bob.received.stream().noneMatch(f -> f.get("key").getAsString().equals("PERMISSIONS_DATA")));
    }

    @Test
    public void musicOpenedByThePartnerAsksForTheAudioPermissionFirst() throws Exception {
        StandInStreamRelay.Member bob = bob();
        Phone phone = ownRoomWith(1, bob);
        // With the audio permission denied, the partner's MUSIC_OPEN must ask for it before
        // showing the dialog.
        shadowOf(phone.app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        bob.send("CONTROL_DATA", "MUSIC_OPEN", null);
        phone.until(() -> shadowOf(phone.top()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(phone.top()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, asked.requestedPermissions);
        assertFalse(RemoteMusicDialog.isShowMusicDialog);

        // A denial shows the permission dialog, and confirming it opens the system settings.
        phone.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        phone.settle();
        assertTrue(phone.shows(string(R.string.yyqxts)));
        phone.tapText(string(R.string.qr));
        assertTrue(phone.systemRequests.contains(Settings.ACTION_SETTINGS));

        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Once the permission is granted, the same request result opens the music dialog.
        phone.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        phone.settle();
        assertTrue(RemoteMusicDialog.isShowMusicDialog);
        phone.await(300);
        // opened at the partner's asking, so it does not ask the partner to open its own
        assertTrue(bob.received.stream().noneMatch(f -> f.get("payload").getAsString().equals("MUSIC_OPEN")));
    }

    // --- helpers

    /** Ann, known to the server, logged in on the phone as an earlier login left her. */
    private JsonObject signIn() {
        ann = server.state.member("ann@example.com");
        ann.addProperty("nickname", "Ann");
        // Gson maps the member's server fields onto UserInfo. The nickname is added first, so the
        // phone shows Ann.
        UserInfo user = GsonUtils.fromJson(ann.toString(), UserInfo.class);
        user.setTokenValue(server.state.signIn(ann));
        IUser.getInstance().setUserInfo(user);
        return ann;
    }

    /** Logged in, the toy connected: Play's room entry opens the room lists. */
    private Phone roomLists() {
        // Tests that set up rooms first have already signed in; this avoids signing in twice.
        if (ann == null) signIn();
        toy = StartCommand.prepare(true, true, 3);
        // fjms is the entry on Play that opens the room lists; the 300 ms wait lets them open.
        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText(string(R.string.fjms)).await(300);
        assertTrue(phone.describe(), phone.top() instanceof LongDistanceStartActivity);
        return phone;
    }

    /** Creates a room of this type (1 pair, 2 group of 5) through the app and enters it from the result dialog. */
    private Phone ownRoom(int type) {
        // cjlrfj creates a pair room and cjdrfj a group room; only the group form takes a number
        // of people.
        Phone phone = roomLists().tap("create_room").tapText(string(type == 1 ? R.string.cjlrfj : R.string.cjdrfj)).type("name_edit", "Den");
        if (type == 2) phone.type("num_edit", "5");
        phone.tap("ok_button");
        // The result dialog differs by type (long_jrfj or long_jrq), and its ok_button enters the
        // room.
        phone.until(() -> phone.shows(string(type == 1 ? R.string.long_jrfj : R.string.long_jrq)));
        phone.tap("ok_button");
        // Pair and group rooms both open an activity of type BaseLongDistanceControlActivity.
        phone.until(() -> phone.top() instanceof BaseLongDistanceControlActivity);
        return phone;
    }

    /** Ann's room of this type with Bob, who has entered it. */
    private Phone ownRoomWith(int type, StandInStreamRelay.Member bob) throws Exception {
        Phone phone = ownRoom(type);
        bob.enter(number());
        // "(2)" is the member count once Bob is in.
        return phone.until(() -> phone.shows("(2)"));
    }

    /** Ann's group room with Bob in it, given control for a minute. */
    private Phone groupWithBobInControl(StandInStreamRelay.Member bob) throws Exception {
        Phone phone = ownRoomWith(2, bob);
        phone.tap("permission_img");
        phone.until(() -> phone.shows("Bob"));
        // "1" in time_edit grants control for one minute.
        return phone.tapText("Bob").type("time_edit", "1").tap("ok_button");
    }

    private static String number() {
        // The first room on the server. Callers use it right after creating Ann's room, when it is
        // the only one.
        return server.state.rooms.get(0).get("numbering").getAsString();
    }

    /** The list row showing this room name. */
    private static View row(Phone phone, String name) {
        // The row is the parent of the view showing the name, so its own buttons can be reached.
        return (View) phone.findText(name).getParent();
    }


    private static View in(View parent, String idName) {
        // Looks up the id by name at run time, so ids inside a row can be given as strings.
        return parent.findViewById(parent.getResources().getIdentifier(idName, "id", parent.getContext().getPackageName()));
    }

    private static String clipboard() {
        // Reads the text of the first item of the primary clip, the room number copied by the
        // result dialog.
        return org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static StandInStreamRelay.Member bob() throws Exception {
        // Each call builds a new Member that signs in on the server and connects to the relay as
        // Bob.
        return new StandInStreamRelay.Member(server.url(), relay.url(), "bob@example.com", "Bob");
    }

    /** The server's own room of this reply. */
    private static JsonObject room(JsonObject room) {
        // Reply objects are separate from the server's state. Looking the room up by id gives the
        // live one, with current counts.
        return server.state.room("id", room.get("id").getAsString());
    }

    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }


    @Test
    public void connectsRoomButtonOpensTheRoomLists() {
        signIn();
        toy = StartCommand.prepare(true, true, 3);
        // Back from the screen reached after start leads to a screen with room_btn, which opens
        // the room lists directly.
        Phone phone = new Phone().start().await(2500).back().tap("room_btn").await(300);
        assertTrue(phone.top() instanceof LongDistanceStartActivity);
    }
}
