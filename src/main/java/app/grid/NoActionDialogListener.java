/*
 * Handles a dialog button by cancelling the dialog and then showing a short toast through the
 * grid's application context. The button id passed in is ignored.
 */
package app.grid;

import android.content.DialogInterface;
import android.widget.Toast;

import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;

public final class NoActionDialogListener implements DialogInterface.OnClickListener {
    public final SelectProductOptionGridView grid;

    public NoActionDialogListener(SelectProductOptionGridView gridActivity) {
        this.grid = gridActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Toast.makeText(this.grid.getApplicationContext(), "you choose no action for alertbox",Toast.LENGTH_SHORT).show();
    }
}
