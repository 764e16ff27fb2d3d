// Replacement for the animated icons library (not served here): a drawable icon that can play a
// short animation; AnimatedIconView shows it and starts it.
package tarek360.animated.icons.drawables;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedIcon extends Drawable implements Animatable {

    private ValueAnimator animator;
    /** Animation progress from 0 to 1; 1 when no animation runs. */
    protected float progress = 1f;

    /** Length of one play of the animation, in milliseconds. */
    protected abstract long getDuration();

    @Override
    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(getDuration());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 1f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
