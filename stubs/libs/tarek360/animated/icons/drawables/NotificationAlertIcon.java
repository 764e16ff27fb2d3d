// Replacement for the animated icons library (not served here): a bell that swings when its
// animation plays, with a red badge holding the notification count (hidden when the count is 0).
package tarek360.animated.icons.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public class NotificationAlertIcon extends AnimatedIcon {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bell = new Path();
    private int count;

    public NotificationAlertIcon setNotificationCount(int count) {
        this.count = count;
        invalidateSelf();
        return this;
    }

    @Override
    protected long getDuration() {
        return 1200;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        if (size <= 0) {
            return;
        }
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float angle = (float) (Math.sin(progress * 6 * Math.PI) * 20 * (1 - progress));
        canvas.save();
        canvas.rotate(angle, cx, cy - size * 0.35f);
        float w = size * 0.6f;
        float top = cy - size * 0.3f;
        float bottom = cy + size * 0.2f;
        bell.reset();
        bell.moveTo(cx - w / 2, bottom);
        bell.quadTo(cx - w / 2, top, cx, top);
        bell.quadTo(cx + w / 2, top, cx + w / 2, bottom);
        bell.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(bell, paint);
        canvas.drawCircle(cx, bottom + size * 0.07f, size * 0.07f, paint);
        canvas.restore();
        if (count > 0) {
            float r = size * 0.2f;
            float bx = cx + w / 2;
            float by = top;
            paint.setColor(Color.RED);
            canvas.drawCircle(bx, by, r, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(r * 1.3f);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = count > 99 ? "99+" : String.valueOf(count);
            canvas.drawText(text, bx, by - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
