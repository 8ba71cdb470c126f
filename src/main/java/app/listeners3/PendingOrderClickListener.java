/*
 * A click acts only when the fragment's status is exactly "Pending". It then opens MyAddresses for
 * a result with request code 101 and the OrderSummary extra; any other status ignores the click.
 */
package app.listeners3;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class PendingOrderClickListener implements View.OnClickListener {

    public final MyProductDetailsFragment fragment;

    public PendingOrderClickListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.status.equals("Pending")){
            this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), MyAddresses.class).putExtra("OrderSummary","OrderSummary"),101);
        }
    }
}
