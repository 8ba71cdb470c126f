/*
 * Hides the soft keyboard whenever the grid's view is touched. It returns false so the touch is
 * not consumed and the view still handles it normally.
 */
package app.grid;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;

public final class GridTouchListener implements View.OnTouchListener {
    public final SelectProductOptionGridView grid;

    public GridTouchListener(SelectProductOptionGridView grid) {
        this.grid = grid;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.grid.hideKeyboardQuietly(this.grid.getApplicationContext(),v);
        return false;
    }
}
