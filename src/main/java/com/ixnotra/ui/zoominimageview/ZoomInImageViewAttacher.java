package com.ixnotra.ui.zoominimageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Pinch and double-tap zoom for an ImageView, done on the view's image matrix. The drawable is
 * first fitted into the view (centred, whole image visible); the zoom is kept between 1x and
 * {@link #MAX_SCALE}, and a zoomed image can be dragged but not past its edges. A single tap still
 * reaches the view's OnClickListener.
 */
public class ZoomInImageViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener,
        ViewTreeObserver.OnPreDrawListener {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Drawable fittedDrawable;
    private int fittedWidth;
    private int fittedHeight;

    public ZoomInImageViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // A new image (setImageBitmap, Glide) is fitted before it is first drawn.
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // The tap goes to the image's click listener, or else to the nearest
                        // clickable parent (a list row, for example).
                        View target = ZoomInImageViewAttacher.this.imageView;
                        while (target != null && !target.hasOnClickListeners()) {
                            target = target.getParent() instanceof View ? (View) target.getParent() : null;
                        }
                        return target != null && target.performClick();
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Zoomed in: back to the fitted image; otherwise zoom in around the tap.
                        if (getScale() > 1.01f) {
                            zoomMatrix.reset();
                            apply();
                        } else {
                            zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                        }
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (getScale() <= 1.01f) {
                            return false;
                        }
                        zoomMatrix.postTranslate(-dx, -dy);
                        apply();
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        fitIfChanged();
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        // While zoomed, a parent (a list or a scroll view) must not take the drag away.
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fitIfChanged();
    }

    @Override
    public boolean onPreDraw() {
        fitIfChanged();
        return true;
    }

    /** The current zoom relative to the fitted image (1 = not zoomed). */
    public float getScale() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the drawable anew when it or the view size changed since the last fit. */
    private void fitIfChanged() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (drawable == fittedDrawable && width == fittedWidth && height == fittedHeight) {
            return;
        }
        fittedDrawable = drawable;
        fittedWidth = width;
        fittedHeight = height;
        baseMatrix.reset();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw > 0 && dh > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, width, height),
                    Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        apply();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    /** Keeps the zoomed image over the view (no empty border on a side it covers) and draws it. */
    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = offset(rect.left, rect.right, fittedWidth);
            float dy = offset(rect.top, rect.bottom, fittedHeight);
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
            imageView.setImageMatrix(drawMatrix);
        }
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }
}
