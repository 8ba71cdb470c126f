/*
 * Toggles the viewCart flag on the order summary screen and swaps selectAddressImage between
 * favourite_on and favourite_off. selectedIndex is 0 while the flag is on and 1 while it is off.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.bumptech.glide.Glide;

public final class OrderSummaryFavouriteClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public OrderSummaryFavouriteClickListener(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.viewCart) {
            this.activity.selectedIndex = 1;
            // The same drawable serves as placeholder and error, so the image shows favourite_off
            // whether or not the load completes.
            Glide.with(this.activity.getApplicationContext()).load(R.drawable.favourite_off).placeholder(R.drawable.favourite_off).error(R.drawable.favourite_off).into(this.activity.selectAddressImage);
            this.activity.viewCart = false;
            return;
        }
        this.activity.viewCart = true;
        this.activity.selectedIndex = 0;
        Glide.with(this.activity.getApplicationContext()).load(R.drawable.favourite_on).placeholder(R.drawable.favourite_on).error(R.drawable.favourite_on).into(this.activity.selectAddressImage);
    }
}
