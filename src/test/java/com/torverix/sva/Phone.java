package com.torverix.sva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.torverix.sva.stub.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The phone of the start command and the tests: launches the manifest's launcher activity in
 * Robolectric, follows every activity that is started, and reads and works the screen.
 */
public class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();
    private CharSequence lastToast;
    /** Actions of the intents the app sent to the system (no activity of this app). */
    public final List<String> systemRequests = new ArrayList<>();

    /** Starts the app as the launcher would. */
    public Phone start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
            log.append("[started ").append(type.getSimpleName()).append("]\n");
        } catch (ClassNotFoundException e) {
            log.append("[not in this app: ").append(component.getClassName()).append("]\n");
        }
    }

    /** Runs what is due on the main thread, follows started and finished activities. */
    public Phone settle() {
        // one frame, so that views added or changed are laid out and drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        return follow();
    }

    private Phone follow() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            } else if (next != null) {
                log.append("[asks the system: ").append(next.getAction()).append("]\n");
                systemRequests.add(next.getAction());
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    log.append("[finished ").append(c.get().getClass().getSimpleName()).append("]\n");
                    changed = true;
                }
            }
            if (!stack.isEmpty() && !top().hasWindowFocus() && changed) {
                stack.get(stack.size() - 1).resume().visible().topActivityResumed(true);
            }
            if (!changed) break;
        }
        return this;
    }

    /** Lets time pass, on the app's clock and the wall clock, in 100 ms steps. */
    public Phone await(long ms) {
        for (long left = ms; left > 0; left -= 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            follow();
        }
        return this;
    }

    /** Lets time pass in short steps until the condition holds; fails, showing the screen, if it does not within 20 s. */
    public Phone until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) await(50);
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
            return roots;
        }
        roots.addAll(overlays());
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
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && v.isAttachedToWindow()) {
                views.add(v);
            }
        }
        return views;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View found = id == 0 ? null : findVisible(v -> v.getId() == id);
        if (found == null) throw new AssertionError("no view " + idName + " on " + describe());
        return found;
    }

    public View findText(String text) {
        View found = findVisible(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        if (found == null) throw new AssertionError("no text \"" + text + "\" on " + describe());
        return found;
    }

    public boolean shows(String text) {
        return findVisible(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    private interface Match {
        boolean test(View v);
    }

    private static View findVisible(View v, Match match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findVisible(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public Phone tap(View view) {
        View target = view;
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

    public Phone type(String idName, String text) {
        View view = find(idName);
        ((EditText) (view instanceof EditText ? view : findVisible(view, v -> v instanceof EditText))).setText(text);
        return settle();
    }

    public Phone back() {
        Activity activity = top();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
        return settle();
    }

    /** What a person would see: the activity, its visible views, and any dialog or toast. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append(log);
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
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("-- toast: ").append(toast).append('\n');
            lastToast = toast;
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
        if (id != null || text) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text) out.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof CompoundButton) out.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            if (!v.isEnabled()) out.append(" [disabled]");
            if (v.isSelected()) out.append(" [selected]");
            if (v instanceof WebView) {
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
