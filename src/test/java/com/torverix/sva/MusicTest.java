/*
 * Drives the music screens end to end through Phone. Each test starts the app with
 * StartCommand.prepare and withMedia, walks into a music screen, taps views found by resource id
 * or by text, and then waits with until or await for the player to react. The player's state is
 * read back from several places: the views, the MusicManager singleton, EventBus events collected
 * by SongChanges, the delete_music_db table read by removedPaths, and the window manager's overlay
 * views. MediaRows answers the media store query with rows the test builds, so the list can be
 * checked against file sizes, extensions and missing files. The helpers at the end wrap seek bar
 * drags, finding a song's row, and the row's menu.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.free.FreeActivity;
import com.garnetec.base_library.home.PlayActivity;
import com.garnetec.base_library.music.manager.MediaService;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicIntentReceiver;
import com.garnetec.base_library.music.manager.MusicManager;
import com.torverix.local_music.R;
import com.torverix.local_music.music.MusicActivity;
import com.torverix.local_music.music.SpotifyPlayActivity;
import com.torverix.sva.stub.StandInMedia;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Music: the local player, the song list, background play, the media session. */
@RunWith(FreshAppRunner.class)
public class MusicTest {
    @Test
    public void localMusicPlaysTheBundledSongsSeeksAndSetsTheLevel() {
        // openMusic ends on MusicActivity with the first song shown; nothing plays until play()
        // taps play_btn.
        Phone phone = openMusic();
        assertTrue(phone.top() instanceof MusicActivity);
        assertEquals("Neon Lights", phone.text("music_name"));
        // play() waits for play_btn to be selected, which all these tests read as "playing". Then
        // total_time is polled until the 2-second song's length shows as 00:02.
        play(phone).until(() -> "00:02".equals(phone.text("total_time")));
        // Next and previous are checked as one round trip, so the test is back on the first song
        // before it seeks.
        phone.tap("next_btn").until(() -> "Right Place".equals(phone.text("music_name")));
        phone.tap("pre_btn").until(() -> "Neon Lights".equals(phone.text("music_name")));

        // half of the 2-second song
        drag((SeekBar) phone.find("play_seek"), 50);
        // The time label is polled rather than read at once, because it is not set within drag
        // itself. Progress 50 of the 2-second song gives 1 s, shown as 00:01.
        phone.until(() -> "00:01".equals(phone.text("curr_time")));
        // Progress 35 on strong_seek is expected to become 0.35 in MusicManager, which is the
        // progress divided by 100, checked to within 0.001.
        drag((SeekBar) phone.find("strong_seek"), 35);
        assertEquals(0.35f, MusicManager.getInstance().getStrongCoefficient(), 0.001f);

        // A second tap on play_btn pauses playback, and the button's selected state clears.
        phone.tap("play_btn").until(() -> !phone.find("play_btn").isSelected());
        // The singleton is checked too, so the test proves the player itself paused and not only
        // the button.
        assertFalse(MusicManager.getInstance().isPlaying());
    }

    @Test
    public void aSongThatEndsStartsAgainInSingleModeAndIsFollowedByTheNextInListMode() {
        Phone phone = openMusic();
        // Registered before play, so the MusicPlayChange of the very first start is counted as
        // well.
        SongChanges started = new SongChanges();
        EventBus.getDefault().register(started);
        // One tap on music_play_repeat selects the mode in which an ending song starts again.
        play(phone.tap("music_play_repeat"));
        // Two starts are expected: the first play, and the restart after the 2-second song ends.
        phone.until(() -> started.songs.size() == 2);
        assertEquals(Arrays.asList("Neon Lights", "Neon Lights"), started.songs);
        // Two more taps move on to the mode in which the next song follows, which gives the third
        // start.
        phone.tap("music_play_repeat").tap("music_play_repeat");
        phone.until(() -> started.songs.size() == 3);
        assertEquals("Right Place", started.songs.get(2));
        assertEquals("Right Place", phone.text("music_name"));
    }

