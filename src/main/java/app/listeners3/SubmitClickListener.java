/*
 * On a click while online, takes the cartState guard, copies urlParam into destinationUrl, and
 * asks CartFragment.fetchCart to load the next-step URL built from it with customerId, userId and
 * deviceId. Every online click posts a task that sets cartState back to 0 after 2000 ms, so
 * repeated taps inside that window are ignored. When offline, it shows the internet dialog and a
 * toast.
 */
package app.listeners3;

import android.os.Handler;
import android.view.View;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;

public final class SubmitClickListener implements View.OnClickListener {

    public final CartFragment owner;

    public SubmitClickListener(CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.isNetworkConnected()) {
            BaseFragment.logDebug("fjfffcff", this.owner.customerId);
            // A cartState other than 0 means a submit has started within the last two seconds, so
            // this click sends nothing.
            if (this.owner.cartState == 0) {
                this.owner.cartState = this.owner.cartState + 1;
                // destinationUrl keeps the value actually submitted, even if urlParam changes
                // later.
                this.owner.destinationUrl = this.owner.urlParam;

                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(
                            this.owner.destinationUrl,
                            this.owner.customerId,
                            this.owner.userId,
                            this.owner.deviceId
                    );
                    CartFragment.fetchCart(this.owner, url);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is only printed; the delayed reset below still frees the
                    // guard.
                    e.printStackTrace();
                }
            }
            // Allow the next submit after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.cartState = 0;
                }
            }, 2000);

        } else {
            this.owner.cartRefresher.showInternetDialog();
            BaseFragment.showFragmentToast(this.owner.getActivity(), this.owner.getString(R.string.Internetcheck));
        }
    }
}
