/*
 * Gives grid items offsets from the span index that GridLayoutManager assigned, so items wider
 * than one span are still placed by their real column. Outer edges get the full mSpacing and each
 * inner gap is two halves. The cast needs the RecyclerView to use GridLayoutManager.
 */
package com.pellarex.baselibrary.base.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc: 网格布局居中对齐的分割线
 */
public class MGridMultiDecoration extends RecyclerView.ItemDecoration {

    private int mSpacing;
    private int mSpanCount;

    public MGridMultiDecoration(int mSpacing, int mSpanCount) {
        this.mSpacing = mSpacing;
        this.mSpanCount = mSpanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // An item that spans the whole row gets full side margins and the same half spacing above
        // and below as the others.
        if (layoutParams.getSpanSize() == mSpanCount) {
            outRect.left = mSpacing;
            outRect.right = mSpacing;
            outRect.bottom = mSpacing / 2;
            outRect.top = mSpacing / 2;
            return;
        }
        int column = layoutParams.getSpanIndex();
        // With spacing 20, the first column gets 20 left and 10 right, middle columns 10 and 10,
        // and the last 10 and 20, so each inner gap is 20. An odd spacing such as 15 halves to 7,
        // which makes the inner gaps 14.
        if (column == 0) {
            outRect.left = mSpacing;
            outRect.right = mSpacing / 2;
        } else if (column == mSpanCount - 1) {
            outRect.left = mSpacing / 2;
            outRect.right = mSpacing;
        } else {
            outRect.left = mSpacing / 2;
            outRect.right = mSpacing / 2;
        }
        outRect.bottom = mSpacing / 2;
        outRect.top = mSpacing / 2;
    }
}
