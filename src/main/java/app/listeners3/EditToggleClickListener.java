/*
 * Starts a lookup of the request by number on RequestDetailsFragment, but only while isFirstLoad
 * is true. Without a network it shows the Internetcheck toast and leaves isFirstLoad unchanged, so
 * a later click can still run the lookup.
 */
package app.listeners3;

import android.view.View;

import app.base.BaseFragment;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;

public final class EditToggleClickListener implements View.OnClickListener  {

    public EditToggleClickListener(RequestDetailsFragment requestDetailsFragment) {
        this.requestFragment = requestDetailsFragment;
    }

    public final RequestDetailsFragment requestFragment;

    @Override
    public void onClick(View view) {
        RequestDetailsFragment fragment = this.requestFragment;
        if (fragment.isNetworkConnected()) {
            if (fragment.isFirstLoad) {
                // Cleared before the lookup, so further clicks do nothing until isFirstLoad is set
                // true again.
                fragment.isFirstLoad = false;
                fragment.checkstatus_btn.setBackgroundResource(R.drawable.rectangular_shape_light_grey);
                RequestDetailsFragment.lookupRequestByNumber(fragment);
            }
        } else {
            BaseFragment.showFragmentToast(fragment.getActivity(), fragment.getString(R.string.Internetcheck));
        }
    }
}
