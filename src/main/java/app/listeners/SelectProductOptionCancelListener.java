/*
 * Negative button handler for an alert dialog on SelectProductOption. It cancels the dialog, which
 * also fires any cancel listener set on it, then shows a short toast saying that no action was
 * chosen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

public final class SelectProductOptionCancelListener implements DialogInterface.OnClickListener {
    public final SelectProductOption option;

    public SelectProductOptionCancelListener(SelectProductOption selectProductOption) {
        this.option = selectProductOption;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Toast.makeText(this.option.getApplicationContext(), "you choose no action for alertbox", Toast.LENGTH_SHORT).show();
    }
}
