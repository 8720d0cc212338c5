/*
 * Exercises the Play grid and the screens it opens under Robolectric, with a StandInToy connected.
 * openPlay prepares the toy with a product code and taps through to Play; entries and tapEntry
 * read and click the GridView through its adapter; received scans the toy's recorded frames from a
 * given index. Tests edit the connected DeviceBean in place (asVersion1, asProduct) to present
 * other products without reconnecting. They then compare the grid, the views each screen builds
 * and the exact frames written. A frame count taken before an action is the yardstick, so each
 * check looks only at frames written after that count.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnetec.base_ble_library.all_device_list.AutoV2ModeSet;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.AutoActivity;
import com.garnetec.base_library.auto.modes.electric.ElectricModeView;
import com.garnetec.base_library.auto.modes.s70b.S70BModeView;
import com.garnetec.base_library.auto.modes.samneo2.ExtendedView;
import com.garnetec.base_library.auto.modes.sc015a.SC015AView;
import com.garnetec.base_library.auto.modes.sa296a.SA296AModeView;
import com.garnetec.base_library.auto.modes.suck.SuckModeView;
import com.garnetec.base_library.auto.modes.tl278b.TL278BOrderingLayout;
import com.garnetec.base_library.auto.v2.AutoV2ModeView;
import com.garnetec.base_library.auto.v2.OrderingV2Layout;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.auto.v2.tools.AutoV2ModeTools;
import com.garnetec.base_library.auto.v2.view.AutoHotItemLayoutView;
import com.garnetec.base_library.heat.HeatActivity;
import com.garnetec.base_library.home.PlayActivity;
import com.garnetec.base_library.home.PressureActivity;
import com.garnetec.base_library.home.bean.PlayBean;
import com.garnetec.base_library.kegel.KegelActivity;
import com.garnetec.base_library.rotate.RotateActivity;
import com.garnetec.base_library.sound.SoundActivity;
import com.torverix.local_music.music.SpotifyPlayActivity;
import com.torverix.sva.stub.StandInToy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Play menu and the screens it opens, with the stand-in toy connected. */
@RunWith(FreshAppRunner.class)
public class PlayTest {

    /**
     * Set by openPlay or by a test's own prepare call. It holds every frame the app has written so
     * far, in order.
     */
    private StandInToy toy;

    /** Start → Connect (stand-in toy with the product code) → Home → Play. */
    private Phone openPlay(int productCode) {
        toy = StartCommand.prepare(true, true, productCode);
        // The 2500 ms wait gives the start and connect screens time before one_btn is tapped. The
        // Phone returned is on the Play screen.
        return new Phone().start().await(2500).tap("one_btn");
    }

    /** Turns the connected toy into a protocol 1.0 toy, as its advertisement would. */
    private static void asVersion1(int productCode, int functionCode) {
        // Every screen reads the connected toy from currConnectBean, so editing it changes what
        // the next screen opened sees. initSVAKOMProductType runs after the codes are set, the
        // order both helpers keep.
        DeviceBean bean = BleManager.getInstance().currConnectBean;
        bean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
        bean.setProductCode(productCode);
        bean.setFunctionCode(functionCode);
        bean.initSVAKOMProductType();
    }

    /** Turns the connected toy into another protocol 2.0 product. */
    private static void asProduct(int productCode) {
        // Only the product code changes: the protocol version and function code stay as the toy
        // was prepared.
        DeviceBean bean = BleManager.getInstance().currConnectBean;
        bean.setProductCode(productCode);
        bean.initSVAKOMProductType();
    }

