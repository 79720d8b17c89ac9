/*
 * Callback contract that reports a selected position to its implementer as a single int.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

public interface BannerSelectListener {
    void onPositionSelected(int position);
}
