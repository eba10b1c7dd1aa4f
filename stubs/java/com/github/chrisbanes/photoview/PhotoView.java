// Stand-in for PhotoView 2.x com.github.chrisbanes.photoview.PhotoView: an ImageView that zooms with a pinch
// (1x to 3x) and toggles 1x/2x on a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class PhotoView extends AppCompatImageView {
    private ScaleGestureDetector pinch;
    private GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between 1x and 2x; PhotoView's default double tap cycles
                // through 1x, 1.75x and 3x.
                zoom(getScaleX() > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    /**
     * Scales the whole view with setScaleX/Y and offers no panning, unlike PhotoView, which
     * transforms the image matrix inside the view.
     */
    private void zoom(float scale) {
        scale = Math.max(1f, Math.min(3f, scale));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        taps.onTouchEvent(event);
        return true;
    }
}
