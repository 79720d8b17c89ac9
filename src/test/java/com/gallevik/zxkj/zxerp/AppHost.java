/*
 * Plays the Android host for Robolectric tests. It puts the app into an installed or restarted
 * state by clearing saved data and the LaunchManager singleton. It then starts the launcher found
 * through the package manager and turns each intent the app passes to startActivity into a real
 * Robolectric activity. The main looper only moves when idle is called, and the waits poll either
 * a condition or the OkHttp dispatcher. The static pending field carries one taken intent from
 * hasStarted to next. Call freshInstall or newProcess before launch, and drain at the end of a
 * test.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.utils.LaunchManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for tests and the start class: starts the app as Android would (a new
 * process reads the launch mode; the launcher comes from the package manager) and starts each
 * activity the app asks for.
 */
public class AppHost {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app as just installed: nothing saved yet, then its process starts. */
    public static void freshInstall() throws Exception {
        // commit writes synchronously, so the checkLaunchMode run by newProcess already sees the
        // empty store.
        app().getSharedPreferences("launchmode", Context.MODE_PRIVATE).edit().clear().commit();
        newProcess();
    }

    /**
     * A new process: the launch mode is read again, as MyApplication.onCreate does at start.
     */
    public static void newProcess() throws Exception {
        // Clearing the private static singleton makes getInstance build a new LaunchManager;
        // renaming that field makes this throw NoSuchFieldException.
        Field instance = LaunchManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LaunchManager.getInstance().checkLaunchMode(app());
    }

    /** The user has granted every permission the app asks for. */
    public static void grantPermissions() throws Exception {
        // The list is read from the manifest with GET_PERMISSIONS, so a newly declared permission
        // is granted without changes here.
        String[] asked = app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app()).grantPermissions(asked);
    }

    /** Starts the launcher activity and runs the main looper past its splash. */
    public static Activity launch() {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity and returns null if the
        // manifest declares none.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch);
        // At most 100 rounds, each moving the looper clock 100 ms and sleeping 10 ms of real time,
        // gives the splash up to 10 s of looper time; if it starts nothing, next returns null.
        for (int i = 0; i < 100 && !hasStarted(); i++) {
            idle(100);
            sleep(10);
        }
        return next();
    }

    /** Starts the activity of this intent, as Android does when the app asks. */
    public static Activity start(Intent intent) {
        try {
            // The intent needs an explicit component: the class is loaded by that name and built
            // directly, with no intent resolution.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, and idle(0) then runs the
            // tasks those callbacks posted.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getNextStartedActivity removes the intent from the shadow queue, so it is kept here and
     * repeated hasStarted calls do not lose it.
     */
    static Intent pending;

    static boolean hasStarted() {
        if (pending == null) {
            pending = shadowOf(app()).getNextStartedActivity();
        }
        return pending != null;
    }

    /** Starts the activity the app asked for last, or returns null if it asked for none. */
    public static Activity next() {
        if (!hasStarted()) {
            return null;
        }
        Intent intent = pending;
        // Clearing before start lets an activity started during the new screen's own callbacks be
        // taken by the next call.
        pending = null;
        return start(intent);
    }

    public static void idle(long millis) {
        // A positive value moves the looper clock forward, so delayed posts such as splash timers
        // run; 0 runs only what is already due.
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits (up to 10 s) for work on other threads, such as HTTP answers, to reach the main looper. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // 500 rounds of 20 ms is the 10 s limit; on timeout it returns silently, so the caller
        // must check the condition again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            sleep(20);
            idle(0);
        }
    }

    /** Waits (up to 10 s) until no HTTP request is under way and its answer has reached the main looper. */
    public static void settle() {
        okhttp3.Dispatcher requests = com.zhy.http.okhttp.OkHttpUtils.getClient().dispatcher();
        // Running plus queued calls on the shared OkHttpUtils client; their callbacks posted to
        // the main looper only run when idle is called.
        for (int i = 0; i < 500 && requests.runningCallsCount() + requests.queuedCallsCount() > 0; i++) {
            sleep(20);
            idle(0);
        }
        // A last idle delivers callbacks posted after the final call left the dispatcher.
        idle(0);
    }

    /**
     * Lets the requests still under way reach their callbacks before a test ends, so that none lands in the
     * next test's looper.
     */
    public static void drain() {
        settle();
        // screens left from this test stay subscribed to the event bus: the next test starts with a new one
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // a store tap of this test less than a second ago would count as the next test's repeated tap
            java.lang.reflect.Field lastClick = com.gallevik.zxkj.zxerp.store.util.StoreGuard.class
                    .getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than lost, and the polling loops simply go
            // on.
            Thread.currentThread().interrupt();
        }
    }

    /** The view tree: one line per view, with its id name, class and text. */
    public static String viewTree(View view) {
        StringBuilder out = new StringBuilder();
        appendTree(view, 0, out);
        return out.toString();
    }

    /**
     * Each level adds two spaces, so a view two levels below the root is indented by four.
     */
    static void appendTree(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws a NotFoundException for ids that are not in
                // resources, such as generated ones, so the raw number is printed instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        // Only non-empty text is printed, so empty TextViews show just their class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    public static void screenshot(View view, String path) throws IOException {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless and ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
