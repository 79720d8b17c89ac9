/*
 * Callbacks for the two choice buttons, each given the tapped button view.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

public interface TwoChoiceListener {
    void onFirstOption(View v);

    void onSecondOption(View v);
}
