package com.zenvira.pellarex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellarex.baselibrary.utils.ScreenUtils;

/**
 * Half-ring progress gauge. The progress is the swept angle in degrees, from 0 (empty) to 180
 * (full), drawn clockwise from the left end of the upper half circle.
 */
public class SemicircleProgressView extends View {

    private static final float MAX = 180f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public SemicircleProgressView(Context context) {
        this(context, null);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = ScreenUtils.dp2px(context, 12);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0xFFEEEEEE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFE9493E);
    }

    /**
     * @param progress swept angle in degrees, 0 to 180
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float right = getWidth() - getPaddingRight() - half;
        float top = getPaddingTop() + half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // The half circle stands on the bottom edge; the radius fits both the width and the height.
        float radius = Math.min((right - left) / 2, bottom - top);
        float cx = (left + right) / 2;
        arcBounds.set(cx - radius, bottom - radius, cx + radius, bottom + radius);
        canvas.drawArc(arcBounds, 180, MAX, false, trackPaint);
        if (progress > 0) {
            canvas.drawArc(arcBounds, 180, progress, false, progressPaint);
        }
    }
}
