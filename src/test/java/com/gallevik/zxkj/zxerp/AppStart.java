/*
 * Runs one end-to-end start of the app with each resulting screen dumped through AppHost. A
 * StubServer listens on port 18080 for the whole run and is stopped in finally, even if a launch
 * throws. Native graphics mode lets draw produce real pixels for the PNGs.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric as Android would, against the stand-in back end.
 * Run with `mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * It launches the launcher, runs past the splash and prints the screen that shows, then starts the
 * app again (a repeat start) and prints that screen; each is also written as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        stubs.server.StubServer server = stubs.server.StubServer.start(18080);
        try {
            AppHost.freshInstall();
            show(AppHost.launch(), "target/start-first.png");
            // Unlike freshInstall, this keeps the saved launch mode from the first run, so only
            // the process restarts.
            AppHost.newProcess();
            show(AppHost.launch(), "target/start-repeat.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the ContextWrapper chain, since a dialog's context is usually a theme wrapper around
     * its activity, and stops at the first non-wrapper or at the screen itself.
     */
    static boolean ownedBy(Dialog dialog, Activity screen) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && context != screen) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == screen;
    }

    static void show(Activity screen, String png) throws Exception {
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        System.out.print(AppHost.viewTree(decor));
        AppHost.screenshot(decor, png);
        System.out.println("== written " + png);
        // The latest dialog may belong to an earlier screen such as the splash, so it is printed
        // only if it is showing and owned by this screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ownedBy(dialog, screen)) {
            System.out.println("== dialog over it");
            System.out.print(AppHost.viewTree(dialog.getWindow().getDecorView()));
        }
    }
}
