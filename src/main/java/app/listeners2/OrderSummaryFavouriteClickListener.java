package app.listeners2;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.OrderSummaryActivity;
import k1.c_2;
import k1.g_2;

public final class OrderSummaryFavouriteClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public OrderSummaryFavouriteClickListener(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public void onClick(View view) {
        // Toggles the favourite flag. selectedIndex goes to 1 when turning off and 0 when turning
        // on, and the icon is swapped to match.
        if (this.activity.viewCart) {
            this.activity.selectedIndex = 1;
            ((g_2) ((g_2) c_2.f(this.activity.getApplicationContext()).m(R.drawable.favourite_off).k(R.drawable.favourite_off)).f(R.drawable.favourite_off)).v(this.activity.selectAddressImage);
            this.activity.viewCart = false;
            return;
        }
        this.activity.viewCart = true;
        this.activity.selectedIndex = 0;
        ((g_2) ((g_2) c_2.f(this.activity.getApplicationContext()).m(R.drawable.favourite_on).k(R.drawable.favourite_on)).f(R.drawable.favourite_on)).v(this.activity.selectAddressImage);
    }
}
