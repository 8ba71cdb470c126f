/*
 * Makes the bound view act like the system back key for MyProductDetailsFragment. A click is
 * passed straight to the host activity's onBackPressed.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class BackClickListener implements View.OnClickListener {

    public final MyProductDetailsFragment fragment;

    public BackClickListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().onBackPressed();
    }
}