    @Test
    public void songListRemovesSongsAndRestoresSeveralAtOnceKeepingThemInTheDatabase() {
        // list_image opens the song list over the player.
        Phone phone = openMusic().tap("list_image");
        // Each removal stores the song's path in DELETE_MUSIC_BEAN, so two removals leave two
        // rows.
        swipeMenu(phone, "Right Place", "Remove");
        swipeMenu(phone, "Spirit of Fire", "Remove");
        assertFalse(phone.shows("Right Place"));
        assertEquals(2, removedPaths(phone).size());

        // The list-level remove_checkbox switches the list to the removed songs; its label then
        // reads Removed.
        phone.tap("remove_checkbox");
        assertEquals("Removed", phone.text("remove_checkbox"));
        ((View) inList(phone, "Right Place").getParent()).performLongClick();
        phone.settle();
        assertFalse(phone.find("ok_txt").isEnabled());
        // row() climbs up to the SwipeMenuLayout, so the tap reaches that row's own
        // remove_checkbox and not the list-level one with the same id.
        phone.tap(row(phone, "Right Place").findViewById(R.id.remove_checkbox));
        phone.tap(row(phone, "Spirit of Fire").findViewById(R.id.remove_checkbox));
        // ok_layout restores both checked songs at once, and their paths leave the table, so it
        // ends up empty.
        phone.tap("ok_layout");
        assertFalse(phone.shows("Spirit of Fire"));
        assertTrue(removedPaths(phone).isEmpty());
        // Switching back to the kept songs shows both restored songs again.
        phone.tap("remove_checkbox");
        assertTrue(phone.shows("Right Place") && phone.shows("Spirit of Fire"));
    }

    @Test
    public void removingThePlayingSongMovesToTheFirstOneLeftAndRemovingTheLastPauses() {
        Phone phone = openMusic().tap("list_image");
        phone.tapText("Right Place");
        // the mini player sheet, on top, plays the tapped song
        phone.until(() -> phone.find("play_btn").isSelected());
        // The songs are listed as Neon Lights, Right Place, Spirit of Fire; the test plays the
        // middle one.
        assertEquals("Right Place", phone.text("music_name"));
        swipeMenu(phone, "Right Place", "Remove");
        // Removing the playing song moves to the first song left, which is Neon Lights once Right
        // Place is gone.
        phone.until(() -> "Neon Lights".equals(phone.text("music_name")));
        swipeMenu(phone, "Neon Lights", "Remove");
        // With Neon Lights removed too, the first song left is Spirit of Fire.
        phone.until(() -> "Spirit of Fire".equals(phone.text("music_name")));
        swipeMenu(phone, "Spirit of Fire", "Remove");
        // Removing the last song leaves nothing to move to, so the player pauses.
        phone.until(() -> !phone.find("play_btn").isSelected());
        assertFalse(MusicManager.getInstance().isPlaying());

        // In the removed view, restoring Neon Lights takes only its path out of the table; the
        // other two remain, hence a size of 2.
        phone.tap("remove_checkbox");
        swipeMenu(phone, "Neon Lights", "Restore");
        phone.tap("remove_checkbox");
        assertTrue(phone.shows("Neon Lights"));
        assertEquals(2, removedPaths(phone).size());
    }

    @Test
    public void theMiniPlayerSheetShowsAgainInAPlayerOpenedAnew() {
        Phone phone = openMusic().tap("list_image").tapText("Right Place");
        // find throws unless music_popup_down is shown, so the call doubles as the assertion that
        // the sheet is up.
        phone.until(() -> phone.find("play_btn").isSelected()).find("music_popup_down");
        // Two backs close the sheet and then the list. The song is paused before the last back,
        // and that back lands on SpotifyPlayActivity.
        phone.back().back().tap("play_btn");
        phone.until(() -> !phone.find("play_btn").isSelected()).back();
        assertTrue(phone.top() instanceof SpotifyPlayActivity);
        // A newly created MusicActivity must raise the sheet again when a song is tapped in its
        // list.
        phone.tapText("Music mode").await(300).tap("list_image").tapText("Spirit of Fire");
        phone.until(() -> "Spirit of Fire".equals(phone.text("music_name"))).find("music_popup_down");
    }

