/*
 * On any click, dismisses the dialog currently held in host.dialog, which must be non-null by
 * then.
 */
package app.product.list;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ProductListAdapter host;

    public DismissClickListener(ProductListAdapter host){
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.dialog.dismiss();
    }
}
