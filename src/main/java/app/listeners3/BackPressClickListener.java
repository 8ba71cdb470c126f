package app.listeners3;

import android.view.View;

/**
 * Treats the click as a back press on what getActivity() returns.
 */
public final class BackPressClickListener implements View.OnClickListener {

    public final RequestDetailsFragment requestFragment;

    public BackPressClickListener(RequestDetailsFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    @Override
    public void onClick(View view) {
        this.requestFragment.getActivity().onBackPressed();
    }
}
