package app.core3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid by column, from the item's adapter position.
 */

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing = 24;
    public final int spanCount = 2;
    public final boolean includeEdge = false;


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // -1 when the view has no holder or owner, and in Java -1 % 2 is -1, so column is then -1.
        int adapterPosition = parent.getChildAdapterPosition(view);
        // With 2 columns and 24 spacing, column 0 gets left 0, right 12 and column 1 gets left 12,
        // right 0.
        int column = adapterPosition % this.spanCount;
        if (this.includeEdge) {
            outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (adapterPosition < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        outRect.left = (column * this.spacing) / this.spanCount;
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        // The first row gets no top gap, and later rows get the full spacing above.
        if (adapterPosition >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
