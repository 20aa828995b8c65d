package com.pellarex.baselibrary.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.baselibrary.R;
import com.pellarex.baselibrary.utils.PinyinUtils;

/**
 * Side index bar: "↑" followed by PinyinUtils.Letters, top to bottom. Touching or sliding over it
 * reports each letter reached.
 */
public class LettersView extends View {

    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private OnLetterChangedListener onLetterChangedListener;

    public LettersView(Context context) {
        this(context, null);
    }

    public LettersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LettersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letters = new String[PinyinUtils.Letters.length + 1];
        letters[0] = "↑";
        System.arraycopy(PinyinUtils.Letters, 0, letters, 1, PinyinUtils.Letters.length);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / letters.length;
        paint.setTextSize(Math.min(cell * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.ffe9493e : R.color.ff333333));
            float baseline = cell * i + (cell - paint.descent() - paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                break;
            default:
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[index]);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
