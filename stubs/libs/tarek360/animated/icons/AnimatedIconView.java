// Replacement for the animated icons library (not served here): a view showing an AnimatedIcon,
// which startAnimation() plays.
package tarek360.animated.icons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import tarek360.animated.icons.drawables.AnimatedIcon;

public class AnimatedIconView extends ImageView {

    private AnimatedIcon animatedIcon;

    public AnimatedIconView(Context context) {
        super(context);
    }

    public AnimatedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatedIcon(AnimatedIcon icon) {
        animatedIcon = icon;
        setImageDrawable(icon);
    }

    public void startAnimation() {
        if (animatedIcon != null) {
            animatedIcon.start();
        }
    }
}
