/*
 * Drives the app through Phone to check custom mode (V2) and touch mode. Each test first sets up
 * the toy and start state with StartCommand.prepare, then starts a Phone and moves through the
 * screens by view id and visible text. It checks the views, the frames the StandInToy has
 * received, and the databases the app writes, which are opened with the open helper. Tests that
 * call prepare with true go on through one_btn, and those that call it with false go through
 * visitor_btn.
 */
package com.torverix.sva;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.custom.CustomV2Activity;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomV2MyCreateBean;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.free.FreeListActivity;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.torverix.sva.stub.StandInToy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Custom mode (V2) and free (touch) mode, reached from Home → Play with the stand-in toy (S70BV2). */
@RunWith(FreshAppRunner.class)
public class CustomFreeTest {

    @Test
    public void customCreationEnablesOkOnlyWhileAModeIsChosenAndShowsTheTipOnce() {
        // The returned toy keeps every frame the app writes to it. Comparing frames().size()
        // before and after a tap therefore shows what that tap sent.
        StandInToy toy = StartCommand.prepare(true, true, 3);
        // The 2500 ms wait lets the start screens reach Home before one_btn is tapped.
        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText("Custom mode");
        assertTrue(phone.top() instanceof CustomV2Activity);
        // The tip with close_btn shows on this first entry. After leaving and entering again it
        // must be gone, so whatever records that it was shown outlives the activity.
        assertTrue(phone.showsView("close_btn"));
        phone.tap("close_btn");
        assertFalse(phone.find("ok_button").isEnabled());
        // Choosing Mode 1 must send exactly one frame within 300 ms, so the count is taken right
        // before the tap.
        int before = toy.frames().size();
        phone.tapText("Mode 1").await(300);
        assertEquals(before + 1, toy.frames().size());
        assertTrue(phone.find("ok_button").isEnabled());
        // Reset clears the chosen mode, and the OK button goes back to disabled.
        phone.tapText("Reset");
        assertFalse(phone.find("ok_button").isEnabled());
        phone.back().tapText("Custom mode");
        assertFalse(phone.showsView("close_btn"));
    }

    @Test
    public void aSavedCreationPlaysInALoopAndIsRenamedAndDeleted() {
        // Saving a creation is not reachable (the OK button throws on Color.parseColor("")), so the
        // entry is written through the app's DAO first.
        StandInToy toy = StartCommand.prepare(true, true, 3);
        // The two steps differ only at index 4 (1, then 2), so each one can be told apart in the
        // toy's frame log.
        byte[][] steps = {{0x55, 8, 0, 0, 1, 3, 0}, {0x55, 8, 0, 0, 2, 3, 0}};
        CustomV2MyCreateBean bean = new CustomV2MyCreateBean();
        for (int i = 0; i < steps.length; i++) {
            CusModeBean step = new CusModeBean();
            step.setBytes(steps[i]);
            // Step times are i * 150 ms: step 0 at 0 ms and step 1 at 150 ms.
            step.setTime(i * 150L);
            bean.addCustomBeanToList(step);
        }
        // The content column holds the steps as JSON, built from the bean's own send list after
        // both steps are added.
        bean.setContent(GsonUtils.toJson(bean.getSendDataList()));
        bean.setName("Waves");
        // The test relies on the app reading this same database name; the creation list is read
        // from it.
        SQLiteDatabase db = open("custom-v2-creation-db-2");
        new DaoMaster(db).newSession().getCustomV2MyCreateBeanDao().insert(bean);
        // Closed before the app starts, so the test holds no open connection to it.
        db.close();

        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText("Custom mode");
        int before = toy.frames().size();
        phone.tap("custom_v2_play").await(600);
        List<byte[]> frames = toy.frames().subList(before, toy.frames().size());
        // Frames of length 0 can come before the first step; they are skipped so the comparison
        // starts at the first real step.
        int first = 0;
        while (frames.get(first).length == 0) first++;
        assertArrayEquals(steps[0], frames.get(first));
        assertArrayEquals(steps[1], frames.get(first + 1));
        // The third frame is step 0 again: after the last step the creation starts over, which is
        // the loop.
        assertArrayEquals(steps[0], frames.get(first + 2));
        assertEquals("1", phone.text("item_play"));
        // The frame count is taken 1000 ms after the stop tap, so frames already on the way have
        // arrived. Another 500 ms must add none.
        int stopped = await(phone.tap("custom_v2_play"), 1000, toy);
        assertEquals(stopped, await(phone, 500, toy));

        phone.tap("custom_v2_name").type("action_bar_root", "Tide").tap("tv_confirm");
        assertTrue(phone.shows("Tide"));
        // Checking the DAO count as well shows that deleting reaches the database and not only the
        // list.
        phone.tap("custom_v2_more").tap("ok_button");
        assertFalse(phone.shows("Tide"));
        db = open("custom-v2-creation-db-2");
        assertEquals(0, new DaoMaster(db).newSession().getCustomV2MyCreateBeanDao().count());
        db.close();
    }

