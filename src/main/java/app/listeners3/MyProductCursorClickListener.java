/*
 * Click handler that makes the cursor of the fragment's serialNoEdit field visible; nothing here
 * hides it again, so the cursor stays shown after the first tap.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class MyProductCursorClickListener implements View.OnClickListener {

    public final MyProductDetailsFragment fragment;

    public MyProductCursorClickListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.serialNoEdit.setCursorVisible(true);
    }
}
