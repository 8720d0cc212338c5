/*
 * Runs the room screens against one StandInRoomRelay started for the whole class, whose address
 * reaches the app through the sva.socket system property. Partner clients act as the other phone.
 * Most tests reach a room through roomList or inRoomWith, then drive the phone while a partner
 * sends commands. Partner.next reads the frames the phone sent by their numeric type. Rooms saved
 * on the phone are read back through the app's DAO, opened on room-db.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.RoomBeanDao;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.garnetec.base_library.home.bean.PlayBean;
import com.garnetec.base_library.remote.RemoteActivity;
import com.garnetec.base_library.remote.bean.RoomBean;
import com.garnetec.base_library.remote.video.VideoActivity;
import com.garnetec.base_library.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.torverix.sva.stub.StandInRoomRelay;
import com.torverix.sva.stub.StandInToy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

/** The room jobs (old remote mode) on the stand-in room relay, with a second client as the partner's phone. */
@RunWith(FreshAppRunner.class)
public class RoomsTest {
    /** The relay's first room id (its ids come in a fixed sequence). */
    private static final String ROOM = "529465671";
    /**
     * Shared by every test and by partner(); started before the first test and stopped after the
     * last.
     */
    private static StandInRoomRelay relay;
    private StandInToy toy;

    @BeforeClass
    public static void startRelay() throws InterruptedException {
        relay = new StandInRoomRelay().start();
        // Set before any test starts the app, so the app connects to this relay;
        // anUnreachableRelayIsExplained overrides it and restores it in its finally block.
        System.setProperty("sva.socket", relay.uri());
    }

    @AfterClass
    public static void stopRelay() throws InterruptedException {
        relay.stop();
    }

    /** The rooms saved on the phone. */
    private static RoomBeanDao rooms() {
        // Opens room-db on each call, so a test reads the rows the app itself has written.
        return new DaoMaster(new DaoMaster.DevOpenHelper(phoneApp(), "room-db", null).getWritableDatabase()).newSession().getRoomBeanDao();
    }

