// Replacement for the animated icons library (not served here): a view showing an AnimatedIcon,
// which startAnimation() plays, or the word and background its layout gives.
package tarek360.animated.icons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import tarek360.animated.icons.drawables.AnimatedIcon;

public class AnimatedIconView extends TextView {

    private AnimatedIcon animatedIcon;

    public AnimatedIconView(Context context) {
        super(context);
    }

    public AnimatedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatedIcon(AnimatedIcon icon) {
        animatedIcon = icon;
        setBackground(icon);
    }

    public void startAnimation() {
        if (animatedIcon != null) {
            animatedIcon.start();
        }
    }
}
