/*
 * Adds mSpacing around items of a linear list, with mOrientation picking the horizontal or
 * vertical rules. With mContainEdge, every item gets spacing on its trailing and cross-axis sides
 * and the first item also on its leading side, so edges and gaps all equal mSpacing. Without it,
 * only the space between items is added. An orientation other than the two constants leaves the
 * offsets untouched.
 */
package com.pellarex.baselibrary.base.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc: 线性布局的分割线
 */
public class MLinearDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mSpacing;
    private int mOrientation;
    private boolean mContainEdge;

    public MLinearDecoration(int spacing, int orientation, boolean containEdge) {
        mSpacing = spacing;
        mOrientation = orientation;
        mContainEdge = containEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // The adapter must be set here; the count is used only to skip the trailing gap after the
        // last item.
        int total = parent.getAdapter().getItemCount();
        if (mContainEdge) {
            switch (mOrientation) {
                case HORIZONTAL:
                    outRect.right = mSpacing;
                    outRect.bottom = mSpacing;
                    outRect.top = mSpacing;
                    if (pos == 0) {
                        outRect.left = mSpacing;
                    }
                    break;
                case VERTICAL:
                    outRect.left = mSpacing;
                    outRect.right = mSpacing;
                    outRect.bottom = mSpacing;
                    if (pos == 0) {
                        outRect.top = mSpacing;
                    }
                    break;
            }
        } else {
            switch (mOrientation) {
                case HORIZONTAL:
                    // With five items, positions 0 to 3 get a right gap and position 4 none, so
                    // spacing appears only between items.
                    if (pos != total - 1) {
                        outRect.right = mSpacing;
                    }
                    break;
                case VERTICAL:
                    if (pos != total - 1) {
                        outRect.bottom = mSpacing;
                    }
                    break;
            }
        }
    }
}
