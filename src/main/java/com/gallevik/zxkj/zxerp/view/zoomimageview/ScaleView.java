/*
 * Draws an image through baseMatrix, which fits and centres it, followed by suppMatrix, which
 * holds the user's zoom and pan. applyMatrix multiplies the two into drawMatrix and sets it on the
 * view. Touch events go to a GestureDetector for taps and to a TouchHandler for drag, pinch and
 * fling, and both call back into dragBy, scaleBy, fling, toggleZoom and onTap. Every zoom or pan
 * ends in checkBoundsAndApply, which keeps the image centred or flush with the edges.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 可缩放的图片：双指缩放、双击放大或还原、放大后拖动和甩动；
 * 单击回调 PhotoTapListener，长按回调 setOnLongClickListener 设置的监听。
 */
public class ScaleView extends AppCompatImageView {
    /**
     * Scales are relative to the fitted size: 1 is exactly fitted, and 4 is four times that.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 4f;

    // 图片居中适配控件的矩阵，和用户缩放、平移的矩阵
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * The product of the two matrices, rebuilt by applyMatrix and read by getDisplayRect.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final RectF displayRect = new RectF();

    private TouchHandler touchHandler;
    private GestureDetector gestureDetector;
    private FlingRunnable flingRunnable;
    private PhotoTapListener photoTapListener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        touchHandler = TouchHandler.create(context, new ScaleGestureHandler(this));
        gestureDetector = new GestureDetector(context, new ScaleTapListener(this));
        flingRunnable = new FlingRunnable(this);
    }

    public void setOnScaleTapListener(PhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用
        if (suppMatrix != null) {
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is recomputed whenever the size changes.
        updateBaseMatrix();
    }

    // 图片等比缩放后居中
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a sized view and an image of known size, the base matrix stays identity but the
        // drawn matrix is still refreshed.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio: a 2000×1000 image in a 1000×1000 view becomes 1000×500,
        // with 250 px above and below.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * 图片当前显示的区域（控件坐标），没有图片时为 null
     */
    RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the image's own bounds to where they are drawn; the returned rectangle is reused
        // and overwritten on the next call.
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only the X scale is read, since suppMatrix is only ever scaled equally on both axes.
        return matrixValues[Matrix.MSCALE_X];
    }

    void dragBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        checkBoundsAndApply();
    }

    void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed only below MAX_SCALE, and zooming out only above MIN_SCALE.
        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
            // The result is clamped: scale 3.5 with factor 1.5 gives 5.25, clamped to 4, so the
            // post-scale is 4 / 3.5.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
            suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
            checkBoundsAndApply();
        }
    }

    void fling(int velocityX, int velocityY) {
        flingRunnable.cancel();
        flingRunnable.fling(velocityX, velocityY);
    }

    // 双击：没放大时放大到 MID_SCALE，否则还原
    void toggleZoom(float x, float y) {
        float scale = getScale();
        if (scale < MID_SCALE) {
            // Multiplying by MID_SCALE divided by the current scale lands exactly on 2.5 around
            // the tapped point.
            suppMatrix.postScale(MID_SCALE / scale, MID_SCALE / scale, x, y);
        } else {
            // Reset returns to the fitted, centred image.
            suppMatrix.reset();
        }
        checkBoundsAndApply();
    }

    void onTap(float x, float y) {
        if (photoTapListener == null) {
            return;
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.width() > 0 && rect.height() > 0) {
            // The position relative to the drawn image: left 100, width 800 and x 500 give 0.5.
            // Taps outside the image give values below 0 or above 1.
            photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            photoTapListener.onPhotoTap(this, 0f, 0f);
        }
    }

    // 图片小于控件时居中，大于控件时不留空边
    private void checkBoundsAndApply() {
        // Applied first, so getDisplayRect measures the new transform before the correction.
        applyMatrix();
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (rect.height() <= viewHeight) {
            // A shorter image is centred; for example, height 600 in a 1000 px view with top 100
            // gives dy 100.
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            // A taller image may not leave a gap, so a gap at the top or bottom is closed.
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling in progress.
            flingRunnable.cancel();
        }
        // 放大后自己处理拖动，不让外层（如 ViewPager）拦截
        if (getParent() != null) {
            // At fitted scale the parent may intercept, unless the touch handler reports a gesture
            // in progress.
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || touchHandler.isInProgress());
        }
        gestureDetector.onTouchEvent(event);
        touchHandler.onTouchEvent(event);
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
