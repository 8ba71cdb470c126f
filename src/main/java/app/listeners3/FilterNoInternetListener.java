package app.listeners3;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.FilterProductFragment;

import app.base.BaseFragment;

public final class FilterNoInternetListener implements i1.p_2.a_2 {
    public final FilterProductFragment fragment;

    public FilterNoInternetListener(FilterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // The dialog closes on every call. The connectivity toast appears only when
        // isNetworkConnected() is false.
        fragment.progressDialog13.dismiss();
        if (!fragment.isNetworkConnected()) {
            BaseFragment.showFragmentToast(fragment.getContext(), fragment.getString(R.string.Internetcheck));
        }
    }
}
