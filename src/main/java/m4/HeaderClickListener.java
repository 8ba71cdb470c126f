/*
 * Callback that passes a detail section's item list and the chosen index to the screen that
 * handles it.
 */
package m4;

import java.util.ArrayList;

import app.model2.ServiceDetails;

/**
 * Action chosen in a product-detail section, handed on to the owning screen.
 */
public interface HeaderClickListener {
    void onSelect(ArrayList<ServiceDetails> items, int position);
}
