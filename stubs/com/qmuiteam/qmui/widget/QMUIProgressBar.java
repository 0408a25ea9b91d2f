// Stand-in for QMUI's QMUIProgressBar: a View drawing a rectangular progress bar with an optional generated text.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    private int maxValue = 100;
    private int value;
    private QMUIProgressBarTextGenerator textGenerator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View; this stub reads none of the bar's own attributes, such as type or
     * colors, which QMUIProgressBar reads.
     */
    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue > 0 ? maxValue : 1;
        invalidate();
    }

    public void setProgress(int progress) {
        value = Math.max(0, Math.min(progress, maxValue));
        invalidate();
    }

    public int getProgress() {
        return value;
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        textGenerator = generator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(0xFF2D8CF0);
        canvas.drawRect(0, 0, w * (float) value / maxValue, h, paint);
        if (textGenerator != null) {
            String text = textGenerator.generateText(this, value, maxValue);
            if (text != null) {
                paint.setColor(0xFF000000);
                canvas.drawText(text, w / 2f, h / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }
}