    /** Connect's remote button, with the toy connected: the room list. */
    private Phone roomList() {
        toy = StartCommand.prepare(true, true, 3);
        // The camera, recording and media-audio permissions are granted before the app starts.
        shadowOf(phoneApp()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        Phone phone = new Phone().start().await(2500).back().tap("remote_btn");
        // Returns only after the room list shows Create.
        return phone.until(() -> phone.shows("Create"));
    }

    /** Creates a room and lets the partner join it. */
    private Phone inRoomWith(StandInRoomRelay.Partner partner) throws InterruptedException {
        // Names the room Den; the relay's first id then shows grouped as 529 465 671 before
        // close_btn is tapped.
        Phone phone = roomList().tap("create_button").type("input_view", "Den").tap("create_btn");
        phone.until(() -> phone.shows("529 465 671")).tap("close_btn");
        // The partner names its toy before joining, so the join notice and the member list can
        // show it.
        partner.command("toy Partner toy");
        partner.command("join " + ROOM);
        return phone.until(() -> phone.shows("Partner joined the room"));
    }

    /** Play's remote entry (the grid lays out only its first items here, so the item is clicked as its list does). */
    private static Phone playsRemoteEntry(Phone phone) {
        AdapterView<?> grid = (AdapterView<?>) phone.find("play_gridView");
        for (int i = 0; i < grid.getCount(); i++) {
            // Clicks with a null view, using the index as the id; every entry of type REMOTE_MODE
            // is clicked.
            if (((PlayBean) grid.getItemAtPosition(i)).getType() == PlayBean.TypeMode.REMOTE_MODE) grid.performItemClick(null, i, i);
        }
        return phone.await(500);
    }

    private static StandInRoomRelay.Partner partner() throws InterruptedException {
        // Each call opens a new Partner connection to the shared relay.
        return new StandInRoomRelay.Partner(relay.uri());
    }

    private static void tapItem(Phone phone, String listId, int position) {
        AdapterView<?> list = (AdapterView<?>) phone.find(listId);
        // Clicks the laid-out child view, using the position as the id, then settles.
        list.performItemClick(list.getChildAt(position), position, position);
        phone.settle();
    }

    private static String content(JsonObject frame) {
        return frame.get("content").getAsString();
    }

    @Test
    public void roomListRecoversDeletesAndOpensHelp() throws InterruptedException {
        // a room saved on the phone for another toy (product 0)
        rooms().insert(new RoomBean("123456789", "Den", 0));
        Phone phone = roomList();
        assertTrue(phone.shows("Room name: Den"));
        assertTrue(phone.shows("Invite code: 123 456 789"));
        tapItem(phone, "room_listView", 0);
        assertTrue(phone.shows("This room was set up for another toy. Restore it anyway?"));
        phone.tapText("OK");
        phone.until(() -> phone.top() instanceof RemoteActivity && phone.shows("Invite code: 123 456 789"));
        // the partner finds the reopened room
        StandInRoomRelay.Partner partner = partner();
        partner.command("join 123456789");
        // The partner's frame of type 1002 names the restored room.
        assertEquals("Den", partner.next(1002).get("roomName").getAsString());

        // OK confirms leaving the room, and remote_btn opens the list again.
        phone.back().tapText("OK").await(300).tap("remote_btn");
        phone.until(() -> phone.shows("Room name: Den")).tap("room_delete");
        assertFalse(phone.shows("Room name: Den"));
        // room_delete removes the saved row as well, so the DAO count drops to 0.
        assertEquals(0, rooms().count());
        phone.tap("help_btn");
        assertTrue(phone.top() instanceof WebViewActivity);
    }

    @Test
    public void createFromPlaysRemoteEntryShowsTheCodeToShareAndSavesTheRoom() throws InterruptedException {
        StartCommand.prepare(true, true, 3);
        // Reaches the room list through Play's grid instead of Connect, then creates Den.
        Phone phone = playsRemoteEntry(new Phone().start().await(2500).tap("one_btn")).tap("create_button").type("input_view", "Den").tap("create_btn").await(800);
        assertTrue(phone.top() instanceof RemoteActivity);
        assertEquals("529 465 671", phone.text("room_txt"));
        phone.tap("share_button");
        // Sharing is checked only by the chooser action the app sent out.
        assertTrue(phone.systemRequests.contains("android.intent.action.CHOOSER"));
        StandInRoomRelay.Partner partner = partner();
        // The code is given with spaces, as the screen shows it, and the partner still lands in
        // the room.
        partner.command("join 529 465 671");
        JsonObject joined = partner.next(1002);
        assertEquals("Den", joined.get("roomName").getAsString());
        // num counts members: the phone and the partner make 2.
        assertEquals(2, joined.get("num").getAsInt());
        assertEquals("Den", rooms().loadAll().get(0).getRoomName());
        // Reopening the entry lists the saved room by its grouped code.
        playsRemoteEntry(phone.back().tapText("OK"));
        assertTrue(phone.shows("Invite code: 529 465 671"));
    }

    @Test
    public void joinTakesTheCodeInGroupsOfThree() throws InterruptedException {
        StandInRoomRelay.Partner partner = partner();
        // The partner creates the room here, so it takes the first id and the phone is the one
        // that joins.
        partner.command("create Den 23");
        Phone phone = roomList().tap("join_button").type("input_view", "529465671");
        // Nine plain digits are shown grouped in threes within the input.
        assertEquals("529 465 671", phone.text("input_view"));
        phone.tap("join_btn");
        phone.until(() -> phone.top() instanceof RemoteActivity && phone.shows("Partner joined the room"));
        // The partner's frame of type 1007 reports 2 members once the phone is in.
        assertEquals(2, partner.next(1007).get("num").getAsInt());
    }

    @Test
    public void joinErrorsAreExplained() throws InterruptedException {
        // Eight digits are refused with a toast before any request; nine digits for an unknown
        // room come back as Room does not exist.
        Phone phone = roomList().tap("join_button").type("input_view", "52946567").tap("join_btn");
        assertEquals("Please enter the 9-digit code", ShadowToast.getTextOfLatestToast());
        phone.type("input_view", "111111111").tap("join_btn");
        phone.until(() -> "Room does not exist".equals(ShadowToast.getTextOfLatestToast()));
        StandInRoomRelay.Partner owner = partner();
        owner.command("create Den 23");
        // The owner plus MAX_MEMBERS - 1 joiners fill the room, so the phone's join is refused and
        // it stays off the room screen.
        for (int i = 1; i < StandInRoomRelay.MAX_MEMBERS; i++) partner().command("join " + ROOM);
        phone.type("input_view", ROOM).tap("join_btn");
        phone.until(() -> "This room does not allow joining".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.top() instanceof RemoteActivity);
    }

    @Test
    public void inTheRoomThePartnerDrivesTheToyAndThePanelsReachThePartner() throws InterruptedException {
        StandInRoomRelay.Partner partner = partner();
        Phone phone = inRoomWith(partner);
        assertTrue(phone.shows("Partner joined the room"));
        partner.command("data 85-3-0-0-1-50");
        // The data command carries the dash-separated bytes 85 3 0 0 1 50; the toy's last frame
        // must equal those six bytes, where 85 is 0x55.
        phone.until(() -> Arrays.equals(new byte[]{0x55, 3, 0, 0, 1, 50}, toy.frames().get(toy.frames().size() - 1)));

        // Clearing first drops older frames, so next(1003) returns the frame caused by the grid
        // tap.
        partner.received.clear();
        tapItem(phone, "grid_view", 1);
        JsonObject data = partner.next(1003);
        assertTrue(data.get("isControl").getAsBoolean());

        phone.tap("remote_num");
        // Each toy in the room has a numbered line; after notoy, the partner's line must go away.
        assertTrue(phone.shows("1、SVAKOM"));
        assertTrue(phone.shows("2、Partner toy"));
        partner.command("notoy");
        phone.until(() -> !phone.shows("2、Partner toy"));
        phone.back();
        phone.tap("room_id_txt");
        ClipboardManager clipboard = phoneApp().getSystemService(ClipboardManager.class);
        // Tapping the room id copies the nine digits without the grouping spaces.
        assertEquals(ROOM, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        partner.command("leave");
        phone.until(() -> phone.shows("Partner left the room"));
    }

    @Test
    public void chatAndEmojiGoBothWays() throws InterruptedException {
        StandInRoomRelay.Partner partner = partner();
        Phone phone = inRoomWith(partner);
        partner.command("chat hello");
        // An incoming chat shows only a badge at first; the text appears once the chat is opened.
        phone.until(() -> phone.showsView("badge_view"));
        phone.tap("send_msg_btn");
        assertTrue(phone.shows("hello"));
        phone.type("send_edit", "hi there").tap("send_btn");
        assertEquals("hi there", content(partner.next(1003)));
        phone.tap("close_btn").tap("send_feed_btn").tap("emoji_3");
        // Emojis travel as chat content made of the isEmoji: prefix, a label, a dash and the
        // emoji; the incoming one is split into Nice for content_text and :) for emoji_text.
        assertEquals("isEmoji:Gentler-Emoji 3", content(partner.next(1003)));
        phone.await(1600);
        partner.command("chat isEmoji:Nice-:)");
        phone.until(() -> phone.shows("Nice"));
        assertEquals(":)", phone.text("emoji_text"));
        assertEquals("Nice", phone.text("content_text"));
    }

    @Test
    public void touchPadMusicAndCustomPanelsOpenAndStopThePartner() throws InterruptedException {
        // Saves one custom pattern in free-db before the room opens, so the custom list can show
        // Waves.
        try (DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(phoneApp(), "free-db", null)) {
            new DaoMaster(helper.getWritableDatabase()).newSession().getFreeListBeanDao().insert(new FreeListBean(null, "Waves", "2026-01-02", "[0.2,0.8,0.5]", ""));
        }
        StandInRoomRelay.Partner partner = partner();
        Phone phone = inRoomWith(partner);
        partner.received.clear();
        phone.tap("touch_img");
        // Opening the touch, music and custom panels must each send the partner a 1010 frame
        // containing EVENT_REMOTE_STOP_ALL; find only checks that the panel's view is there.
        assertTrue(content(partner.next(1010)).contains("EVENT_REMOTE_STOP_ALL"));
        phone.find("play_view");
        phone.tap("close_btn").tap("music_img");
        assertTrue(content(partner.next(1010)).contains("EVENT_REMOTE_STOP_ALL"));
        phone.find("remote_music_list");
        phone.tap("remote_music_close").tap("list_img");
        assertTrue(content(partner.next(1010)).contains("EVENT_REMOTE_STOP_ALL"));
        assertTrue(phone.shows("Waves"));
    }

    @Test
    public void aLostConnectionInTheRoomIsExplainedAndLeavesTheRoom() throws InterruptedException {
        Phone phone = inRoomWith(partner());
        // Stopping the shared relay must make the phone report the lost connection; OK then takes
        // it off the room screen.
        relay.stop();
        phone.until(() -> phone.shows("Remote connection lost"));
        phone.tapText("OK");
        assertFalse(phone.top() instanceof RemoteActivity);
    }

    @Test
    public void anUnreachableRelayIsExplained() {
        // Points the app at another address for this test only; finally restores the relay's
        // address even when a check fails.
        System.setProperty("sva.socket", "ws://127.0.0.1:9");
        try {
            StartCommand.prepare(true, true, 3);
            Phone phone = new Phone().start().await(2500).back().tap("remote_btn").await(500);
            assertEquals("Remote connection error", ShadowToast.getTextOfLatestToast());
            assertFalse(phone.shows("Create"));
        } finally {
            System.setProperty("sva.socket", relay.uri());
        }
    }

    @Test
    public void videoCallToThePartnerWithTheFloatingWindow() throws InterruptedException {
        StandInRoomRelay.Partner partner = partner();
        Phone phone = inRoomWith(partner);
        partner.received.clear();
        // Opening video sends __invite, and the partner's __accept must then be answered with
        // __offer.
        phone.tap("video_img");
        assertTrue(phone.top() instanceof VideoActivity);
        assertTrue(content(partner.next(1010)).contains("__invite"));
        partner.command("event __accept");
        phone.await(300);
        assertTrue(content(partner.next(1010)).contains("__offer"));

        // Overlay permission is granted so that minimizing can add the floating window.
        ShadowSettings.setCanDrawOverlays(true);
        phone.tap("minimize_img");
        assertTrue(phone.top() instanceof RemoteActivity);
        View floating = null;
        // The floating window is found among the views held by the shadow window manager, by its
        // floating_container child.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(phoneApp().getSystemService(WindowManager.class))).getViews()) {
            if (v.findViewById(com.garnetec.base_library.R.id.floating_container) != null) floating = v;
        }
        long now = SystemClock.uptimeMillis();
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down and an up 50 ms apart at the same point form a tap, which must bring the video
        // screen back.
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        phone.settle();
        assertTrue(phone.top() instanceof VideoActivity);
        // Hanging up sends __handle_up and returns to the room screen.
        phone.tap("handle_up_img");
        assertTrue(content(partner.next(1010)).contains("__handle_up"));
        assertTrue(phone.top() instanceof RemoteActivity);
    }

    @Test
    public void videoCallFromThePartnerIsAcceptedOrRejected() throws InterruptedException {
        StandInRoomRelay.Partner partner = partner();
        Phone phone = inRoomWith(partner);
        partner.received.clear();
        partner.command("event __invite");
        // The first invite is rejected with __reject. The second is accepted, which opens video
        // and sends __accept. An __offer then gets an __answer, and the partner's __handle_up
        // returns the phone to the room screen.
        phone.until(() -> phone.shows("Reject")).tap("reject_textView");
        assertTrue(content(partner.next(1010)).contains("__reject"));
        partner.command("event __invite");
        phone.until(() -> phone.shows("Reject")).tap("accept_textView");
        assertTrue(phone.top() instanceof VideoActivity);
        assertTrue(content(partner.next(1010)).contains("__accept"));
        partner.command("event __offer o");
        phone.await(300);
        assertTrue(content(partner.next(1010)).contains("__answer"));
        partner.command("event __handle_up");
        phone.until(() -> phone.top() instanceof RemoteActivity);
    }

    /**
     * The Robolectric application that the permission grants, the DAO helpers and the clipboard
     * check all use.
     */
    private static android.app.Application phoneApp() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
