/*
 * Declares one callback, which receives the tapped view and the tap position.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.view.View;

/**
 * 单击图片的回调，x、y 为点击位置在图片上的相对位置（0 到 1）
 */
public interface PhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
