package com.torverix.sva;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.location.LocationManager;

import com.torverix.sva.stub.StandInMedia;
import com.torverix.sva.stub.StandInRoomRelay;
import com.torverix.sva.stub.StandInServer;
import com.torverix.sva.stub.StandInStreamRelay;
import com.torverix.sva.stub.StandInToy;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * The start command (README): runs the app as a phone would, in Robolectric, with the stand-in toy
 * switched on and the stand-in server started, and reads commands from standard input. System properties: toy.product (the toy's
 * product code, default 3), toy.name (default SVAKOM), bluetooth=off, permissions=none.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = new StandInServer().start();
        System.setProperty("sva.host", server.url());
        StandInRoomRelay relay = new StandInRoomRelay().start();
        System.setProperty("sva.socket", relay.uri());
        StandInStreamRelay stream = new StandInStreamRelay(server).start();
        System.setProperty("sva.ws", stream.url());
        Result result = JUnitCore.runClasses(StartCommand.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Switches the phone's Bluetooth, location and permissions on, and the toy. */
    static StandInToy prepare(boolean bluetooth, boolean permissions, int productCode) {
        return prepare(bluetooth, permissions, productCode, -1);
    }

    /** As above; a function code of 0 or more makes the toy a protocol 1.0 toy with those function bits. */
    static StandInToy prepare(boolean bluetooth, boolean permissions, int productCode, int functionCode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(bluetooth);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (permissions) {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO);
            ShadowSettings.setCanDrawOverlays(true);
        }
        StandInToy toy = new StandInToy(app, System.getProperty("toy.name", "SVAKOM"), "C0:11:22:33:44:55", productCode);
        if (functionCode >= 0) toy.version1(functionCode);
        toy.advertise();
        StandInMedia.install(app);
        return toy;
    }

    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("phone.qualifiers");
        if (qualifiers != null) {
            // the phone's language and the like, e.g. zh-rCN
            RuntimeEnvironment.setQualifiers(qualifiers);
            Locale.setDefault(RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        }
        StandInToy toy = prepare(!"off".equals(System.getProperty("bluetooth")),
                !"none".equals(System.getProperty("permissions")), Integer.getInteger("toy.product", 3),
                "1".equals(System.getProperty("toy.protocol")) ? Integer.getInteger("toy.function", 0) : -1);
        Phone phone = new Phone().start();
        System.out.print(phone.describe());
        StandInRoomRelay.Partner partner = null;
        StandInStreamRelay.Member member = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        String target = line.substring(4).trim();
                        if (target.startsWith("\"")) {
                            phone.tapText(target.substring(1, target.length() - 1));
                        } else {
                            phone.tap(target);
                        }
                        break;
                    case "type":
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.await(Long.parseLong(words[1]));
                        break;
                    case "toy":
                        for (byte[] frame : toy.frames()) {
                            StringBuilder hex = new StringBuilder();
                            for (byte b : frame) hex.append(String.format("%02X ", b));
                            System.out.println("toy < " + hex.toString().trim());
                        }
                        continue;
                    case "partner":
                        if (partner == null) partner = new StandInRoomRelay.Partner(System.getProperty("sva.socket"));
                        partner.command(line.substring(7).trim());
                        continue;
                    case "member":
                        if (member == null) member = new StandInStreamRelay.Member(System.getProperty("sva.host"), System.getProperty("sva.ws"), "bob@example.com", "Bob");
                        member.command(line.substring(6).trim());
                        continue;
                    case "js":
                        PageScript.call(phone, words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "loaded":
                        PageScript.loaded(phone);
                        break;
                    case "notify":
                        String hex = line.substring(6).replaceAll("\\s", "");
                        byte[] value = new byte[hex.length() / 2];
                        for (int i = 0; i < value.length; i++) value[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                        toy.notifyApp(value);
                        phone.settle();
                        break;
                    case "screen":
                        break;
                    default:
                        System.out.println("commands: tap <id> | tap \"<text>\" | type <id> <text> | back | wait <ms> | screen | toy | partner <command> | member <command> | js <bridge> <json> | loaded | notify <hex> | quit");
                        continue;
                }
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(phone.describe());
            if (phone.closed()) return;
        }
    }
}
