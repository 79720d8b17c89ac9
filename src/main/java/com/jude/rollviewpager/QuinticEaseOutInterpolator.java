/*
 * Quintic ease-out curve, f(t) = (t−1)^5 + 1, which starts fast and finishes slowly. For example,
 * t = 0.5 gives 0.96875.
 */
package com.jude.rollviewpager;

import android.view.animation.Interpolator;

class QuinticEaseOutInterpolator implements Interpolator {
    final RollPagerView view;

    QuinticEaseOutInterpolator(RollPagerView view) {
        this.view = view;
    }

    public float getInterpolation(float t) {
        t -= 1.0f;
        return (t * ((((t * t) * t) * t) * t)) + 1.0f;
    }
}
