/*
 * Callbacks from product cards, each keyed by the tapped card's position.
 */
package app.listeners2;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.model2.ServiceOptions;

/** Actions on a product card of the product list. */
public interface CartListener {
    void onQuantityChanged(int position, ArrayList items);

    void onAddClick(int position, LinearLayout quantityLayout, TextView addButton, ArrayList<ServiceOptions> items);

    void onDelayedClick(int position, ArrayList items);

    void onItemClick(int position);

    void onDecrement(int position, ArrayList items);

    /**
     * The default forwards image taps to onItemClick, so implementers override it only when an
     * image tap must act differently from a card tap.
     */
    default void onProductImageClick(int position) { onItemClick(position); }
}