    @Test
    public void leavingWhilePlayingKeepsTheMusicInAFloatingBallThatLeadsBackToThePlayer() {
        Phone phone = play(openMusic());
        // With overlays not allowed, choosing OK in the prompt has to send the app to the system's
        // overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        phone.back();
        assertTrue(phone.shows("Keep playing music in the background?"));
        Activity player = phone.top();
        phone.tapText("OK");
        // systemRequests holds the actions of intents that name no activity of this app.
        assertTrue(phone.systemRequests.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        ShadowSettings.setCanDrawOverlays(true);
        // The settings screen's answer goes to the player with RESULT_CANCELED. With
        // canDrawOverlays now true, the assertions show the app goes on to the floating ball.
        shadowOf(player).receiveResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + phone.app.getPackageName())), Activity.RESULT_CANCELED, null);
        phone.settle();

        assertTrue(phone.top() instanceof SpotifyPlayActivity);
        // overlay() finds the ball by its center_img among the window manager's attached views.
        View ball = overlay(phone);
        assertTrue(ball.findViewById(R.id.music_play).isSelected());
        // center_img opens the ball's controls, and music_back returns to the player, which
        // removes the ball.
        ball.findViewById(R.id.center_img).performClick();
        ball.findViewById(R.id.music_back).performClick();
        phone.settle();
        assertTrue(phone.top() instanceof MusicActivity);
        assertNull(overlay(phone));
        assertTrue(phone.find("play_btn").isSelected());
    }

    @Test
    public void notificationAndMediaButtonsReachThePlayer() throws Exception {
        Phone phone = play(openMusic());
        // The foreground notification names the playing song. Its actions are taken by position:
        // in this notification, index 2 moves to the next song.
        Notification playing = shadowOf(MediaService.getInstance()).getLastForegroundNotification();
        assertEquals("Neon Lights", playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        playing.actions[2].actionIntent.send();
        phone.until(() -> "Right Place".equals(phone.text("music_name")));

        // This broadcast names MusicIntentReceiver directly and carries only a key down, while
        // Phone.mediaButton resolves the receiver itself and sends both down and up.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(phone.app, MusicIntentReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        phone.app.sendBroadcast(button);
        phone.until(() -> !phone.find("play_btn").isSelected());
        // After the pause, the notification is read from the notification manager by id 1001.
        // Index 1 resumes and index 0 goes back a song.
        Notification paused = shadowOf(phone.app.getSystemService(android.app.NotificationManager.class))
                .getNotification(1001);
        paused.actions[1].actionIntent.send();
        phone.until(() -> phone.find("play_btn").isSelected());
        paused.actions[0].actionIntent.send();
        phone.until(() -> "Neon Lights".equals(phone.text("music_name")));
        // a button's press and release move one song
        phone.mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT).await(500);
        // From Neon Lights, one down and up pair moves exactly one song, to Right Place.
        assertEquals("Right Place", phone.text("music_name"));
    }

    @Test
    public void otherBrandsOpenTheBaseMusicScreenWhoseListDialogPlaysTheTappedSong() {
        StartCommand.prepare(false, true, 3);
        Phone phone = withMedia(new Phone()).start().await(2500);
        // a build for another brand: the application sets this flag from the package name
        SystemStaticValue.isSvakomMode = false;
        // With isSvakomMode off, visitor_btn leads to the base PlayActivity instead of
        // SpotifyPlayActivity.
        phone.tap("visitor_btn");
        assertTrue(phone.top() instanceof PlayActivity);
        phone.tapText("Music mode").await(300);
        assertTrue(phone.top() instanceof com.garnetec.base_library.music.MusicActivity);
        assertEquals("Neon Lights", phone.text("music_name"));
        // On this screen the list is a dialog, and tapping a name in it plays that song.
        phone.tap("list_image").tapText("Spirit of Fire");
        phone.until(() -> phone.find("play_btn").isSelected());
        assertEquals("Spirit of Fire", phone.text("music_name"));
        // Closing the list and backing out of the player shows no prompt here; the music stops and
        // the test is back on PlayActivity.
        phone.tap("music_list_close").back();
        assertTrue(phone.top() instanceof PlayActivity);
        assertFalse(MusicManager.getInstance().isPlaying());
    }

    @Test
    public void visitorsPlayMenuHasMusicAndChoosingAModeEndsTheBackgroundMusic() {
        StartCommand.prepare(false, true, 3);
        // With overlays already allowed, one back from the playing player lands on
        // SpotifyPlayActivity, with the ball shown and the music going on.
        ShadowSettings.setCanDrawOverlays(true);
        Phone phone = withMedia(new Phone()).start().await(2500).tap("visitor_btn");
        assertTrue(phone.top() instanceof SpotifyPlayActivity);
        // The visitor's menu lists the other modes next to Music mode.
        assertTrue(phone.shows("Touch mode") && phone.shows("Auto mode") && phone.shows("Sound mode"));
        play(phone.tapText("Music mode").await(300)).back();
        assertTrue(phone.top() instanceof SpotifyPlayActivity);
        assertTrue(overlay(phone) != null && MusicManager.getInstance().isPlaying());

        // Opening Music mode again removes the ball, and the player comes up still playing.
        phone.tapText("Music mode").await(300);
        assertNull(overlay(phone));
        assertTrue(phone.find("play_btn").isSelected());
        // Choosing another mode ends the background music and removes the ball.
        phone.back().tapText("Touch mode");
        assertTrue(phone.top() instanceof FreeActivity);
        assertNull(overlay(phone));
        assertFalse(MusicManager.getInstance().isPlaying());
    }

    @Test
    public void mediaStoreSongsOfTwoMebibytesOrMoreAreListedAndARemovedOneStaysRemoved() throws IOException {
        StartCommand.prepare(true, true, 3);
        Phone phone = withMedia(new Phone());
        File dir = phone.app.getExternalFilesDir(null);
        // 2 << 20 is 2,097,152 bytes, exactly 2 MiB. short.mp3 is one byte less, 2,097,151.
        MediaRows.add("Long Song", file(dir, "long.mp3", 2 << 20));
        MediaRows.add("Short Song", file(dir, "short.mp3", (2 << 20) - 1));
        // notes.txt is 3 MiB but not an .mp3, and lost.mp3 is never written, so no such file
        // exists.
        MediaRows.add("Notes", file(dir, "notes.txt", 3 << 20));
        MediaRows.add("Lost Song", new File(dir, "lost.mp3"));
        // The provider is registered under MediaStore.AUTHORITY, so the app's media store query
        // reaches MediaRows.
        Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
        phone.start().await(2500).tap("one_btn").tapText("Music mode").await(300).tap("list_image");
        assertTrue(phone.shows("Long Song"));
        // Lost Song's row reports 3 MiB, yet it is not listed, so the row's size is not all that
        // decides. The bundled songs do not show on this path.
        assertFalse(phone.shows("Short Song") || phone.shows("Notes") || phone.shows("Lost Song") || phone.shows("Neon Lights"));
        swipeMenu(phone, "Long Song", "Remove");

        // The list is reopened from a newly started player, to show the removal was kept in the
        // table.
        phone.back().back().tapText("Music mode").await(300).tap("list_image");
        assertFalse(phone.shows("Long Song"));
        assertTrue(phone.tap("remove_checkbox").shows("Long Song"));
    }

    /**
     * Start → Connect → a visitor's Play → Music mode. With a toy connected, a playing song stops at the blank
     * scale frame (README, "Blank values").
     */
    private Phone openMusic() {
        StartCommand.prepare(false, true, 3);
        // The awaits give the start screen and the Music mode screen time to open before the next
        // tap.
        return withMedia(new Phone()).start().await(2000).tap("visitor_btn").tapText("Music mode").await(300);
    }

    /** The media permission, and the phone's decoding and media session service for the bundled songs. */
    private static Phone withMedia(Phone phone) {
        // The audio permission is granted up front, so no permission dialog gets in the way of the
        // tests.
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        StandInMedia.install(phone.app);
        return phone;
    }

    /** Taps play and waits until the song plays. */
    private static Phone play(Phone phone) {
        phone.tap("play_btn");
        return phone.until(() -> phone.find("play_btn").isSelected());
    }

    /** A finger on the bar, moved to the given place and let go. */
    private static void drag(SeekBar bar, int progress) {
        // The listener is called in the order a finger gives: start, change with fromUser true,
        // stop. setProgress alone would report fromUser false.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    /** The song's name in the song list. */
    private static View inList(Phone phone, String song) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the song's name, ignoring case, so the
        // loop keeps only an exact match.
        phone.find("music_list").findViewsWithText(found, song, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(song)) return view;
        }
        throw new AssertionError("no song " + song + " in the list on " + phone.describe());
    }

    private static View row(Phone phone, String song) {
        // Climbs from the name view up to the SwipeMenuLayout that forms the song's row.
        View row = inList(phone, song);
        while (!(row instanceof SwipeMenuLayout)) row = (View) row.getParent();
        return row;
    }

    /** Opens the song's menu with its "more" button and taps the menu's item. */
    private static void swipeMenu(Phone phone, String song, String item) {
        View row = row(phone, song);
        // The wait lets the menu open before its items are searched.
        phone.tap(row.findViewById(R.id.music_more)).await(500);
        ArrayList<View> found = new ArrayList<>();
        // The item is searched within this row only, so another row's Remove is never tapped; the
        // first match is used.
        row.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        phone.tap(found.get(0)).await(300);
    }

    private static List<String> removedPaths(Phone phone) {
        List<String> paths = new ArrayList<>();
        // Reads the app's table of removed songs directly, one path per removed song.
        SQLiteDatabase db = phone.app.openOrCreateDatabase("delete_music_db", 0, null);
        try (Cursor cursor = db.rawQuery("SELECT PATH_STR FROM DELETE_MUSIC_BEAN", null)) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        return paths;
    }

    /** The floating ball the app shows over other apps, or null. */
    private static View overlay(Phone phone) {
        ShadowWindowManagerImpl windows = Shadow.extract(phone.app.getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            // A view whose parent is null is no longer attached and is skipped.
            if (view.findViewById(R.id.center_img) != null && view.getParent() != null) return view;
        }
        return null;
    }

    private static File file(File dir, String name, long size) throws IOException {
        File file = new File(dir, name);
        // setLength gives a file of exactly size bytes with no content written; only its size and
        // name matter here.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** The songs the player started, in order. */
    public static class SongChanges {
        /**
         * The songs are in the order their MusicPlayChange events arrived.
         */
        final List<String> songs = new ArrayList<>();

        @Subscribe
        public void on(MusicEventBus event) {
            // Only MusicPlayChange events are counted, by the song's name; all other music events
            // are ignored.
            if (event.getMusicEvent() == MusicEventBus.MusicEvent.MusicPlayChange) songs.add(event.getMusic().getMusicName());
        }
    }

    /** Songs in the phone's media store: title, duration, size, path, artist, album. */
    public static class MediaRows extends ContentProvider {
        /**
         * ROWS is static and only ever added to, so rows stay in place until the class is
         * unloaded.
         */
        private static final List<Object[]> ROWS = new ArrayList<>();

        static void add(String title, File file) {
            // The values follow the column order title, duration, size, path, artist, album. Every
            // song lasts 2000 ms, and a file that does not exist gets 3 << 20 as its size.
            ROWS.add(new Object[]{title, 2000L, file.exists() ? file.length() : 3 << 20, file.getAbsolutePath(), "Made here", "Tests"});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are the caller's projection, and each row is added as it is, so
            // the projection must have the six columns in this order. Selection and sort order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type, insert, delete and update do nothing: they return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
