// Replacement for the spark (animated like) button library (not served here). A checkable icon
// button: it shows the active image when checked and the inactive one otherwise, a tap toggles it
// (unless the app sets its own click listener), and playAnimation pops the icon with a ring in the
// two spark colours. The images can also come from the layout attributes
// sparkbutton_activeImage and sparkbutton_inActiveImage.
package com.varunest.sparkbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout implements Checkable {

    private final ImageView imageView;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeImage;
    private int inactiveImage;
    private int primaryColor = 0xFFFFC107;
    private int secondaryColor = 0xFFFF5722;
    private boolean checked;
    private float ringProgress = -1f;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ringPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("sparkbutton_activeImage".equals(name)) {
                    activeImage = attrs.getAttributeResourceValue(i, 0);
                } else if ("sparkbutton_inActiveImage".equals(name)) {
                    inactiveImage = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        super.setOnClickListener(v -> {
            setChecked(!checked);
            if (checked) {
                playAnimation();
            }
        });
        updateImage();
    }

    public void setActiveImage(int resId) {
        activeImage = resId;
        updateImage();
    }

    public void setInactiveImage(int resId) {
        inactiveImage = resId;
        updateImage();
    }

    /** Colours of the ring drawn by playAnimation, from its start to its end. */
    public void setColors(int startColor, int endColor) {
        primaryColor = startColor;
        secondaryColor = endColor;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateImage();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void playAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float scale = t < 0.5f ? 1f - t : t;
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
            ringProgress = t >= 1f ? -1f : t;
            invalidate();
        });
        animator.start();
    }

    private void updateImage() {
        int res = checked ? activeImage : inactiveImage;
        if (res != 0) {
            imageView.setImageResource(res);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ringProgress >= 0f) {
            float r = Math.min(getWidth(), getHeight()) / 2f * ringProgress;
            ringPaint.setColor(ringProgress < 0.5f ? primaryColor : secondaryColor);
            ringPaint.setStrokeWidth(Math.max(1f, (1f - ringProgress) * r / 2f));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, ringPaint);
        }
        super.dispatchDraw(canvas);
    }
}
