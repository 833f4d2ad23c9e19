/*
 * Passes every touch to a ScaleGestureDetector. On each pinch step the detector multiplies the
 * running zoom by its scale factor, clamps the result, and applies it as the view's scale about
 * the fingers' focus point. Only scale and pivot change, so the view's laid-out size stays the
 * same.
 */
package com.melnemex.krishnasales.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that the user can pinch to zoom, from its own size up to four times it, around the
 * point between the fingers.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleGestureDetector;
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamping the product keeps zoom within bounds. At zoom 3.5, a factor of 1.5
                // gives 5.25, which is held at 4. At 1.0, a factor of 0.8 stays at 1.
                zoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // During a pinch the event is consumed. Otherwise the image view's own handling, such as
        // clicks, still runs.
        return scaleGestureDetector.isInProgress() || super.onTouchEvent(event);
    }
}
