/*
 * Receives the tapped delete view of a customer row, whose tag holds the row position.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

public interface CustomerItemClickCallback {
    void onViewClick(View view);
}
