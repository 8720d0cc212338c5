// Plain stand-in for what the phone does for the app's media, for the start command and the tests.
// Decoding: Robolectric has no MP3 decoder, so each song the app copies from its assets to its files
// is offered to MediaExtractor as one 8 kHz mono track of 16-bit samples, a 2-second tone that swells
// and fades twice a second, and the "audio/mpeg" decoder hands those samples on as PCM at the pace a
// phone plays them. Binding: Robolectric creates no service on bindService, so when the app binds
// its media service, the service is created then and its binder handed over, as Android does.
// Sessions: Robolectric's media session service does nothing, so here the transport controls of a
// controller (play, pause, stop, next, previous, seek) reach the session's callback, as Android's do.
package com.torverix.sva.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionManager;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;

import com.garnetec.base_library.music.manager.MediaService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class StandInMedia {
    private static final int RATE = 8000;
    private static final int SECONDS = 2;
    // 100 ms of samples per buffer
    private static final int BUFFER = RATE / 10 * 2;
    private static final List<String> TRANSPORT = Arrays.asList("play", "pause", "stop", "next", "previous", "seekTo");

    private static Application installed;

    /** Once for each app; a second call for the same app does nothing. */
    public static void install(Application app) {
        if (installed == app) return;
        installed = app;
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG, new ShadowMediaCodec.CodecConfig(BUFFER, BUFFER,
                (in, out) -> {
                    int bytes = in.remaining();
                    out.put(in);
                    try {
                        // The decoder passes samples through unchanged and sleeps for their play
                        // time, unlike a real MediaCodec, which decodes as fast as it can and
                        // leaves pacing to the player. A full buffer of 8000 / 10 * 2 = 1600 bytes
                        // sleeps 1600 * 1000 / 16000 = 100 ms.
                        Thread.sleep(bytes * 1000L / (RATE * 2));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }));
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, RATE, 1);
        format.setLong(MediaFormat.KEY_DURATION, SECONDS * 1000_000L);
        byte[] samples = new byte[RATE * SECONDS * 2];
        for (int i = 0; i < RATE * SECONDS; i++) {
            double swell = 0.5 - 0.5 * Math.cos(2 * Math.PI * 2 * i / RATE);
            short s = (short) (32000 * swell * Math.sin(2 * Math.PI * 440 * i / RATE));
            samples[2 * i] = (byte) s;
            samples[2 * i + 1] = (byte) (s >> 8);
        }
        try {
            for (String name : app.getAssets().list("")) {
                if (name.endsWith(".mp3")) {
                    String path = new File(app.getFilesDir(), name).getAbsolutePath();
                    // Every top-level .mp3 asset gets the same tone track at its path in the files
                    // directory, whatever that file holds, unlike a real MediaExtractor, which
                    // reads the file's own frames.
                    ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, samples);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        ComponentName component = new ComponentName(app, MediaService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, new Binder() {
            private IBinder service;

            private IBinder service() {
                if (service == null) service = Robolectric.buildService(MediaService.class, bind).create().get().onBind(bind);
                return service;
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return service().queryLocalInterface(descriptor);
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service().transact(code, data, reply, flags);
            }
        });
        routeSessions(app);
    }

    private static void routeSessions(Application app) {
        try {
            MediaSessionManager manager = app.getSystemService(MediaSessionManager.class);
            Field field = MediaSessionManager.class.getDeclaredField("mService");
            field.setAccessible(true);
            ISessionManager system = (ISessionManager) field.get(manager);
            field.set(manager, proxy(ISessionManager.class, system, (method, args) -> {
                Object result = method.invoke(system, args);
                if (!method.getName().equals("createSession")) return result;
                ISessionCallback callback = (ISessionCallback) args[1];
                ISession session = (ISession) result;
                ISessionController controller = session.getController();
                ISessionController routed = proxy(ISessionController.class, controller, (m, a) -> {
                    if (!TRANSPORT.contains(m.getName())) return m.invoke(controller, a);
                    // play(package, ...) → onPlay(package, pid, uid, ...)
                    Object[] to = new Object[a.length + 2];
                    to[0] = a[0];
                    // The pid and uid are this process's own. Android's session service passes the
                    // pid and uid of the calling controller, which in a single process are the
                    // same.
                    to[1] = Process.myPid();
                    to[2] = Process.myUid();
                    System.arraycopy(a, 1, to, 3, a.length - 1);
                    String name = "on" + Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1);
                    for (Method target : ISessionCallback.class.getMethods()) {
                        if (target.getName().equals(name) && target.getParameterCount() == to.length) target.invoke(callback, to);
                    }
                    return null;
                });
                return proxy(ISession.class, session, (m, a) -> m.getName().equals("getController") ? routed : m.invoke(session, a));
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Call {
        Object invoke(Method method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, T target, Call call) {
        InvocationHandler handler = (self, method, args) -> method.getDeclaringClass() == type
                ? call.invoke(method, args == null ? new Object[0] : args) : method.invoke(target, args);
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
