package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import i1.p_2;

/**
 * When invoked, calls the fragment's dismiss() and nothing else.
 */
public final class DismissDialogListener implements p_2.a_2 {

    public final MyProductDetailsFragment fragment;

    public DismissDialogListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public final void a() {
        this.fragment.dismiss();
    }
}