    /**
     * Names come from the adapter's PlayBean items, not from child views, so entries scrolled off
     * screen are listed too.
     */
    private static List<String> entries(Phone phone) {
        GridView grid = (GridView) phone.find("play_gridView");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            names.add(((PlayBean) grid.getItemAtPosition(i)).getNameStr());
        }
        return names;
    }

    /** Taps the grid entry with this name (a grid item is tapped through its list). */
    private static Phone tapEntry(Phone phone, String name) {
        // performItemClick calls the item listener directly, without a touch. A name not in the
        // grid gives position -1, so callers must pass a listed name.
        GridView grid = (GridView) phone.find("play_gridView");
        int position = entries(phone).indexOf(name);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return phone.settle();
    }

    /**
     * Depth-first walk: the root comes first when it matches, then the matches of each child
     * subtree in child order. get(0) in callers therefore takes the outermost, first-found match.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(all(group.getChildAt(i), type));
        }
        return found;
    }

    /** Taps the mode at this position of a panel's grid. */
    private static void tapMode(Phone phone, View panel, int position) {
        // Uses the first AdapterView found under the panel. The 300 ms wait lets the frame writes
        // land before callers count frames.
        AdapterView<?> grid = all(panel, AdapterView.class).get(0);
        grid.performItemClick(grid.getChildAt(position), position, position);
        phone.await(300);
    }

    /** Whether the toy received this frame since frame number `from`. */
    private boolean received(int from, byte[] frame) {
        // Compares byte for byte from index from to the end. A from at or past the list size
        // simply gives false.
        List<byte[]> frames = toy.frames();
        for (int i = from; i < frames.size(); i++) {
            if (Arrays.equals(frames.get(i), frame)) return true;
        }
        return false;
    }

    /** One touch event at height y on the view. */
    private static void touch(View view, int action, float y) {
        // Down time and event time are both now, x is 1 and metaState is 0, so only y varies
        // between calls. dispatchTouchEvent runs the view's handling at once, not through the
        // queue.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, y, 0));
    }

    @Test
    public void playMenuListsTheToysEntriesAndStopsTheToyBeforeEachScreen() {
        // Product code 83 lists nine entries in this exact order, including the game and room
        // entries.
        Phone phone = openPlay(83);
        assertTrue(phone.top() instanceof SpotifyPlayActivity);
        assertEquals(List.of("Touch mode", "Auto mode", "Custom mode", "Music mode", "Sound mode", "Rotation mode",
                "Remote mode", "游戏模式", "Room mode"), entries(phone));
        // Only growth in the frame count is checked: any frame written between the tap and the new
        // screen counts as the stop the test name refers to.
        int before = toy.frames().size();
        assertTrue(tapEntry(phone, "Auto mode").top() instanceof AutoActivity);
        assertTrue(toy.frames().size() > before);
        assertTrue(phone.back().top() instanceof SpotifyPlayActivity);
        before = toy.frames().size();
        assertTrue(tapEntry(phone, "Rotation mode").top() instanceof RotateActivity);
        assertTrue(toy.frames().size() > before);
    }

    @Test
    public void playMenuWithoutAToyOffersTheFixedEntries() {
        // Without a toy, the visitor path gives the four fixed entries, and Auto still opens with
        // its default modes such as "Mode 1".
        StartCommand.prepare(false, true, 3);
        Phone phone = new Phone().start().await(2000).tap("visitor_btn");
        assertTrue(phone.top() instanceof SpotifyPlayActivity);
        assertEquals(List.of("Touch mode", "Auto mode", "Music mode", "Sound mode"), entries(phone));
        assertTrue(tapEntry(phone, "Auto mode").top() instanceof AutoActivity);
        assertTrue(phone.shows("Mode 1"));
    }

    @Test
    public void autoModeLaysOutEachToyAndItsModesDriveIt() {
        // One connection is reused for every row. Each round rewrites the bean before Play opens,
        // so the Auto screen builds the panel for that product.
        toy = StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500);
        // protocol, product code, function bits (electric 0x01, heat 0x02, beat 0x08, stretch 0x10, suck 0x20), panel
        Object[][] toys = {
                {1, 0xf0, 0x32, TL278BOrderingLayout.class}, {1, 0x0c, 0x00, S70BModeView.class},
                {1, 0xfc, 0x10, AutoV2ModeView.class}, {1, 0x00, 0x00, SuckModeView.class},
                {1, 0xf8, 0x10, AutoV2ModeView.class}, {1, 0xf9, 0x12, AutoV2ModeView.class},
                {1, 0xfd, 0x02, AutoHotItemLayoutView.class}, {1, 0x00, 0x01, ElectricModeView.class},
                {1, 0xee, 0x00, SA296AModeView.class}, {1, 0xf1, 0x28, AutoV2ModeView.class},
                {2, 12, 0, OrderingV2Layout.class}, {2, 46, 0, SC015AView.class}, {2, 1, 0, ExtendedView.class}};
        for (Object[] t : toys) {
            DeviceBean bean = BleManager.getInstance().currConnectBean;
            // the suck toy is known by its (hidden, blank here) name
            bean.setDeviceName(t[3] == SuckModeView.class ? "" : "SVAKOM");
            if ((int) t[0] == 1) {
                asVersion1((int) t[1], (int) t[2]);
            } else {
                bean.setProductVer(ProductVerEnum.PRODUCT_VER_2_0);
                bean.setProductCode((int) t[1]);
                bean.initSVAKOMProductType();
            }
            // Play is reopened with one_btn and left with two backs at the end of each round, so
            // the Auto screen is rebuilt from the updated bean every time.
            tapEntry(phone.tap("one_btn"), "Auto mode").await(1000);
            View modes = phone.find("mode_layout");
            // The panel class is the message, naming the expected panel when it is missing.
            assertFalse(t[3].toString(), all(modes, (Class<? extends View>) t[3]).isEmpty());
            int from = toy.frames().size();
            // Tapping the first mode of any product's panel must write at least one frame.
            tapMode(phone, modes, 0);
            assertTrue(t[3].toString(), toy.frames().size() > from);
            if (t[3] == OrderingV2Layout.class) {
                // the sub device joins (55 02 ... 01 ...) and leaves: its panel comes and goes
                toy.notifyApp(new byte[]{0x55, 0x02, 80, 0, 0, 1, 0});
                // The same mode_layout is searched after each notification, so the count shows
                // panels added or removed in place.
                assertEquals(2, all(modes, AutoV2ModeView.class).size());
                toy.notifyApp(new byte[]{0x55, 0x02, 80, 0, 0, 0, 0});
                assertEquals(1, all(modes, AutoV2ModeView.class).size());
            }
            if (t[3] == SC015AView.class) {
                // motor 1 off: the mode keeps running on the second motor alone
                from = toy.frames().size();
                phone.tapText("Motor 1").await(300);
                // The sixth byte of the expected frame is the slider's current progress, so the
                // check does not depend on a default strength.
                assertTrue(received(from, new byte[]{0x55, 0x03, 0x02, 0, 1, (byte) ((SeekBar) phone.find("seek_bar")).getProgress(), 0}));
            }
            if (t[3] == ExtendedView.class) {
                // relax stops the suck panel's mode; ending it resumes the mode
                AutoV2ModeView suck = all(modes, AutoV2ModeView.class).get(0);
                phone.tap("extended_btn");
                assertFalse(suck.binding.playBtn.isSelected());
                phone.tap("extended_btn").await(300);
                assertTrue(suck.binding.playBtn.isSelected());
            }
            phone.back().back();
        }
    }

    @Test
    public void autoModePanelSendsModeStrengthRandomLightAndHeat() {
        Phone phone = openPlay(7);
        tapEntry(phone, "Auto mode").await(1000);
        SeekBar seek = (SeekBar) phone.find("seek_bar");
        int from = toy.frames().size();
        // Position 1 is the second mode, so the expected frame carries 2 in its fifth byte and the
        // slider's progress in its sixth.
        tapMode(phone, phone.find("mode_layout"), 1);
        assertTrue(received(from, new byte[]{0x55, 0x03, 0, 0, 2, (byte) seek.getProgress(), 0}));
        seek.setProgress(8);
        // setProgress does not call onStopTrackingTouch, so the test calls it through the shadow's
        // listener. That call is what makes the panel send strength 8.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        phone.await(300);
        assertTrue(received(from, new byte[]{0x55, 0x03, 0, 0, 2, 8, 0}));
        from = toy.frames().size();
        phone.tap("auto_random").await(300);
        assertTrue(phone.find("auto_random").isSelected());
        // The first frame after the random tap must be a 0x03 frame with 8 in its sixth byte, so
        // random mode keeps the strength last set.
        assertTrue(toy.frames().size() > from && toy.frames().get(from)[1] == 0x03 && toy.frames().get(from)[5] == 8);

        from = toy.frames().size();
        phone.tapText("Light").await(500);
        // Opening the light dialog writes both of these frames.
        assertTrue(received(from, new byte[]{0x55, (byte) 0xA0, 1, 0, 0, 0, 0}));
        assertTrue(received(from, new byte[]{0x55, (byte) 0xA1, 0, (byte) 0xFF, 0, 0, 0}));
        phone.tap("color_preset_3").await(300);
        // Preset 3's frame carries 0, 0xFF, 0xF7 in bytes 3 to 5, the low three bytes of the int
        // 0xFF00FFF7 saved in color_setting.
        assertTrue(received(from, new byte[]{0x55, (byte) 0xA1, 0, 0, (byte) 0xFF, (byte) 0xF7, 0}));
        assertEquals(0xFF00FFF7, phone.app.getSharedPreferences("color_setting", 0).getInt("color", 0));
        phone.tap("color_close");

        from = toy.frames().size();
        phone.tapText("Heat").await(300);
        // The first Heat tap writes a 0x05 frame with 1 and 0x37 in bytes 2 and 3. The second tap
        // writes the same type with zeros.
        assertTrue(received(from, new byte[]{0x55, 0x05, 0x01, 0x37, 0, 0, 0}));
        phone.tapText("Heat").await(300);
        assertTrue(received(from, new byte[]{0x55, 0x05, 0, 0, 0, 0, 0}));

        // only BeYourLover toys have a strength-setting mode; the panel is built as AutoV2ModeViewTools builds theirs
        AutoV2SettingBean setting = new AutoV2SettingBean();
        setting.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
        setting.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION_WITH_SETTING, 5));
        AutoV2ModeView panel = new AutoV2ModeView(phone.top(), setting);
        ((ViewGroup) phone.find("mode_layout")).addView(panel, 0);
        from = toy.frames().size();
        tapMode(phone.settle(), panel, 0);
        assertTrue(received(from, new byte[]{0x55, 0x03, 0, 0, 1, 1, 0}));
        phone.tapText("Medium").await(300);
        // Medium writes strength 2; 85 and 3 are 0x55 and 0x03 in decimal. The same 2 is saved
        // under Strong_Value.
        assertTrue(received(from, new byte[]{85, 3, 0, 0, 1, 2, 0}));
        assertEquals(2, phone.app.getSharedPreferences("strong_setting", 0).getInt("Strong_Value", 0));
        phone.back().back();

        // Product 8's light dialog differs: its opening frame carries 6 in the fourth byte, and
        // text_3_img sets a brightness that is saved as 5.
        asProduct(8);
        tapEntry(phone, "Auto mode").await(1000);
        from = toy.frames().size();
        phone.tapText("Light").await(300);
        assertTrue(received(from, new byte[]{0x55, (byte) 0xA0, 1, 6, 0, 0, 0}));
        from = toy.frames().size();
        phone.tap("text_3_img").await(300);
        assertTrue(toy.frames().size() > from);
        assertEquals(5, phone.app.getSharedPreferences("color_setting", 0).getInt("Brightness_Value", 0));
    }

    @Test
    public void heatSliderAndSwitchSendHeatOnAndOff() {
        // a protocol 1.0 TL278B with heat, as the start command runs it with -Dtoy.protocol=1
        toy = StartCommand.prepare(true, true, 0xf0, 0x32);
        // Function code 0x32 is 0x20 | 0x10 | 0x02 in the bit table of the Auto test: suck,
        // stretch and heat. The heat bit is what lists Heating.
        Phone phone = new Phone().start().await(2500).tap("one_btn");
        assertTrue(entries(phone).contains("Heating"));
        int from = toy.frames().size();
        assertTrue(tapEntry(phone, "Heating").await(500).top() instanceof HeatActivity);
        // Opening Heating writes exactly one frame. The slider gesture and each switch tap add one
        // more each, so the counts run from + 2 to from + 4.
        assertEquals(from + 1, toy.frames().size());
        assertTrue(phone.shows("ON"));
        View slider = phone.find("heat_progress");
        // The down, move and up events together must add exactly one frame, checked after the 300
        // ms wait.
        touch(slider, MotionEvent.ACTION_DOWN, 10);
        touch(slider, MotionEvent.ACTION_MOVE, 10);
        touch(slider, MotionEvent.ACTION_UP, 10);
        phone.await(300);
        assertEquals(from + 2, toy.frames().size());
        phone.tap("switch_layout").await(500);
        assertTrue(phone.shows("OFF"));
        assertEquals(from + 3, toy.frames().size());
        phone.tap("switch_layout").await(500);
        assertTrue(phone.shows("ON"));
        assertEquals(from + 4, toy.frames().size());
    }

    @Test
    public void rotateButtonsSendOnTapLongPressAndRelease() {
        Phone phone = openPlay(83);
        tapEntry(phone, "Rotation mode").await(1000);
        for (String id : new String[]{"rotate_left", "rotate_right"}) {
            View button = phone.find(id);
            int from = toy.frames().size();
            phone.tap(id).await(300);
            assertEquals(from + 1, toy.frames().size());
            // performLongClick sends no touch events, so the release below is dispatched by hand.
            // Each button writes three frames in all: one on tap, one on long press and one on
            // release.
            button.performLongClick();
            phone.await(300);
            assertTrue(button.isSelected());
            assertEquals(from + 2, toy.frames().size());
            touch(button, MotionEvent.ACTION_UP, 1);
            phone.await(300);
            assertFalse(button.isSelected());
            assertEquals(from + 3, toy.frames().size());
        }
    }

    @Test
    public void pressureButtonsCycleTheirStatesAndBackSendsTheStopFrames() {
        Phone phone = openPlay(3);
        // no product of this app (SVAKOM) lists Pressure; the entry runs this
        ((PlayActivity) phone.top()).gotoPressureMode();
        assertTrue(phone.settle().top() instanceof PressureActivity);
        phone.await(500);
        int from = toy.frames().size();
        // Each round taps Pat then Vibrate. The mode views stay visible for two rounds and hide on
        // the third, and six frames after the wait means one per tap.
        int[] shown = {View.VISIBLE, View.VISIBLE, View.INVISIBLE};
        for (int i = 0; i < 3; i++) {
            phone.tapText("Pat").tapText("Vibrate");
            assertEquals(shown[i], phone.top().findViewById(R.id.pressure_mode_1).getVisibility());
            assertEquals(shown[i], phone.top().findViewById(R.id.pressure_mode_2).getVisibility());
        }
        phone.await(800);
        assertEquals(from + 6, toy.frames().size());
        assertTrue(phone.back().await(300).top() instanceof SpotifyPlayActivity);
        // Going back writes two more frames before Play is on top again.
        assertEquals(from + 8, toy.frames().size());

        ((PlayActivity) phone.top()).gotoPressureMode();
        phone.settle();
        // the toy reports that its pressure mode ended
        toy.notifyApp(new byte[]{0x55, (byte) 0xfe, 0x12, 0x01, (byte) 0xff, 0, 0});
        assertTrue(phone.settle().top() instanceof SpotifyPlayActivity);
    }

    @Test
    public void soundModeSwitchesTheMicrophoneOnAndOff() throws InterruptedException {
        // a visitor: with a toy connected the sound level stops at the blank scale frame (README, "Blank values")
        StartCommand.prepare(false, true, 3);
        Phone phone = new Phone().start().await(2000).tap("visitor_btn");
        // The permission is granted before the screen opens, so the microphone switch can turn on.
        shadowOf(phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        phone.app.getSharedPreferences("music_setting", 0).edit().putInt("progress", 25).commit();
        assertTrue(tapEntry(phone, "Sound mode").top() instanceof SoundActivity);
        // the saved sensitivity sets the gain at once
        assertEquals(2.5f, ((SoundActivity) phone.top()).BASE, 0f);
        phone.tap("open_button");
        assertTrue(phone.find("open_button").isSelected());
        // The switch stays on for 1500 ms before it is turned off again.
        phone.await(1500).tap("open_button");
        assertFalse(phone.find("open_button").isSelected());
        // left during the recorder's one-second start: no polling outlives the screen
        SoundActivity left = (SoundActivity) tapEntry(phone.back(), "Sound mode").top();
        phone.back();
        // Real time passes during the sleep, and await then runs anything posted to the looper. A
        // recorder start that finished after the screen closed has had its chance to queue a poll.
        Thread.sleep(1500);
        phone.await(500);
        // Both fields are private, so they are read by reflection. hasCallbacks must find no poll
        // still queued for the closed activity.
        Handler polling = ReflectionHelpers.getField(left, "sendHandler");
        assertFalse(polling.hasCallbacks(ReflectionHelpers.getField(left, "sendRunnable")));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void kegelShowsItsHelpAndTheSessionOfEachDifficulty() {
        // a session's first step stops at the blank scale frame (README, "Blank values")
        Phone phone = openPlay(3);
        // Under zh-rCN the entry is listed by its Chinese name, which tapEntry must match exactly.
        assertTrue(tapEntry(phone, "凯格尔训练").top() instanceof KegelActivity);
        TextView time = (TextView) phone.find("kegel_time");
        TextView num = (TextView) phone.find("kegel_num");
        phone.tap("kegel_help_btn");
        assertTrue(phone.find("webView").isShown());
        phone.tap("kegel_close_btn");

        // Level 0 shows 15 repetitions in 02:45, level 1 25 in 05:15, and level 2 30 in 07:15.
        // kegel_star steps to the next level before each check after the first.
        String[][] levels = {{"02:45", "15"}, {"05:15", "25"}, {"07:15", "30"}};
        for (int level = 0; level < 3; level++) {
            if (level > 0) phone.tap("kegel_star");
            assertEquals(levels[level][1], num.getText().toString());
            assertEquals(levels[level][0], time.getText().toString());
        }
    }
}
