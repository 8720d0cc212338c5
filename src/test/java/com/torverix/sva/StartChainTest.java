/*
 * Drives the app from its first screen under FreshAppRunner and checks the Start, Connect and Home
 * screens and the toy connection between them. Most tests call StartCommand.prepare first, which
 * sets Bluetooth and permission state and returns a StandInToy. Each test then starts a Phone,
 * advances time with await and inspects the top screen. Phone calls return the Phone, so steps
 * chain. The shared BleManager instance shows which device is connected.
 */
package com.torverix.sva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.connect.ConnectActivity;
import com.garnetec.base_library.feedback.ContactUsActivity;
import com.garnetec.base_library.home.HomeActivity;
import com.garnetec.base_library.setting.SettingActivity;
import com.garnetec.base_library.start.StartActivity;
import com.garnetec.base_library.web.WebViewActivity;
import com.torverix.local_music.music.SpotifyPlayActivity;
import com.torverix.sva.stub.StandInToy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The start chain: Start, then Connect with the stand-in toy, then Home. */
@RunWith(FreshAppRunner.class)
public class StartChainTest {

    @Test
    public void startShowsCopyrightThenOpensConnect() {
        Phone phone = new Phone().start();
        assertTrue(phone.shows("Copyright © 2017-2026 by SVAKOM. All rights reserved."));
        // At 1400 ms Start is still on top, and by 1600 ms Connect has replaced it, so the switch
        // happens between the two checks.
        phone.await(1400);
        assertTrue(phone.top() instanceof StartActivity);
        phone.await(200);
        assertTrue(phone.top() instanceof ConnectActivity);
    }

    @Test
    public void backDuringTheWaitClosesTheAppWithoutConnect() {
        // Back is pressed before the wait ends, and 2000 ms is past the point where Connect opened
        // in the previous test, so the app must end closed.
        Phone phone = new Phone().start().back().await(2000);
        assertTrue(phone.closed());
    }

    @Test
    public void connectsToTheToyAndOpensHomeWithItsNameAndBattery() {
        // The toy is kept so its frames can be checked once Home shows.
        StandInToy toy = StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500);
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(BleManager.getInstance().isBleConnected());
        assertTrue(phone.shows("SVAKOM"));
        assertTrue(phone.shows("80%"));
        assertFalse(toy.frames().isEmpty());
        // Home is drawn, its buttons without a top picture among them
        View home = phone.top().getWindow().getDecorView();
        // Drawing into a bitmap the size of the decor view runs the full draw pass, so an error
        // while drawing Home fails the test.
        home.draw(new Canvas(Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aToyWithAnEmptyNameConnectsThroughItsService() {
        // The finally block clears the property, so later tests run without the empty name.
        System.setProperty("toy.name", "");
        try {
            StartCommand.prepare(true, true, 3);
            assertTrue(new Phone().start().await(2500).top() instanceof HomeActivity);
        } finally {
            System.clearProperty("toy.name");
        }
    }

    @Test
    public void deviceListConnectsTheTappedToy() {
        StartCommand.prepare(true, true, 3);
        // A second toy at another address is advertised, so the device list should hold two
        // entries.
        new StandInToy(phoneApp(), "SVAKOM", "C0:11:22:33:44:66", 3).advertise();
        Phone phone = new Phone().start().await(2500);
        String connected = BleManager.getInstance().currConnectBean.getDevice().getAddress();
        // Picks the address that is not connected: if ...55 was chosen, other is ...66, otherwise
        // ...55.
        String other = connected.endsWith("55") ? "C0:11:22:33:44:66" : "C0:11:22:33:44:55";
        phone.tap("two_btn");
        ListView list = (ListView) phone.find("device_list");
        assertEquals(2, list.getAdapter().getCount());
        // Only rows with a child view are visited, and the row matching other is clicked with its
        // position also passed as its id.
        for (int i = 0; i < list.getChildCount(); i++) {
            DeviceBean bean = (DeviceBean) list.getAdapter().getItem(i);
            if (bean.getDevice().getAddress().equals(other)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        phone.await(1500);
        assertEquals(other, BleManager.getInstance().currConnectBean.getDevice().getAddress());
        assertTrue(BleManager.getInstance().isBleConnected());
    }

    @Test
    public void bluetoothOffAsksTheSystemToSwitchItOn() {
        StartCommand.prepare(false, true, 3);
        // With Bluetooth off, tapping scan keeps Connect on top and records a system request to
        // enable Bluetooth.
        Phone phone = new Phone().start().await(2000).tap("scan_btn");
        assertTrue(phone.top() instanceof ConnectActivity);
        assertTrue(phone.systemRequests.contains(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    @Test
    public void missingPermissionsAreAskedForAndARefusalIsExplained() {
        StartCommand.prepare(true, false, 3);
        Phone phone = new Phone().start().await(2000).tap("scan_btn");
        ConnectActivity connect = (ConnectActivity) phone.top();
        String[] asked = shadowOf(connect).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, asked[0]);
        // The result callback is called directly with code 101 and two denials, in place of a
        // system reply.
        connect.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        phone.settle();
        assertTrue(phone.shows(connect.getString(com.garnetec.base_library.R.string.qxbjj)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void privacyDialogOnAChineseFirstStartIsRememberedOnceAccepted() {
        new Phone().start().await(1700).tap("dialog_ok");
        // isFirst reads false when unset, so true proves that tapping dialog_ok after 1700 ms
        // stored it.
        assertTrue(phoneApp().getSharedPreferences("setting", 0).getBoolean("isFirst", false));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        StartCommand.prepare(true, true, 3);
        Phone phone = new Phone().start().await(2500);
        assertTrue(phone.tap("one_btn").top() instanceof SpotifyPlayActivity);
        // Each back returns to Home before the next button is tapped, so every tap starts from the
        // same screen.
        assertTrue(phone.back().tap("four_btn").top() instanceof WebViewActivity);
        assertTrue(phone.back().tap("five_btn").top() instanceof SettingActivity);
        assertTrue(phone.back().tap("six_btn").top() instanceof ContactUsActivity);
    }

    /**
     * The Robolectric application, used for preferences and to build the second toy.
     */
    private static android.app.Application phoneApp() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
