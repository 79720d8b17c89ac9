/*
 * Callback interface the touch handlers call with drag offsets, fling start point and velocity,
 * and scale factor with its focus point.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

// 缩放图的监听器
public interface GestureCallback
{
    void onDrag(float dx, float dy);    // 拖拽

    void onFling(float startX, float startY, float velocityX, float velocityY); // 滑动
    // 缩放比例 和 焦点
    void onScale(float scaleFactor, float focusX, float focusY); // 缩放
}
