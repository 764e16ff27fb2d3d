// Replacement for the snowfall animation view (not served here). The app shows and hides it and
// fades it with View members only; it draws round flakes falling and swaying while it is shown.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    private static final int FLAKES = 60;

    private final float[] x = new float[FLAKES];
    private final float[] y = new float[FLAKES];
    private final float[] radius = new float[FLAKES];
    private final float[] speed = new float[FLAKES];
    private final float[] phase = new float[FLAKES];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < FLAKES; i++) {
            reset(i, w, random.nextFloat() * h);
        }
    }

    private void reset(int i, int width, float top) {
        x[i] = random.nextFloat() * width;
        y[i] = top;
        radius[i] = (2 + random.nextFloat() * 6) * density;
        speed[i] = (1 + random.nextFloat() * 3) * density;
        phase[i] = random.nextFloat() * (float) (2 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || getVisibility() != VISIBLE) {
            return;
        }
        for (int i = 0; i < FLAKES; i++) {
            y[i] += speed[i];
            phase[i] += 0.05f;
            x[i] += (float) Math.sin(phase[i]) * density;
            if (y[i] - radius[i] > h) {
                reset(i, w, -radius[i]);
            }
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
        postInvalidateOnAnimation();
    }
}
