/*
 * Plays the device for the tests. It launches the launcher activity and keeps its own stack of
 * Robolectric ActivityControllers, because activities the app starts are only recorded and must be
 * built and resumed here. Every action ends in settle, which runs one frame on the main looper and
 * then follow: follow opens started activities, records requests to the system, tears down
 * finished activities and hands their results to their callers. Views are searched where a person
 * would look: a showing dialog first, then overlay windows, popups and the activity. describe
 * turns the screen into text for failure messages.
 */
package com.torverix.sva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lxj.xpopup.core.BasePopupView;

import com.torverix.sva.stub.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The phone of the start command and the tests: launches the manifest's launcher activity in
 * Robolectric, follows every activity that is started, and reads and works the screen.
 */
public class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The last entry is the top activity; follow removes entries once they are finishing or
     * destroyed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Started, finished and asked events gather here until describe prints them and clears the
     * log.
     */
    private final StringBuilder log = new StringBuilder();
    /**
     * Toasts already reported by describe, so each toast is printed once.
     */
    private int toasts;
    /** Actions of the intents the app sent to the system (no activity of this app). */
    public final List<String> systemRequests = new ArrayList<>();
    /** The system's request waiting for an answer (a permission dialog, a picker) and the activity that asked. */
    private Intent asked;
    /**
     * asked and askedBy are set in follow for an intent with no component, and cleared by answer;
     * a newer request replaces one not yet answered.
     */
    private Activity askedBy;
    /** Each activity started for a result → the activity that asked for it. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private View pressed;
    /**
     * The down time of the gesture in progress, shared by all its events.
     */
    private long pressedAt;
    private float touchX, touchY;

    /** Starts the app as the launcher would. */
    public Phone start() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            // The class is loaded by name; a class outside this app is logged and skipped instead
            // of opened.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // caller is read before the push, so it is the activity that started this one.
            Activity caller = top();
            // setup takes the new activity through create, start, postCreate, resume and visible.
            stack.add(Robolectric.buildActivity(type, intent).setup());
            // where frames come with the clock (ShadowChoreographer paused), the new screen's first frame
            if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            // After the push, top() is the new activity. Request code -1 means no result was asked
            // for, and then no caller is kept.
            if (caller != null && requestCode(intent) >= 0) callers.put(top(), caller);
            log.append("[started ").append(type.getSimpleName()).append("]\n");
        } catch (ClassNotFoundException e) {
            log.append("[not in this app: ").append(component.getClassName()).append("]\n");
        }
    }

    /** Runs what is due on the main thread, follows started and finished activities. */
    public Phone settle() {
        // one frame, so that views added or changed are laid out and drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // follow picks up whatever that frame started or finished.
        return follow();
    }

    private Phone follow() {
        // At most 50 rounds, so an app that keeps starting activities cannot loop forever. The
        // loop stops at the first round in which nothing changed.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes one intent off Robolectric's queue, so each round opens
            // at most one activity.
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            } else if (next != null) {
                // An intent with no component goes to the system: a permission request, a settings
                // screen, a picker.
                String[] permissions = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                log.append("[asks the system: ").append(next.getAction()).append(permissions == null ? "" : " " + Arrays.toString(permissions)).append("]\n");
                systemRequests.add(next.getAction());
                asked = next;
                askedBy = top();
            }
            // The sweep runs from the top down, so removing an entry does not shift the indexes
            // still to visit.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    // A finishing activity is driven through pause, stop and destroy by its
                    // controller here; one already destroyed is left as it is.
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    log.append("[finished ").append(c.get().getClass().getSimpleName()).append("]\n");
                    Activity caller = callers.remove(c.get());
                    if (caller != null && !caller.isDestroyed()) {
                        // The caller, if still alive, gets the result with the intent that started
                        // the finished activity, as onActivityResult would.
                        shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    changed = true;
                }
            }
            // The new top is resumed only after a change, and only if it lacks window focus, so a
            // top that is already resumed is not resumed again.
            if (!stack.isEmpty() && !top().hasWindowFocus() && changed) {
                stack.get(stack.size() - 1).resume().visible().topActivityResumed(true);
            }
            if (!changed) break;
        }
        return this;
    }

    /** Lets time pass, on the app's clock and the wall clock, in 100 ms steps. */
    public Phone await(long ms) {
        // Each step sleeps 20 ms of real time for other threads, then moves the looper clock by up
        // to 100 ms. For example, await(250) moves it 100, 100, then 50 ms, with about 60 ms of
        // real sleep.
        for (long left = ms; left > 0; left -= 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again instead of being lost.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            follow();
        }
        return this;
    }

    /** Lets time pass in short steps until the condition holds; fails, showing the screen, if it does not within 20 s. */
    public Phone until(BooleanSupplier condition) {
        // The deadline is 20 s of real time, and each try lets 50 ms of app time pass.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) await(50);
        // The condition is checked once more, so a late success passes; on failure the message is
        // the screen.
        assertTrue(describe(), condition.getAsBoolean());
        return this;
    }

    /** Starts a stand-in server and points the app at it (sva.host). */
    public static StandInServer startServer() throws IOException {
        StandInServer server = new StandInServer().start();
        System.setProperty("sva.host", server.url());
        return server;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public boolean closed() {
        return stack.isEmpty();
    }

    /** Where a person looks for a view: a dialog on top, else the windows over other apps and the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Only the latest dialog counts, and while it shows, nothing under it is searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
            return roots;
        }
        roots.addAll(overlays());
        ViewGroup content = top().findViewById(android.R.id.content);
        // Popups added to the content view later sit on top, so they are taken from the last child
        // first.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) roots.add(content.getChildAt(i));
        }
        // The decor view comes last. Popups inside it also come up again there, but the earlier
        // roots are searched first.
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View findVisible(Match match) {
        for (View root : roots()) {
            View found = findVisible(root, match);
            if (found != null) return found;
        }
        return null;
    }

    /** Windows the app shows over other apps (not its activities' and dialogs' own). */
    private List<View> overlays() {
        List<View> views = new ArrayList<>();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        for (View v : windows.getViews()) {
            // Only TYPE_APPLICATION_OVERLAY views still attached count as windows over other apps.
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && v.isAttachedToWindow()) {
                views.add(v);
            }
        }
        return views;
    }

    public View find(String idName) {
        View found = findVisible(idName);
        if (found == null) throw new AssertionError("no view " + idName + " on " + describe());
        return found;
    }

    /** The text a text view shows. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Whether a view with this id shows. */
    public boolean showsView(String idName) {
        return findVisible(idName) != null;
    }

    private View findVisible(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // getIdentifier returns 0 for an unknown name. That is treated as not found, so the name
        // never matches views whose id is 0.
        return id == 0 ? null : findVisible(v -> v.getId() == id);
    }

    public View findText(String text) {
        return findText(text, 1);
    }

    /** The n-th visible view showing this text, in reading order, popups on top first. */
    public View findText(String text, int n) {
        List<View> found = new ArrayList<>();
        // collect visits children in order, so found is in reading order. contentEquals needs the
        // whole text, while shows accepts a part of it.
        for (View root : roots()) collect(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        if (found.size() < n) throw new AssertionError("no text \"" + text + "\" (" + n + ") on " + describe());
        return found.get(n - 1);
    }

    public boolean shows(String text) {
        return findVisible(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View v, Match match, List<View> found) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return;
        // The contains check keeps a view reached from two roots, such as a popup inside the decor
        // view, from being counted twice.
        if (match.test(v) && !found.contains(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    private static View findVisible(View v, Match match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are searched last to first, so among siblings the one drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findVisible(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public Phone tap(View view) {
        View target = view;
        // The tap climbs to the nearest clickable ancestor, where a touch would land. Inside an
        // AdapterView it becomes an item click at that view's position instead.
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return settle();
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        return settle();
    }

    public Phone tap(String idName) {
        return tap(find(idName));
    }

    public Phone tapText(String text) {
        return tap(findText(text));
    }

    public Phone tapText(String text, int n) {
        return tap(findText(text, n));
    }

    /** A finger down on the view at (x, y), fractions of its width and height, through the window as the screen reports it. */
    public Phone press(View view, float x, float y) {
        pressed = view;
        pressedAt = SystemClock.uptimeMillis();
        // x and y are fractions, so press(view, 0.5f, 0.5f) lands in the middle of the view.
        return touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public Phone move(float x, float y) {
        return touch(MotionEvent.ACTION_MOVE, x, y);
    }

    /** The finger up where it last was. */
    public Phone release() {
        touch(MotionEvent.ACTION_UP, touchX, touchY);
        // pressed is cleared after the up, so a later move fails until there is a new press.
        pressed = null;
        return this;
    }

    private Phone touch(int action, float x, float y) {
        if (pressed == null) throw new AssertionError("no finger is down");
        touchX = x;
        touchY = y;
        int[] at = new int[2];
        pressed.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(pressedAt, SystemClock.uptimeMillis(), action,
                at[0] + x * pressed.getWidth(), at[1] + y * pressed.getHeight(), 0);
        // The event goes to the root view, as the window would hand it on.
        pressed.getRootView().dispatchTouchEvent(event);
        event.recycle();
        return settle();
    }

    public Phone type(String idName, String text) {
        View view = find(idName);
        ((EditText) (view instanceof EditText ? view : findVisible(view, v -> v instanceof EditText))).setText(text);
        return settle();
    }

    /** The back key, down and up, to the window on top: a dialog, else the activity (and a popup in it first). */
    public Phone back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog and Activity both implement Window.Callback, so the back key goes to whichever is
        // on top.
        Window.Callback window = dialog != null && dialog.isShowing() ? dialog : top();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** The system's answer to the request waiting (a permission dialog, a picker), handed back to the activity that asked. */
    public Phone answer(int resultCode, Intent data) {
        if (asked == null) throw new AssertionError("no request of the app waits");
        Intent request = asked;
        // asked is cleared before the answer is delivered, so a request the activity makes while
        // handling it is kept.
        asked = null;
        shadowOf(askedBy).receiveResult(request, resultCode, data);
        return settle();
    }

    /** Allows or denies the permissions of the waiting request. */
    public Phone permit(boolean allow) {
        String[] names = asked == null ? null : asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (names == null) throw new AssertionError("no permission request waits");
        int[] results = new int[names.length];
        // Every permission in the request gets the same result.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The grant state is changed too, so later permission checks agree with the answer.
        if (allow) shadowOf(app).grantPermissions(names);
        else shadowOf(app).denyPermissions(names);
        return answer(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Picks a picture in the gallery or chooser the app opened: a plain image made here. */
    public Phone pick() throws IOException {
        // uptimeMillis in the name keeps the files of repeated picks apart.
        File picture = new File(app.getCacheDir(), "picture-" + SystemClock.uptimeMillis() + ".jpg");
        // A 120 by 90 RGB JPEG; a new BufferedImage is all black.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        return answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A media button (play, pause, next, previous) as the phone sends it to the app's media button receiver: down, then up. */
    public Phone mediaButton(int keyCode) {
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName());
        // The receiver is resolved from the manifest, and the first match is used.
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(button, 0).get(0);
        button.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);
        // Each broadcast gets its own copy of the intent, so the down and the up carry separate
        // key events.
        app.sendBroadcast(new Intent(button).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        app.sendBroadcast(new Intent(button).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        return settle();
    }

    /** The request code the intent was started with (-1: no result asked for). */
    private static int requestCode(Intent intent) {
        // ReflectionHelpers asks Robolectric's instrumentation shadow, through a private method,
        // which request code the start of this intent used.
        Object asked = ReflectionHelpers.callInstanceMethod(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        return ReflectionHelpers.getField(asked, "requestCode");
    }

    /** What a person would see: the activity, its visible views, and any dialog or toast. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append(log);
        // The log is cleared, so each describe shows only what happened since the last one.
        log.setLength(0);
        if (stack.isEmpty()) {
            return out.append("(the app is closed)\n").toString();
        }
        out.append("== ").append(top().getClass().getName()).append(" ==\n");
        write(top().getWindow().getDecorView(), out, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog --\n");
            write(dialog.getWindow().getDecorView(), out, 1);
        }
        for (View overlay : overlays()) {
            out.append("-- over other apps --\n");
            write(overlay, out, 1);
        }
        // A toast is printed only if one was shown since the last describe.
        if (ShadowToast.shownToastCount() > toasts) {
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toasts = ShadowToast.shownToastCount();
        }
        return out.toString();
    }

    private void write(View v, StringBuilder out, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = null;
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        // A view with neither an id name nor text is not printed, and its children keep the same
        // indent.
        if (id != null || text) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text) out.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof CompoundButton) out.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            if (!v.isEnabled()) out.append(" [disabled]");
            if (v.isSelected()) out.append(" [selected]");
            if (v instanceof WebView) {
                // A WebView also shows its last loaded URL and the last JavaScript it evaluated.
                out.append(" <").append(shadowOf((WebView) v).getLastLoadedUrl()).append('>');
                if (shadowOf((WebView) v).getLastEvaluatedJavascript() != null) out.append(" ran ").append(shadowOf((WebView) v).getLastEvaluatedJavascript());
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                write(group.getChildAt(i), out, id != null || text ? depth + 1 : depth);
            }
        }
    }
}
