/*
 * Every touch goes to a ScaleGestureDetector. Its listener multiplies the running zoom held in
 * scale by each step's factor and applies the result to the view's own scale and pivot, so the
 * whole view is transformed rather than its image matrix.
 */
package com.mobile.pattachitta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms in and out with a pinch, between its own size and four times that,
 * around the pinch's focus point.
 */
@SuppressLint("AppCompatCustomView")
public class TouchImageView extends ImageView {
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped after each step: at 3.5 a factor of 1.5 gives 5.25, which is kept at 4;
                // shrinking stops at 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 4f));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of the gesture, second finger included, coming to
        // this view.
        return true;
    }
}
