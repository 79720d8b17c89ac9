/*
 * Media router callback that re-runs BossActivity.updatePresentation whenever a route changes, is
 * selected or is unselected. This keeps the presentation on the selected live-video route's
 * display.
 */
package com.gallevik.zxkj.zxerp.test;

import android.media.MediaRouter;

class RouteChangeCallback extends MediaRouter.SimpleCallback {

    RouteChangeCallback(BossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        activity.updatePresentation();
    }

    @Override
    public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo route) {
        activity.updatePresentation();
    }

    @Override
    public void onRouteUnselected(MediaRouter router, int type, MediaRouter.RouteInfo route) {
        activity.updatePresentation();
    }

    final BossActivity activity;
}
