package com.torverix.sva;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.KeyEvent;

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
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The start command (README): runs the app as a phone would, in Robolectric, with the stand-in toy
 * switched on and the stand-in server started, and reads commands from standard input. System properties: toy.product (the toy's
 * product code, default 3), toy.name (default SVAKOM), bluetooth=off, permissions=none, phone.qualifiers (e.g. zh-rCN).
 */
@RunWith(StartCommand.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    /**
     * Makes each start of the app a process of its own (a sandbox of its own, with fresh singletons), on a phone with
     * its qualifiers (the property phone.qualifiers, e.g. zh-rCN) set before the application is created.
     */
    public static class Runner extends RobolectricTestRunner {
        /**
         * The global config sets phone.qualifiers (empty when unset, which keeps Robolectric's
         * default) as the base config of every run; Config annotations on the class or method
         * still override it.
         */
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class,
                    () -> new Config.Builder().setQualifiers(System.getProperty("phone.qualifiers", "")).build()).build());
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Classes named here are not acquired by the sandbox class loader, so they load once
            // from the parent loader and their statics are shared by every run. That is how Kept,
            // the partner and the member survive a restart; a class whose state must outlive a
            // restart has to be added here too.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(Kept.class.getName()).doNotAcquireClass(StandInRoomRelay.Partner.class.getName())
                    .doNotAcquireClass(StandInStreamRelay.Member.class.getName()).build();
        }
    }

    /** What outlives a restart of the app (one class for every start): standard input, the other phones, the app's files and granted permissions. */
    public static class Kept {
        /**
         * One reader over System.in for all runs, so lines it has buffered but not yet handed out
         * are not lost when a restart starts a new run.
         */
        public static final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        /**
         * Made by the first partner command and then reused, so the same peer goes on across
         * restarts.
         */
        public static StandInRoomRelay.Partner partner;
        /**
         * Made by the first member command and then reused across restarts, like partner.
         */
        public static StandInStreamRelay.Member member;
        /**
         * Temporary copy of the app's data directory, set by restart; it stays null until the
         * first restart, which is how run tells a first start from a later one.
         */
        public static Path files;
        /**
         * Only the directory's name is kept: the next run recreates it under its own temp
         * directory.
         */
        public static String dataDir;
        /**
         * Empty before any restart, so the grant at the start of run then changes nothing.
         */
        public static String[] granted = {};
        /**
         * Set only by the restart command; main clears it before each run and loops only while it
         * is set.
         */
        public static boolean restart;
    }

    public static void main(String[] args) throws Exception {
        // Robolectric then instruments the Android classes itself instead of loading its
        // preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = new StandInServer().start();
        // System properties are JVM-wide, so every run reads the same addresses; the partner and
        // member commands below read sva.socket, sva.host and sva.ws from here.
        System.setProperty("sva.host", server.url());
        StandInRoomRelay relay = new StandInRoomRelay().start();
        System.setProperty("sva.socket", relay.uri());
        StandInStreamRelay stream = new StandInStreamRelay(server).start();
        System.setProperty("sva.ws", stream.url());
        Result result;
        // A restart command returns normally from run, so that run succeeds and the loop starts
        // another; a failed run ends the loop even when restart was set.
        do {
            Kept.restart = false;
            result = JUnitCore.runClasses(StartCommand.class);
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
            }
        } while (Kept.restart && result.wasSuccessful());
        // The exit code reflects only the last run; System.exit also ends the threads the servers
        // started.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Switches the phone's Bluetooth, location and permissions on, and the toy. */
    static StandInToy prepare(boolean bluetooth, boolean permissions, int productCode) {
        // A function code of -1 leaves the toy as its product code makes it, without version1.
        return prepare(bluetooth, permissions, productCode, -1);
    }

    /** As above; a function code of 0 or more makes the toy a protocol 1.0 toy with those function bits. */
    static StandInToy prepare(boolean bluetooth, boolean permissions, int productCode, int functionCode) {
        // Location and GPS are switched on whatever the arguments; only the Bluetooth adapter
        // follows bluetooth.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(bluetooth);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Without permissions nothing is granted here, though run still grants Kept.granted after
        // this call.
        if (permissions) {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO);
            ShadowSettings.setCanDrawOverlays(true);
        }
        // The Bluetooth address is fixed; only the name (toy.name, default SVAKOM) and the product
        // code vary.
        StandInToy toy = new StandInToy(app, System.getProperty("toy.name", "SVAKOM"), "C0:11:22:33:44:55", productCode);
        if (functionCode >= 0) toy.version1(functionCode);
        toy.advertise();
        StandInMedia.install(app);
        return toy;
    }

    @Test
    public void run() throws Exception {
        // after a restart, the files the app left (the application is made only now: LazyApplication)
        if (Kept.files != null) copy(Kept.files, RuntimeEnvironment.getTempDirectory().createIfNotExists(Kept.dataDir));
        // Defaults: Bluetooth on unless bluetooth=off, permissions granted unless
        // permissions=none, product 3; the function code (toy.function, default 0) applies only
        // with toy.protocol=1.
        StandInToy toy = prepare(!"off".equals(System.getProperty("bluetooth")),
                !"none".equals(System.getProperty("permissions")), Integer.getInteger("toy.product", 3),
                "1".equals(System.getProperty("toy.protocol")) ? Integer.getInteger("toy.function", 0) : -1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Kept.granted);
        // the display draws a frame when its time comes, as a phone does: a running animation does not push the clock on
        ShadowChoreographer.setPaused(true);
        Phone phone = new Phone().start();
        System.out.print(phone.describe());
        String line;
        while ((line = Kept.in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // At most three words, so in "type <id> <text>" the text keeps its spaces in words[2];
            // press splits the line again because it needs four fields.
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        // substring(4) drops "tap". In the quoted form the text runs between the
                        // first and the last quote, and a number after the last quote picks which
                        // match, default 1: tap "OK" 2 gives text OK and 2. A bare "tap" throws
                        // here and is reported with "!".
                        String target = line.substring(4).trim();
                        if (target.startsWith("\"")) {
                            String after = target.substring(target.lastIndexOf('"') + 1).trim();
                            phone.tapText(target.substring(1, target.lastIndexOf('"')), after.isEmpty() ? 1 : Integer.parseInt(after));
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
                    case "press":
                        String[] at = line.split("\\s+");
                        phone.press(phone.find(at[1]), Float.parseFloat(at[2]), Float.parseFloat(at[3]));
                        break;
                    case "move":
                        phone.move(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                        break;
                    case "release":
                        phone.release();
                        break;
                    case "allow":
                    case "deny":
                        phone.permit(words[0].equals("allow"));
                        break;
                    case "pick":
                        phone.pick();
                        break;
                    case "media":
                        // The word is upper-cased and prefixed, so "next" becomes
                        // KEYCODE_MEDIA_NEXT.
                        phone.mediaButton(KeyEvent.keyCodeFromString("KEYCODE_MEDIA_" + words[1].toUpperCase()));
                        break;
                    case "restart":
                        // Returning ends this run successfully with Kept.restart set, and main
                        // starts the next run.
                        restart(phone.app);
                        return;
                    case "wait":
                        phone.await(Long.parseLong(words[1]));
                        break;
                    case "toy":
                        // Prints the frames as hex bytes; continue skips the screen description,
                        // as the toy and relay commands do not touch the screen.
                        for (byte[] frame : toy.frames()) {
                            StringBuilder hex = new StringBuilder();
                            for (byte b : frame) hex.append(String.format("%02X ", b));
                            System.out.println("toy < " + hex.toString().trim());
                        }
                        continue;
                    case "partner":
                        // substring(7) drops "partner" and the space; the rest goes to the peer as
                        // its command.
                        if (Kept.partner == null) Kept.partner = new StandInRoomRelay.Partner(System.getProperty("sva.socket"));
                        Kept.partner.command(line.substring(7).trim());
                        continue;
                    case "member":
                        if (Kept.member == null) Kept.member = new StandInStreamRelay.Member(System.getProperty("sva.host"), System.getProperty("sva.ws"), "bob@example.com", "Bob");
                        Kept.member.command(line.substring(6).trim());
                        continue;
                    case "js":
                        PageScript.call(phone, words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "loaded":
                        PageScript.loaded(phone);
                        break;
                    case "notify":
                        // Whitespace is removed and every two hex digits give one byte, so "55 80"
                        // gives 0x55, 0x80; an odd last digit is dropped.
                        String hex = line.substring(6).replaceAll("\\s", "");
                        byte[] value = new byte[hex.length() / 2];
                        for (int i = 0; i < value.length; i++) value[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                        toy.notifyApp(value);
                        // settle lets the app handle the notification before the screen is
                        // described.
                        phone.settle();
                        break;
                    // screen does nothing, so the loop just prints the screen again.
                    case "screen":
                        break;
                    default:
                        // Unknown commands print this help and continue without describing the
                        // screen.
                        System.out.println("commands: tap <id> | tap \"<text>\" [n] | type <id> <text> | back | press <id> <x> <y> | move <x> <y> | release"
                                + " | allow | deny | pick | media <play|pause|next|previous> | restart | wait <ms> | screen | toy | partner <command>"
                                + " | member <command> | js <bridge> <json> | loaded | notify <hex> | quit");
                        continue;
                }
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(phone.describe());
            // When the app has closed the run ends; restart is still false, so main stops.
            if (phone.closed()) return;
        }
    }

    /** Ends this start of the app as the phone ends its process, keeping its files and granted permissions for the next start. */
    private static void restart(Application app) throws Exception {
        List<String> granted = new ArrayList<>();
        // Only the permissions the manifest requests are checked, and those granted now are kept
        // for the next start.
        for (String permission : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (app.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) granted.add(permission);
        }
        Kept.granted = granted.toArray(new String[0]);
        Kept.dataDir = app.getDataDir().getName();
        Kept.files = Files.createTempDirectory("app-files");
        // The whole data directory is copied out before this run's sandbox is dropped; run copies
        // it back into the next one.
        copy(app.getDataDir().toPath(), Kept.files);
        Kept.restart = true;
        System.out.println("[the app is restarted]");
    }

    /** Copies a directory's files and folders into another directory. */
    private static void copy(Path from, Path to) throws IOException {
        // Files.walk yields a directory before its contents, so each folder exists before its
        // files are copied. The root relativizes to "", which resolves to the target itself; that
        // directory exists and is skipped. Copying a directory creates it empty, and skipping
        // existing ones avoids copying a directory over a non-empty one, which fails even with
        // REPLACE_EXISTING.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = to.resolve(from.relativize(file).toString());
                if (!Files.isDirectory(copy)) Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