    @Test
    public void dragOnThePadIsRecordedAndTheRecordingIsSaved() {
        // a visitor: with a toy connected the pad stops at the blank scale frame (README, "Blank values")
        StartCommand.prepare(false, true, 3);
        // The pad's view is play_view; the touch helper sends its events straight to it.
        Phone phone = new Phone().start().await(2000).tap("visitor_btn").tapText("Touch mode");
        View pad = phone.find("play_view");
        // A press held for 500 ms at the same point, then released, is enough for free_play to end
        // up selected, meaning recording is on.
        touch(pad, MotionEvent.ACTION_DOWN);
        phone.await(500);
        touch(pad, MotionEvent.ACTION_UP);
        assertTrue(phone.find("free_play").isSelected());

        // Tapping the selected free_play stops recording and asks for a name, which is then
        // confirmed.
        phone.tap("free_play").type("action_bar_root", "Mine").tap("tv_confirm");
        SQLiteDatabase db = open("free-db");
        FreeListBean saved = new DaoMaster(db).newSession().getFreeListBeanDao().loadAll().get(0);
        db.close();
        assertEquals("Mine", saved.getName());
        // The touch helper presses at a quarter of the pad's height, which gives a strength of 1 −
        // 0.25 = 0.75, and that value ends up in the saved scale string.
        assertTrue(saved.getScaleStr().contains("0.75"));
        // the saved picture is as wide as the line it shows
        byte[] picture = Base64.decode(saved.getBaseImgStr(), Base64.DEFAULT);
        assertEquals(phone.find("play_lineView").getWidth(), BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth());
    }

    @Test
    public void theFreeListPlaysBuiltInCurvesUntilClosedAndDeletesSavedOnes() {
        StartCommand.prepare(false, true, 3);
        Phone phone = new Phone().start().await(2000).tap("visitor_btn").tapText("Touch mode");
        // Two taps start and stop a recording with no touch at all. The save still creates a
        // "Mine" entry for the list to delete.
        phone.tap("free_play").tap("free_play").type("action_bar_root", "Mine").tap("tv_confirm");
        phone.tap("free_list");
        assertTrue(phone.top() instanceof FreeListActivity);

        // Rows are found through the parent of their title text, so that view ids inside one row
        // can be reached.
        View wave = (View) phone.findText("Wave").getParent();
        phone.tap(wave.findViewById(R.id.free_play_img)).tap("free_play");
        assertTrue(phone.find("free_play").isSelected());
        phone.tap("close_btn");
        assertFalse(phone.showsView("close_btn"));

        View mine = (View) phone.findText("Mine").getParent();
        // The count drops to 0 while built-in curves such as "Wave" stay listed, so only saved
        // curves live in free-db.
        phone.tap(mine.findViewById(R.id.free_delete_txt)).tap("tv_confirm");
        assertFalse(phone.shows("Mine"));
        SQLiteDatabase db = open("free-db");
        assertEquals(0, new DaoMaster(db).newSession().getFreeListBeanDao().count());
        db.close();
    }

    @Test
    public void aSavedCurveIsStillListedAfterTheAppIsStartedAgain() {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText("Touch mode");
        phone.tap("free_play").tap("free_play").type("action_bar_root", "Mine").tap("tv_confirm");
        // Finishing every activity until the phone reports closed acts like quitting the app.
        // settle runs the work each finish leaves pending.
        while (!phone.closed()) {
            phone.top().finish();
            phone.settle();
        }
        // the toy is still connected, so the Connect screen waits for a tap on "Connected"
        phone = new Phone().start().await(2500).tap("scan_btn").tap("one_btn").tapText("Touch mode").tap("free_list");
        // The curve saved before the restart is read back from the database by the new app start.
        assertTrue(phone.shows("Mine"));
    }

    @Test
    public void thePointSheetSetsWhichMotorsTheTouchDrivesAndKeepsOneOn() {
        // SA695A: touch point control, a vibration and a stretch motor
        StartCommand.prepare(true, true, 64);
        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText("Touch mode");
        // The "Touch points" sheet has one switch_view per motor row, found through the row
        // title's parent.
        phone.tapText("Touch points");
        View stretch = (View) phone.findText("Stretch mode").getParent();
        phone.tap(stretch.findViewById(R.id.switch_view)).tap("close_btn");
        // getTouchPointIndex is a bit mask. Turning stretch off leaves 0b01, and turning it back
        // on gives 0b11, so vibration is bit 0 and stretch is bit 1.
        assertEquals(0b01, BleManager.getInstance().getTouchPointIndex());

        phone.tapText("Touch points");
        CompoundButton vibration = ((View) phone.findText("Vibration mode").getParent()).findViewById(R.id.switch_view);
        // Vibration is the only switch still on, so the tap is refused: the switch stays checked
        // and the toast is shown.
        phone.tap(vibration);
        assertTrue(vibration.isChecked());
        assertEquals("At least one switch must stay on", ShadowToast.getTextOfLatestToast());
        phone.tap(((View) phone.findText("Stretch mode").getParent()).findViewById(R.id.switch_view)).tap("close_btn");
        assertEquals(0b11, BleManager.getInstance().getTouchPointIndex());
    }

    private static void touch(View pad, int action) {
        // Down time and event time are both now, and metaState is 0. DOWN and UP land on the same
        // point, the middle of the pad horizontally.
        long now = SystemClock.uptimeMillis();
        // a quarter of the way down the pad: strength 0.75
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pad.getWidth() / 2f, pad.getHeight() / 4f, 0));
    }

    /** Lets the time pass and counts the frames the toy has received (one is written every 100 ms). */
    private static int await(Phone phone, long ms, StandInToy toy) {
        // Each call returns the total frame count, so two calls in a row show whether frames are
        // still arriving.
        phone.await(ms);
        return toy.frames().size();
    }


    private static SQLiteDatabase open(String name) {
        // Opens the named database in the test application with the app's own DAO schema, so tests
        // can seed or inspect what the app writes. Callers close it.
        return new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), name, null).getWritableDatabase();
    }
}
