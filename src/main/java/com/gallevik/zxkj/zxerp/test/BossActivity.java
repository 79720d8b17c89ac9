/*
 * Activity that shows a slideshow on a secondary display chosen by the media router. onResume
 * registers a live-video route callback and calls updatePresentation. updatePresentation dismisses
 * a presentation whose display no longer matches the selected route, and creates and shows a new
 * one when the route has a presentation display. The start and stop buttons are enabled only after
 * a show succeeds, and they drive that presentation's slideshow. onPause unregisters the callback,
 * and onStop dismisses the presentation.
 */
package com.gallevik.zxkj.zxerp.test;

import android.content.DialogInterface;
import android.media.MediaRouter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;

import com.gallevik.zxkj.zxerp.R;

public class BossActivity extends AppCompatActivity {

    private int displayWidth;
    private int displayHeight;
    private MediaRouter mediaRouter;
    /**
     * Package-visible so the listeners can read it and clear it; null while nothing is shown.
     */
    SlidePresentation presentation;
    private Button startButton;
    private Button stopButton;
    private void initViews() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        startButton = ((Button) findViewById(R.id.start));
        startButton.setOnClickListener(new StartClickListener(this));
        stopButton = ((Button) findViewById(R.id.stop));
        stopButton.setOnClickListener(new StopClickListener(this));
        // Fetched by its service name string and used by onResume, onPause and updatePresentation,
        // so initViews must run in onCreate before any of them.
        mediaRouter = (MediaRouter) getSystemService("media_router");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_activity);
        initViews();
    }

    final void updatePresentation() {
        MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        // No selected route, or a route without a presentation display, gives null, and then no
        // new presentation is created.
        Display presentationDisplay = route != null ? route.getPresentationDisplay() : null;
        // Compared by reference: a different display object means the route moved, so the old
        // presentation is dropped before a new one is made.
        if (presentation != null && presentation.getDisplay() != presentationDisplay) {
            presentation.dismiss();
            presentation = null;
            startButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
        if (presentation == null && presentationDisplay != null) {
            presentation = new SlidePresentation(this, presentationDisplay, "你妹啊");
            presentation.setOnDismissListener(dismissListener);
            try {
                presentation.show();
                startButton.setEnabled(true);
                stopButton.setEnabled(true);
            } catch (WindowManager.InvalidDisplayException ex) {
                presentation = null;
            }
        }
    }

    private final MediaRouter.SimpleCallback routeCallback = new RouteChangeCallback(this);
    private final DialogInterface.OnDismissListener dismissListener = new PresentationDismissListener(this);
    @Override
    protected void onPause() {
        super.onPause();
        mediaRouter.removeCallback(routeCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, routeCallback);
        // Picks up route changes that happened while the callback was unregistered during the
        // pause.
        updatePresentation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
        }
    }
}
