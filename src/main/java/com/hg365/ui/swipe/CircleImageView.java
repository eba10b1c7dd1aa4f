/*
 * Paints a circle of a given color with a shadow as an image view's background. From Lollipop on
 * it uses platform elevation; on older versions ShadowOvalShape draws its own shadow ring, and the
 * view is padded and measured larger to make room for it. Animation start and end events are
 * passed on to a listener set through setAnimationListener.
 */
package com.hg365.ui.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.animation.Animation;

public class CircleImageView extends AppCompatImageView {
    private Animation.AnimationListener animationListener;
    private int shadowRadius;

    /**
     * radius is in dp and is scaled by density; for example, with radius 20 and density 2,
     * diameter is 80 px, shadowYOffset is 3 (1.75 × 2 = 3.5, truncated) and shadowRadius is 7.
     */
    public CircleImageView(Context context, int color, final float radius) {
        super(context);
        float density = this.getContext().getResources().getDisplayMetrics().density;
        int diameter = (int) (radius * density * 2.0F);
        int shadowYOffset = (int) (1.75F * density);
        int shadowXOffset = (int) (0.0F * density);
        this.shadowRadius = (int) (3.5F * density);
        ShapeDrawable circle;
        if (this.isLollipopOrLater()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4.0F * density);
        } else {
            // Before Lollipop the shadow comes from ShadowOvalShape, and padding of shadowRadius
            // on each side keeps the image inside the ring.
            OvalShape oval = new ShadowOvalShape(shadowRadius, diameter);
            circle = new ShapeDrawable(oval);
            ViewCompat.setLayerType(this, 1, circle.getPaint());
            circle.getPaint().setShadowLayer((float) this.shadowRadius, (float) shadowXOffset, (float) shadowYOffset, 503316480);
            int padding = this.shadowRadius;
            this.setPadding(padding, padding, padding, padding);
        }

        circle.getPaint().setColor(color);
        this.setBackgroundDrawable(circle);
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only before Lollipop does the measured size grow by shadowRadius on both sides, matching
        // the constructor's padding; for example, 80 becomes 94 when shadowRadius is 7.
        if (!this.isLollipopOrLater()) {
            this.setMeasuredDimension(this.getMeasuredWidth() + this.shadowRadius * 2, this.getMeasuredHeight() + this.shadowRadius * 2);
        }
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(this.getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(this.getAnimation());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (this.getBackground() instanceof ShapeDrawable) {
            this.getResources();
        }

    }

    /**
     * Here radius is the shadow width, not the circle's radius; the gradient is centered at
     * diameter/2 and fades out over that width.
     */
    private class ShadowOvalShape extends OvalShape {
        private RadialGradient gradient;
        private Paint shadowPaint = new Paint();
        private int radius;
        private int diameter;

        public ShadowOvalShape(int radius, int diameter) {
            this.radius = radius;
            this.diameter = diameter;
            this.gradient = new RadialGradient((float)(this.diameter / 2), (float)(this.diameter / 2), (float)this.radius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP);
            this.shadowPaint.setShader(this.gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            int viewWidth = CircleImageView.this.getWidth();
            int viewHeight = CircleImageView.this.getHeight();
            // The shadow circle reaches radius beyond the fill; with diameter 80 and radius 7 it
            // is 47 px around the view's center, and it is drawn before the 40 px fill, which then
            // covers its inner part.
            canvas.drawCircle((float)(viewWidth / 2), (float)(viewHeight / 2), (float)(this.diameter / 2 + this.radius), this.shadowPaint);
            canvas.drawCircle((float)(viewWidth / 2), (float)(viewHeight / 2), (float)(this.diameter / 2), paint);
        }
    }
}
