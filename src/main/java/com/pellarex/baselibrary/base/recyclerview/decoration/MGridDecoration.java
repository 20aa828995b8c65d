/*
 * Gives grid items offsets so every gap between columns equals mSpacing, and pads the outer edges
 * too when mContainEdge is set. The column is the adapter position modulo mSpanCount, so it
 * matches the laid-out column only when each item fills one span.
 */
package com.pellarex.baselibrary.base.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc: 网格布局的分割线
 */
public class MGridDecoration extends RecyclerView.ItemDecoration {

    private int mSpacing;
    private int mSpanCount;
    private boolean mContainEdge;

    public MGridDecoration(int mSpacing, int mSpanCount, boolean mContainEdge) {
        this.mSpacing = mSpacing;
        this.mSpanCount = mSpanCount;
        this.mContainEdge = mContainEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        if (mContainEdge) {
            // With spacing 30 and three columns, lefts are 30, 20, 10 and rights 10, 20, 30, so
            // each item gets 40 and each gap totals 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Without edges, the same numbers give lefts 0, 10, 20 and rights 20, 10, 0.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
