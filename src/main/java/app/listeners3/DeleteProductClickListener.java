/*
 * Handles the delete tap on the product details screen by asking for confirmation first. Offline,
 * it shows a toast and opens no dialog. Online, it shows a Yes/No alert whose Yes button hands the
 * fragment to DeleteOrderDialogListener.
 */
package app.listeners3;

import android.app.AlertDialog;
import android.view.View;

import app.base.BaseFragment;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class DeleteProductClickListener implements View.OnClickListener {

    public final MyProductDetailsFragment fragment;

    public DeleteProductClickListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        // Checked first, so an offline user gets only the toast.
        if (!myProductDetailsFragment.isNetworkConnected()) {
            BaseFragment.showFragmentToast(myProductDetailsFragment.getActivity(), myProductDetailsFragment.getString(R.string.Internetcheck));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(myProductDetailsFragment.getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Are you sure you want to delete this product?");
        // The deletion itself is left to this listener; this class only gates it behind the
        // dialog.
        builder.setPositiveButton("Yes", new DeleteOrderDialogListener(myProductDetailsFragment));
        builder.setNegativeButton("No", new NoOpDialogListener());
        builder.create().show();
    }
}
